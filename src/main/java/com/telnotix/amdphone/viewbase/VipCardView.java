/*
 * Declares three callbacks with an int result code; two also carry VipCardInfo or CheckVipInfo,
 * and the last nothing more.
 */
package com.telnotix.amdphone.viewbase;

import com.telnotix.amdphone.bean.CheckVipInfo;
import com.telnotix.amdphone.bean.VipCardInfo;

public interface VipCardView {
    void vipCardInfoResult(int result, VipCardInfo inputInfo);

    void checkUserCardResult(int result, CheckVipInfo inputInfo);

    void saveCardRuleResult(int result);
}
