/*
 * Holds the parsed reply of the monthly account book. The classes have getters only, so app code
 * reads these values and only the parser that builds the bean fills them.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

/**
 * Reply of the monthly account book (HostConst.BOOK): data holds one element with the month's
 * total and count and one page of the month's transactions.
 */
public class BookBean extends BaseBean {

    /**
     * Stays null when the reply carries no data field, so check it before reading its first
     * element.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 当月总金额、总笔数
         */
        private String monthAmount;
        /**
         * The count is parsed as an int, while the amount stays text exactly as the server sent
         * it.
         */
        private int monthAcount;
        /**
         * Every row carries its own date and that day's total, so a day header can be drawn from
         * any row of the day without a separate list of days.
         */
        private List<StatisticsDateRespListBean> statisticsDateRespList;

        public String getMonthAmount() {
            return monthAmount;
        }

        public int getMonthAcount() {
            return monthAcount;
        }

        public List<StatisticsDateRespListBean> getStatisticsDateRespList() {
            return statisticsDateRespList;
        }

        /**
         * One transaction, with the date it belongs to and that day's total.
         */
        public static class StatisticsDateRespListBean {
            /**
             * currentDate and dateMoney repeat unchanged in each row of the same day.
             */
            private String currentDate;
            private String dateMoney;
            private String orderNo;
            private String payOrderNo;
            private String refundOrderNo;
            private String paySource;
            private String payType;
            private String payTypeDesc;
            private String payTypeImage;
            /**
             * Amounts are strings and are never converted here. Parse them before doing any
             * arithmetic, for example adding "12.50" and "3.00" to get 15.50.
             */
            private String payAmount;
            private String refundAmount;
            private String paySuccessTime;
            private String cardNo;
            private String traceNo;
            /**
             * 0 未入账，其他 已入账
             */
            private int isSettlement;

            public String getCurrentDate() {
                return currentDate;
            }

            public String getDateMoney() {
                return dateMoney;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPayOrderNo() {
                return payOrderNo;
            }

            public String getRefundOrderNo() {
                return refundOrderNo;
            }

            public String getPaySource() {
                return paySource;
            }

            public String getPayType() {
                return payType;
            }

            public String getPayTypeDesc() {
                return payTypeDesc;
            }

            public String getPayTypeImage() {
                return payTypeImage;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public String getPaySuccessTime() {
                return paySuccessTime;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getTraceNo() {
                return traceNo;
            }

            /**
             * Any non-zero value means settled, so test against 0 rather than against 1.
             */
            public int getIsSettlement() {
                return isSettlement;
            }
        }
    }
}
