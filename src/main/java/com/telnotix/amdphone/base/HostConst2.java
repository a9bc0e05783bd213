/*
 * Holds the endpoint URLs the app calls, as static strings built once when the class is
 * initialised by joining a few private base hosts with fixed service paths. Static initialisers
 * run top to bottom, so each base such as hostUser must be declared above every field that
 * concatenates it; otherwise the compiler rejects the forward reference. Reassigning a public
 * non-final field later changes only that one string, because derived fields already hold their
 * concatenated values. Most merchant URLs go through store_host, which is hostUser, and so share
 * its https host. The others use plain http.
 */
package com.telnotix.amdphone.base;

/**
 * @description：常量
 * @note: 地址
 */

public class HostConst2 {
    // 配置
    // 默认正式服
    private static String host = "http://api.shop.example/pos/";//正式
    /**
     * Public and non-final, and no other field in this class is built from it, so reassigning it
     * affects nothing here.
     */
    public static String hostY = "http://omo.order.shop.example/";

    private static String host3 = "http://api.shop.example/";//正式

    /**
     * Used only by SHOP_TYPE and BANNER, so shop categories and banners come from a different host
     * than SHOP_DETAIL, which goes through store_host.
     */
    private static String store_home_host = "http://store.shop.example/";//正式

    /**
     * Used by GET_LIVE_GOODS_LIST and goodsData. Changing it moves both the live goods list and
     * the goods pull to another host.
     */
    private static String host_omo = "http://omo.goods.shop.example/";//正式

    /**
     * Used only by QUERY_DISTRIBUTION_BY_ID. Its sibling distribution URLs all go through
     * store_host instead.
     */
    private static String host_pay = "http://pay.shop.example/";//正式

    /**
     * Used only by GET_LIVE_ROOM_INFO. LIVE_CAT_LIST and LIVE_ROOM_SETTING use hostUser, even
     * though they share the Amaidan-Live-Web prefix.
     */
    private static String host_live = "http://omo.live.shop.example/";//正式

    /**
     * Ends with a slash, so appended paths start without one. It is the only https base here, and
     * store_host, hostUser_MARKET, hostUser_GOODS and live_login all copy it at class
     * initialisation.
     */
    public static String hostUser = "https://wechat.shop.example/";//正式 wechat


    /**
     * A compile-time constant, because it is final and built only from a literal. Javac inlines it
     * into the classes that use it, so those classes must be recompiled for an edit to reach them.
     */
    public static final String QR_CODE = "http://mall.shop.example/qrcodePayment";

    /**
     * The value already carries a query string. Any extra parameter must be appended with an
     * ampersand, not a second question mark.
     */
    public static final String HOST_USER_INTER = "http://mall.shop.example/message/3/2?isContinue=true";
    /**
     * Same as HOST_USER_INTER apart from the message2 path segment. It also carries a query
     * string, so further parameters need an ampersand.
     */
    public static final String HOST_USER_COOKER = "http://mall.shop.example/message2/3/2?isContinue=true";

    private static String hostUser_MARKET = hostUser+"Amaidan-Market-Web";
    private static String hostUser_GOODS = hostUser+"Amaidan-Goods-Web";


    // 商家版
    private static String store_host = hostUser;

    /**
     * Built from hostUser directly rather than store_host. It resolves to the same host as LOGIN,
     * but on the employee login path instead of sysUser.
     */
    public static String live_login = hostUser + "Amaidan-Users-Web/user/employee/login";

