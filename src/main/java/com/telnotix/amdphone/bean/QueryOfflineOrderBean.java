package com.telnotix.amdphone.bean;

import java.util.List;

/**
 * Full offline order. Amounts and statuses are strings; the address and nested lists stay null
 * when not set, since none has a default.
 */
public class QueryOfflineOrderBean {
    public String orderNo;//订单编号
    public String payType;//支付方式
    public String payTypeName;//支付方式名称
    public String orderSource;//订单来源
    public String payStatus;//订单支付状态
    public String payStatusName;//订单支付状态
    public String orderTime;//下单时间
    public String deliveryTime;//发货时间
    public String platOrderStatus;//订单状态码
    public AmdOrderAddressInfo amdOrderAddressInfo;//收件人信息
    public List<OrderDetailInfoList> amdOrderDetailInfoList;//商品详情列表
    public List<RefundInfoItem> amdRefundInfoList;//退款列表
    public List<PaymentInfoList> amdPaymentInfoList;//支付记录列表
    public String id;//订单id
    public String couponAmount;//优惠金额
    public String actualPrice;//实际金额
    public String originalPrice;//商品原价
    public String userName;//用户名
    public String userId;//用户Id
    public String userPhone;//用户手机号
}
