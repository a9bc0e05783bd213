/*
 * Constant keys, plus an income type code with a lookup for its display name, grouped into static
 * nested classes by purpose.
 */
package com.telnotix.amdphone.base;

public class Consts {

    public final static class SP {
        /**
         * 直播的设置项
         */
        public static final String LIVE_SETTING = "LIVE_SETTING";
    }

    public final static class I {
        public static final String K1 = "K1";
        public static final String K2 = "K2";
        public static final String K3 = "K3";
        public static final String K4 = "K4";
    }
    public final static class IncomeType {

        public static final int    MINE             = 1;//自营
        public static final String NAME_MINE        = "自营";
        public static final int    DISTRIBUTION     = 2;//分销
        public static final String NAME_DISTRIBUTION= "分销";

        /**
         * Returns the name for income type 1 or 2. Any other value, for example 0, yields an empty
         * string, unlike Constants.coupon_type.getCouponTypeName, which returns a fallback label.
         */
        public static String getName(int type) {
            String name = "";
            switch (type) {
                case MINE:
                    name = NAME_MINE;
                    break;
                case DISTRIBUTION:
                    name = NAME_DISTRIBUTION;
                    break;
                default:
                    name="";
            }
            return name;
        }
    }
}
