package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.VipCardRuleItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 会员卡管理-充值赠送规则 recyclerView 适配器
 * Editable recharge rule rows: the recharge threshold and the gift amount are typed straight into
 * the row's VipCardRuleItem, so getData() holds what is sent on save. The delete icon is reported
 * as a child click.
 */
public class VipCardManageAdapter extends BaseQuickAdapter<VipCardRuleItem, BaseViewHolder> {

    private Context context;

    public VipCardManageAdapter(Context context, List<VipCardRuleItem> data) {
        super(R.layout.vip_card_manage_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardRuleItem item) {
        EditText edtRecharge = helper.getView(R.id.edt_card_manage_recharge);
        EditText edtGive = helper.getView(R.id.edt_card_manage_give);
        bindAmount(edtRecharge, item, true);
        bindAmount(edtGive, item, false);
        helper.addOnClickListener(R.id.img_card_manage_delete);
    }

    /**
     * Shows the item's amount in the field and writes every edit back into the item. A recycled
     * field first drops the watcher of the item it showed before.
     */
    private void bindAmount(EditText editText, final VipCardRuleItem item, final boolean recharge) {
        Object oldWatcher = editText.getTag();
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(recharge ? item.rechargeAmountDoor : item.giftAmount);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (recharge) {
                    item.rechargeAmountDoor = s.toString();
                } else {
                    item.giftAmount = s.toString();
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