    // 更新密码
    public static String updatePassword = store_host+"Amaidan-Users-Web/user/sysUser/editPassword";
    /** 查询默认提现设置 */
    public static String queryWithdrawSetting = store_host+"Amaidan-Merchants-Web/merchants/busStoreWithdrawInfo/getWithdrawSetting";
    /** 设置默认提现比例 */
    public static String setStoreWithdrawSetting = store_host+ "Amaidan-Merchants-Web/merchants/busStoreWithdrawInfo/saveStoreWithdrawSetting";
    /** 查询代理商提现设置 */
    public static String queryStoreWithdrawSetting = store_host+ "Amaidan-Merchants-Web/merchants/busStoreWithdrawInfo/getStoreWithdrawSetting";
    /** 查询代理商初次的接口 */
    public static String queryUserWithDraw = store_host+ "Amaidan-Merchants-Web/merchants/busStoreWithdrawInfo/queryUserWithDraw";
    /**
     * Sits under the same busStoreWithdrawInfo path as the withdraw-setting URLs above, so all of
     * these follow any change to store_host together.
     */
    public static String queryUserINCOME = store_host+ "Amaidan-Merchants-Web/merchants/busStoreWithdrawInfo/queryStoreDistributionInfo";

    /**
     * Uses the busStoreBalanceLog resource, not busStoreWithdrawInfo like its neighbours. Renaming
     * that service path does not touch this field.
     */
    public static String queryConfirmWithdraw = store_host+"Amaidan-Merchants-Web/merchants/busStoreBalanceLog/confirmWithdraw";
    public static String addWithdrawLog = store_host+"Amaidan-Merchants-Web/merchants/busStoreWithdrawInfo/addWithdrawLog";
    /**
     * First of three bank-card URLs on busStoreBankCard, all rooted at store_host.
     */
    public static String BIND_BANK_CARD = store_host+"Amaidan-Merchants-Web/merchants/busStoreBankCard/bindStoreBankCard";

    // 删除银行卡
    public static String DELETE_BANK_CARD = store_host+"Amaidan-Merchants-Web/merchants/busStoreBankCard/deleteStoreBankCardInfo";

    //获取绑卡信息
    public static String GET_BANK_CARD_INFO = store_host+"Amaidan-Merchants-Web/merchants/busStoreBankCard/getStoreBankCardInfo";



    // 退款
    public static String cToBRefund = host + "order/refundByPayOrderNo";

    // 退款结果查询
    public static String refundGet = host + "order/refundGet/";


    // 直播
    public static String GET_LIVE_ROOM_INFO = host_live + "Amaidan-Live-Web/live/liveRoom/pushStreamInfo";
    // 直播商品列表
    public static String GET_LIVE_GOODS_LIST = host_omo + "Amaidan-Goods-Web/resGoods/pageQueryLivingGoods";



    // 账簿
    public static String BOOK =  host + "statistics/queryStatisticsForMonth";
    public static String BOOKDETAIL =  host + "statistics/queryPrintTemplateByPayOrderNo";

    // 店铺详情
    public static final String SHOP_DETAIL = store_host+"Amaidan-Merchants-Web/merchants/busStoreInfo/getStoreInfo";
    // 店铺分类
    public static final String SHOP_TYPE = store_home_host+"Amaidan-Merchants-Web/merchants/busStoreChildCat/storeCatList";
    // banner
    public static final String BANNER = store_home_host+"Amaidan-Merchants-Web/merchants/busAdInfo/selectAdInfosForConsumer";

    // App退出登录
    public static final String LOGOUT= store_host+"Amaidan-Users-Web/user/sysUser/logout";
    // App登录
    public static final String LOGIN= store_host+"Amaidan-Users-Web/user/sysUser/login";

    // 现金支付
    public static final String SUMIT = host+"offlineBcSubmit";
    /**
     * Non-final, unlike SUMIT just above it. It can be reassigned at runtime, and it also resolves
     * under host's pos path.
     */
    public static String saveOrderOffline = host+"saveOrderOffline";
    // 支付结果
    public static final String PAY_RESULT = host+"payGet/";
    // 更新店铺信息
    public static final String UPDATE_STORE_INFO = store_host+"Amaidan-Merchants-Web/merchants/busStoreInfo/updateStoreInfo";


    // 推送
    public static final String JPUSH = host3+"mobile/updateRegistrationId";

