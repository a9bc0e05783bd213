/*
 * Shared constants: string keys, the default list page size, a currency symbol, and nested groups
 * for coupon types and for the keys of the message screen.
 */
package com.telnotix.amdphone.base;

public class Constants {
    //AppId 唯一识别符
    public static final String APP_ID = "YOUR_APP_ID";

    public static final String FINISH  = "FINISH";
    /**
     * 默认一页获取的列表条数
     */
    public static final int    PAGESIZE = 10;

    public static final String I_K_1  = "I_K_1";
    public static final String I_K_2  = "I_K_2";
    public static final String I_K_3 = "I_K_3";
    public static final String I_K_4 = "I_K_4";
    /**
     * 人民币符号
     */
    public static       String MONDY = "￥";

    public static class coupon_type {
        public static final int COUPON_TYPE_AMOUNT = 1;  //满减优惠
        public static final int COUPON_TYPE_REBATE = 2;  //折扣优惠
        public static final int COUPON_TYPE_GIFT   = 3;  //礼品兑换券

        /**
         * Maps coupon type codes 1 to 3 to their display labels. Any other code, such as 0 or 4,
         * falls to the default branch and returns the label 其它, never an empty string.
         */
        public static String getCouponTypeName(int type) {
            String name = "";
            switch (type) {
                case COUPON_TYPE_AMOUNT:
                    name = "满减优惠券";
                    break;
                case COUPON_TYPE_REBATE:
                    name = "折扣优惠券";
                    break;
                case COUPON_TYPE_GIFT:
                    name = "礼品兑换券";
                    break;
                default:
                    name = "其它";
            }
            return name;
        }
    }

    /**
     * Keys prefixed showmsg_ for a title, a message and thumbnail data. The side that stores a
     * value and the side that reads it have to use the same constant for the value to be found.
     */
    public static class ShowMsgActivity {
        public static final String STitle       = "showmsg_title";

        public static final String SMessage     = "showmsg_message";

        public static final String BAThumbData  = "showmsg_thumb_data";
    }
}