    // 扫码
    public static String catchQrcode =  host + "prePay";
    // 商品分析
    public static final String STATISTICS_GOODS_NUMBER =  store_host + "Amaidan-Goods-Web/resGoods/commodityManagementAnalysis";
    // 顾客分析-在线顾客
    public static final String STATISTICS_ONLINE_CLIENT =  store_host + "Amaidan-Users-Web/vip/vipManage/clientInfo";
    // 店铺分析-商家订单
    public static final String STATISTICS_BUSINESS_ORDER =  store_host + "Amaidan-Order-Web/order/query/queryBusinessAnalysisOrder";
    // 店铺分析-员工业绩
    public static String RANK =  store_host + "Amaidan-Order-Web/order/query/queryEmployeeKpiRank";
    // 获取用户
    public static String GET_SHOPPER =  store_host + "Amaidan-Users-Web/vip/vipManage/customerAnalysis";
    // 获取用户详情
    public static String GET_DETAIL =  store_host + "Amaidan-Users-Web/vip/vipManage/customerInfo";
    // 营销推送列表
    public static String GET_MATERIALLIST =  store_host + "Amaidan-Market-Web/market/salAutomaticOperationPlan/getEmployeePushMaterialList";
    // 优惠券数据列表
    public static String GET_COUPON =  store_host + "Amaidan-Market-Web/coupon/page";
    // 推送
    public static String PUSH_MSG =  store_host + "Amaidan-Market-Web/market/salAutomaticOperationPlan/sendEmployeePushMaterialMessage";
    // 标签
     public static String GET_LABEL_INFO =  store_host + "Amaidan-Users-Web/user/baseLabelInfo/getLabelInfo";
     /**
      * GET_LABEL_INFO reads from baseLabelInfo, while this field and LOAD_LABEL_INFO use
      * baseUserLabel.
      */
     public static String SAVE_LABEL =  store_host + "Amaidan-Users-Web/user/baseUserLabel/save";
     /**
      * Pairs with SAVE_LABEL on the same baseUserLabel path, ending in info instead of save.
      */
     public static String LOAD_LABEL_INFO =  store_host + "Amaidan-Users-Web/user/baseUserLabel/info";
    // 订单列表信息查询（线下支付）
    public static String QUERY_ORDER_INFO_OFFLINE = store_host + "Amaidan-Order-Web/order-query/queryOfflineOrderInfoListForPhone";
    // 订单列表信息查询（线上支付）
    public static String QUERY_ORDER_INFO_ONLINE = store_host + "Amaidan-Order-Web/order-query/queryOnlineOrderInfoListForPhone";
    // 订单详情信息（线下支付）
    public static String QUERY_OFFLINE_ORDER_DETAIL_INFO = store_host + "Amaidan-Order-Web/order-query/getAmdOrderInfoForOfflineByOrderNo";
    // 订单详情信息（线上支付）
    public static String QUERY_ONLINE_ORDER_DETAIL_INFO = store_host + "Amaidan-Order-Web/order-query/getAmdOrderInfoForOnlineByOrderNo";
    // 查询物流公司信息
    public static String QUERY_COMPANY_INFO = store_host + "Amaidan-Order-Web/ord/LogisticsCompany/list";
    // 发货
    public static String SEND_GOODS = store_host + "Amaidan-Order-Web/order/ordOrderTraffic/sendGoods";
    // 获取用户会员信息
    public static String QUERY_USER_CARD_INFO = store_host + "Amaidan-Market-Web/market/salUserCardSetting/userCardInfo";
    // 根据二维码、会员卡号查询会员卡
    public static String CHECK_USER_CARD = store_host + "Amaidan-Market-Web/market/salUserCardSetting/checkUserCard";
    // 添加会员卡等级
    public static String ADD_VIP_CARD = store_host + "Amaidan-Market-Web/market/salUserCardSetting/addUserCardLevel";
    // 更新会员卡等级状态
    public static String UPDATE_VIP_CARD_STATE = store_host + "Amaidan-Market-Web/market/salUserCardSetting/updateStatusUserCardLevel";
    // 保存会员卡规则
    public static String SAVE_CARD_RULE = store_host + "Amaidan-Market-Web/market/salUserCardSetting/updateCard";
    // 查询满减折扣信息
    public static String GET_DISCOUNT_BILLS_INFO = store_host + "Amaidan-Market-Web/market/salDiscountBills/getDiscountBillsInfo";
    // 查询优惠券列表
    public static String GET_COUPON_INFO = store_host + "Amaidan-Market-Web/coupon/page";
    // 创建优惠券
    public static String INSERT_COUPON = store_host + "Amaidan-Market-Web/coupon/insert";
    // 终架优惠券
    public static String DELETE_COUPON = store_host + "Amaidan-Market-Web/coupon/end";
    // 查询商品列表信息
    public static String GET_GOODS_INFO = store_host + "Amaidan-Goods-Web/resGoods/change/selectGoodsStatus";

    // 优惠券领取后流列表
    public static String GET_COUPON_RECEIVE_INFO = store_host + "Amaidan-Market-Web/coupon/log/receiveLog";
    // 优惠券使用后流列表
    public static String GET_COUPON_USE_INFO = store_host + "Amaidan-Market-Web/coupon/log/useLog";
    // 查询ID下店铺经纪人基本信息
    public static String GET_BROKERAGE_INFO = store_host + "Amaidan-Distribution-Web/payments/baseInfo";
    // 保存ID下店铺经纪人基本信息
    public static String SAVE_BROKERAGE_INFO = store_host + "Amaidan-Distribution-Web/payments/baseInfo/save";
    // 批量下架商品
    public static String GOODS_BATCH_SOLDOUT = store_host + "Amaidan-Goods-Web/resGoods/change/batchSoldout";
    // 批量下架商品
    public static String GOODS_BATCH_SOLDOUT_T = store_host + "Amaidan-Goods-Web/resGoods/change/batchSoldoutForMarketGoods";

    // 批量上架商品
    public static String GOODS_BATCH_PUTAWAY = store_host + "Amaidan-Goods-Web/resGoods/change/batchPutaway";
    /**
     * The ForMarketGoods counterpart of GOODS_BATCH_PUTAWAY, matching GOODS_BATCH_SOLDOUT_T beside
     * GOODS_BATCH_SOLDOUT.
     */
    public static String GOODS_BATCH_PUTAWAY_T = store_host + "Amaidan-Goods-Web/resGoods/change/batchPutawayForMarketGoods";
    // 根据类型查询配置
    public static String SELECT_STORE_CONFIG = store_host + "Amaidan-Goods-Web/goods/resGoodsStoreConfig/selectStoreConfigByConfigCat";
    // 更新或保存规格配置
    public static String UPDATE_SELECT_CONFIG = store_host + "Amaidan-Goods-Web/goods/resGoodsStoreConfig/addOrUpdateConfig";
    // 获取品牌列表
    public static String GET_BRAND_LIST = store_host + "Amaidan-Goods-Web/resGoods/brand/selectBrandForAppManager";
    // 获取商品分类列表
    public static String GET_GOODS_TYPE_LIST = store_host + "Amaidan-Goods-Web/resGoods/cat/selectCatForConsumer";
    // 获取商品库存列表
    public static String GET_GOODS_STOCK_LIST = store_host + "Amaidan-Goods-Web/resGoods/inventoryStatistics";
    // 获取商品分类信息
    public static String GET_CAT_TYPE_INFO = store_host + "Amaidan-Goods-Web/resGoods/cat/selectAll";
    // 添加商品
    public static String ADD_GOODS_INFO = store_host + "Amaidan-Goods-Web/resGoods/add";
    // 添加商品分类
    public static String ADD_GOODS_TYPE = store_host + "Amaidan-Goods-Web/resGoods/cat/add";
    // 删除商品分类通过ID
    public static String DELETE_GOODS_TYPE = store_host + "Amaidan-Goods-Web/resGoods/cat/deleteByCatId";
    // 更新商品分类通过ID
    public static String UPDATE_GOODS_TYPE = store_host + "Amaidan-Goods-Web/resGoods/cat/updateResGoodsCat";
    // 商品交货
    public static String GET_GOODS_OBTAIN = store_host + "Amaidan-Order-Web/order/pickupinfo/pickup";
    // 查询可使用优惠券金额
    public static String QUERY_COUPON_PRICE = store_host + "Amaidan-Order-Web/order/payment/getDiscount";
    /**
     * Built on host, so it lands under the pos path. Most other coupon URLs here go through
     * store_host or hostUser_MARKET.
     */
    public static String couponReceive = host + "coupon/couponReceiveLog";

    public static String employeeLogin = host + "employee/staffLogin";


    /**
     * Holds the same string as SUMIT, host plus offlineBcSubmit. It is non-final, so it can
     * diverge from SUMIT if reassigned at runtime.
     */
    public static String offlineBcSubmit = host+"offlineBcSubmit";
    /**
     * Also under the pos host, next to saveOrderOffline and offlineBcSubmit.
     */
    public static String payOrderOffline = host+"payOrderOffline";
    // 支付结果查询
    public static String payResult = host+"payGet/";
    // 新拉取商品信息
    public static String goodsData = host_omo + "Amaidan-Goods-Web/resGoods/selectStoreGoodsInfoForPOS";
    // 三级联动
    public static String GET_CATID_BY_NORM_INFO = store_host + "Amaidan-Goods-Web/resGoods/normPro/selectByCatId";
    // 图片上传
    public static String UPLOAD_IMAGE = store_host + "Amaidan-Goods-Web/common/uploadImageForBase64";
    // 通过ID查询单条商品信息
    public static String QUERY_GOODS_INFO = store_host + "Amaidan-Goods-Web/resGoods/selectById";
    // 更新商品信息
    public static String UPDATE_GOODS_INFO = store_host + "Amaidan-Goods-Web/resGoods/update";
    // 批量解锁优惠券
    public static String UNLOCK_COUPON = store_host + "Amaidan-Users-Web/user/coupon/unLockBatch";
    // 通过账号查询优惠券
    public static String GET_COUPON_USE_LIST = store_host + "Amaidan-Market-Web/coupon/log/getCouponUseLogByAccount";
    // 查询分销信息
    public static String GET_DISTRIBUTION_INFO = store_host + "Amaidan-Distribution-Web/distribution/paymentsBaseSettings/selectDistributionInfo";
    // 获取分销商品列表
    public static String GET_DISTRIBUTION_GOODS_LIST = store_host + "Amaidan-Distribution-Web/distribution/distributionGoodsRef/pageQuery";
    // 查询开通分销的方案信息
    public static String GET_GOODS_PLAN_INFO = store_host + "Amaidan-Distribution-Web/distribution/distributionBaseSetting/selectAllOpenProductPlan";
    // 设置商品分销配置信息
    public static String SET_GOODS_PLAN = store_host + "Amaidan-Distribution-Web/distribution/distributionGoodsRef/batchSetGoodsByGoodsIdAndNormDetailPriceId";
    // 设置微店上下架
    public static String SET_GOODS_STATUS = store_host + "Amaidan-Distribution-Web/distribution/distributionGoodsRef/updateDistributionGoodsRef";
    // 批量添加分销商品
    public static String SET_ALL_GOODS_DISTRIBUTION = store_host + "Amaidan-Distribution-Web/distribution/distributionGoodsRef/setAllGoods";

    // 查询分销（微店）方案列表
    public static String QUERY_DISTRIBUTION_BY_ID = host_pay + "Amaidan-Distribution-Web/distribution/distributionBaseSetting/distributionPlan";
    // 查询分销（微店）分销报表
    public static String GET_DISTRIBUTION_REPORT_INFO = store_host + "Amaidan-Distribution-Web/distribution/distributionOrderDetail/distributionGoodsInfoPage";
    // 获取账户详情
    public static String GET_PAYMENTS_INFO = store_host + "Amaidan-Distribution-Web/payments/getPaymentsInfo";
    // 获取余额明细列表
    public static String GET_BROKERAGE_DETAIL_LIST = store_host + "Amaidan-Distribution-Web/payments/recharge/page";
    // 获取提现记录列表
    public static String GET_BROKERAGE_WITH_DRAW_LOG = store_host + "Amaidan-Distribution-Web/payments/withdrawLog";
    // 获取员工列表
    public static String GET_STAFF_MANAGE_LIST = store_host + "Amaidan-Users-Web/staff/staffManage/staffManagePage";
    // 获取分销订单信息
    public static String GET_DISTRIBUTION_ORDER_INFO = store_host + "Amaidan-Distribution-Web/distribution/query-order/queryDistributionOrderListForMobile";
    // 查询配送管理信息
    public static String GET_DELIVERY_INFO = store_host + "Amaidan-Order-Web/order/query/queryDeliveryManage";
    // 获取评价信息
    public static String GET_COMMENT_INFO = store_host + "Amaidan-Goods-Web/searchUser/selectComment";
    // 通过ID删除评论
    public static String DELETE_COMMENT = store_host + "Amaidan-Goods-Web/searchUser/deleteComment";
    // 发表评论信息
    public static String ADD_COMMENT = store_host + "Amaidan-Goods-Web/searchUser/revertComment";
    // 生成优惠券领取链接
    public static String SEND_COUPON_FOR_ID = store_host + "Amaidan-Market-Web/coupon/sendCouponReceiveUrlByWx";
    // 创建满减折扣
    public static String SAVE_DISCOUNT_BILLS = store_host + "Amaidan-Market-Web/market/salDiscountBills/saveDiscountBills";

    // 创建赠送活动
    public static String ACTION_ADD = hostUser_MARKET + "/market/salGiftCouponActivity/addGiftCounponActivity";
    // 赠送活动列表
    public static String ACTION_LIST = hostUser_MARKET + "/market/salGiftCouponActivity/selectGiftCounponActivity";
    // 终止赠送活动
    public static String ACTION_UPDATE = hostUser_MARKET + "/market/salGiftCouponActivity/updateGiftCounponActivity";

    // 赠送规则选择优惠券
    public static String ACTION_COUPON_INFO = hostUser_MARKET + "/coupon/page";

    // 优惠券投放规则选择券
    public static String ACTION_COUPON_CHOSE = hostUser_MARKET + "/coupon/getCouponInfoPage";
    // 第三方微店商品列表
    public static String GOODS_THIRD_LIST = hostUser_GOODS + "/resGoods/change/goodsSortList";
    // 第三方微店商品分类
    public static String GOODS_THIRD_TYPE = hostUser_GOODS + "/resGoods/cat/queryOperatorCat";
    // 第三方微店新增获取商品详情
    public static String GOODS_THIRD_DETAIL = hostUser_GOODS + "/resGoods/getGoodsNormDetailPricelList";
    // 第三方微店新增商品
    public static String GOODS_THIRD_ADD = hostUser_GOODS + "/resGoods/addStoreDistributionGoods";
    // 第三方微店编辑商品
    public static String GOODS_THIRD_EDIT = hostUser_GOODS + "/resGoods/updateStoreDistributionGoods";
    // 我的微店商品列表
    public static String GOODS_THIRD_LISTMY = hostUser_GOODS + "/resGoods/change/getStoreDistributionGoodsList";
    // 优惠券核销计算
    public static String GET_COUPON_INFO_DIS = hostUser+ "Amaidan-Market-Web/user/coupon/calculateCouponDiscount";
    // 优惠券核销
    public static String CHECK_COUPON_INFO = hostUser+"Amaidan-Market-Web/user/coupon/offlineUse";
    // 直播
    public static String LIVE_CAT_LIST = hostUser+ "Amaidan-Live-Web/live/liveCat/getList";
    /**
     * Has no trailing slash, so anything appended needs its own leading separator. Like
     * LIVE_CAT_LIST it uses hostUser, not host_live.
     */
    public static String LIVE_ROOM_SETTING = hostUser+ "Amaidan-Live-Web/live/liveRoom";
}
