/*
 * Builds every server URL the app calls, once, when the class is first initialized. A static block
 * reads the base address from the system property amd.host, falling back to a fixed default, and
 * appends a slash to form Host. It then derives one prefix per backend service from Host and joins
 * each endpoint path onto its service prefix. The results are plain public static strings that
 * callers read after initialization. Nothing here rebuilds them, so changing Host or the property
 * later leaves every derived URL as it was. The three literal URLs near the top are the only ones
 * that ignore amd.host.
 */
package com.telnotix.amdphone.base;

/**
 * Holds only static state. Fields marked final are blank finals, which the compiler requires to be
 * assigned exactly once in the static block. The remaining public fields can still be reassigned
 * from elsewhere.
 */
public class HostConst {

	/**
	 * web地址
	 */
	private static String HostGoods = "";
	/**
	 * Per-service prefixes start as empty strings from their initializers, which run before the
	 * static block in textual order, and are overwritten there. Being private, they are read only
	 * inside the static block, where they serve to build the public endpoint fields.
	 */
	private static String HostOrder = "";
	private static String HostMarket = "";
	private static String HostDistribution = "";
	private static String HostMerchants = "";
	private static String HostUser = "";
	private static String HostAPI = "";
	public static String Host = "";

	//直播域名
	private static String HostLive = "";

	/**
	 * These three URLs are fixed literals assigned in their declarations, so they depend neither
	 * on amd.host nor on the static block and stay the same whatever base address is configured.
	 */
	public static final String HOST_USER_INTER = "http://mall.shop.example/message/3/2?isContinue=true";
	public static final String HOST_USER_COOKER = "http://mall.shop.example/message2/3/2?isContinue=true";
	public static final String QR_CODE = "http://mall.shop.example/qrcodePayment";

    /**
     * 登录
     */
	public static String live_login;

	/**
	 * 更新密码
	 */
	public static String updatePassword;

	/**
	 * 获取会员列表
	 */
	public static String GET_SHOPPER;


	/**
	 * 获取会员详情
	 */

	public static String GET_DETAIL;

	/**
	 * 获取标签列表
	 */
	public static String GET_LABEL_INFO;


	/**
	 * 保存选择标签
	 */
	public static String SAVE_LABEL;

	/**
	 * 加载标签信息
	 */
	public static String LOAD_LABEL_INFO;

	/**
	 * 在线客户统计信息
	 */
	public static final String STATISTICS_ONLINE_CLIENT;

	/**
	 * 创建解锁券
	 */
	public static String UNLOCK_COUPON;

	/**
	 * 获取员工列表
	 */
	public static String GET_STAFF_MANAGE_LIST;

	/**
	 * 退出
	 */
	public static final String LOGOUT;


	/**
	 * 登录
	 */
	public static final String LOGIN;
	
    
	/**
	 * 获取佣金比率
	 */
	public static String queryWithdrawSetting;
	
	/**
     * 保存佣金比率
     */
    public static String setStoreWithdrawSetting;
	
	/**
     * 查询当前提现信息
     */
    public static String queryStoreWithdrawSetting;
	
	
	/**
	 * 渠道用户获取可提现佣金
	 */
	public static String queryUserWithDraw;

	/**
	 * 查询门店分销收益信息
	 */
	public static String queryUserINCOME;
	
	/**
     * 确认提现信息
     */
    public static String queryConfirmWithdraw;
    
    /**
     * 代理商提现
     */
    public static String addWithdrawLog;
    
    /**
     * 绑定银行卡
     */
    public static String BIND_BANK_CARD;
    
    /**
     * 删除银行卡
     */
    public static String DELETE_BANK_CARD;
    
	/**
	 * 查询银行卡信息
	 */
	public static  String GET_BANK_CARD_INFO;
	
	/**
	 * 店铺信息
	 */
	public static final String SHOP_DETAIL;
	/**
	 * 店铺类别
	 */
	public static final String SHOP_TYPE;
	/**
	 * banner
	 */
	public static final String BANNER;
	/**
	 * 修改店铺信息
	 */
	public static final String UPDATE_STORE_INFO;
    
	/**
	 * 获取物料列表
	 */
	public static String GET_MATERIALLIST;
    
	/**
	 * 获取优惠券列表
	 */
	public static String GET_COUPON;
    
	/**
	 * 推送消息
	 */
	public static String PUSH_MSG;
    
	/**
	 * 会员卡信息
	 */
	public static String QUERY_USER_CARD_INFO;
    
	/**
	 * 查询是否已开通会员卡
	 */
	public static String CHECK_USER_CARD;
    
	/**
	 * 开通会员卡
	 */
	public static String ADD_VIP_CARD;
   
    /**
     * 修改会员卡状态
     */
    public static String UPDATE_VIP_CARD_STATE;
    
	/**
	 * 保存会员卡规则信息
	 */
	public static String SAVE_CARD_RULE;
	
	/**
	 * 折扣规则信息
	 */
	public static String  GET_DISCOUNT_BILLS_INFO;
	
	/**
     * 当前优惠券信息
     */
    public static String GET_COUPON_INFO;
    
    /**
     * 新增优惠券
     */
    public static String INSERT_COUPON;
	
    /**
     * 删除优惠券
     */
    public static String DELETE_COUPON;
    
	/**
     * 获取优惠券领取情况
     */
    public static String GET_COUPON_RECEIVE_INFO;
    
    /**
     * 获取优惠券使用情况
     */
    public static String GET_COUPON_USE_INFO;
    
    /**
     * 获取优惠券使用情况列表
     */
    public static String GET_COUPON_USE_LIST;
    
    /**
     * 根据优惠券ID获取链接
     */
    public static String SEND_COUPON_FOR_ID;
    
    /**
     * 保存折扣规则信息
     */
    public static String SAVE_DISCOUNT_BILLS;
	
	/**
     * 查询当前折扣信息
     */
    public static String GET_COUPON_INFO_DIS;
    
    /**
     * 检验优惠券
     */
    public static String CHECK_COUPON_INFO;
    
    /**
     * 营销活动 新增
     */
    public static String ACTION_ADD;
    
    /**
     * 营销活动 列表
     */
    public static String ACTION_LIST;
    
    /**
     * 修改活动状态
     */
    public static String ACTION_UPDATE;
    
    /**
     * 优惠券参与活动优惠券
     */
    public static String ACTION_COUPON_INFO;
    
    /**
     * 优惠活动优惠券参与规则信息
     */
    public static String ACTION_COUPON_CHOSE;
    
    
	
//////////////////////////////goods////////////////////////////////////////////////
    
	/*
	商品列表
	 */
	public static String goodsData;
	
    /**
     * 获取商品信息
     */
    public static String GET_GOODS_INFO;
    
	/**
	 * 商品数量统计模块
	 */
	public static final String STATISTICS_GOODS_NUMBER;
	
	/**
	 * 商品批量下架新
	 */
	public static String GOODS_BATCH_SOLDOUT;
	
	/**
	 * 商品批量下架通用
	 */
	public static String GOODS_BATCH_SOLDOUT_T;
	
	/**
	 * 商品批量上架新
	 */
	public static String GOODS_BATCH_PUTAWAY;
	
	/**
	 * 商品批量上架通用
	 */
	public static String GOODS_BATCH_PUTAWAY_T;
	
	/**
	 * 查看店铺商品昼配/自提配置信息
	 */
	public static String SELECT_STORE_CONFIG;
	
	
	/**
	 * 保存门店配置信息
	 */
	public static String UPDATE_SELECT_CONFIG;
	
	
	/**
	 * 品牌列表
	 */
	public static String  GET_BRAND_LIST;
	
	
	/**
	 * 查询商品类型列表
	 */
	public static String GET_GOODS_TYPE_LIST;
	
	/**
	 * 获取商品库存列表
	 */
	public static String GET_GOODS_STOCK_LIST;
	
	/**
	 * 获取分类详情列表
	 */
	public static String GET_CAT_TYPE_INFO;
	
	/**
	 * 添加商品
	 */
	public static String ADD_GOODS_INFO;
	
	/**
	 * 添加新类型
	 */
	public static String ADD_GOODS_TYPE;
	
	/**
	 * 删除商品类型
	 */
	public static String DELETE_GOODS_TYPE;
	
	/**
	 * 修改品类
	 */
	public static String UPDATE_GOODS_TYPE;
	
	/**
	 * 第三方商品列表
	 */
	public static String GOODS_THIRD_LIST;
	
	/**
	 * 第三方商品分类
	 */
	public static String GOODS_THIRD_TYPE;
	
	/**
	 * 第三方商品规格价格详情
	 */
	public static String GOODS_THIRD_DETAIL;
	
	/**
	 * 添加第三方商品
	 */
	public static String GOODS_THIRD_ADD;
	
	/**
	 * 编辑第三方商品
	 */
	public static String  GOODS_THIRD_EDIT;
	
	/**
	 * 通过分类Id 获取规格信息
	 */
	public static String GET_CATID_BY_NORM_INFO;
	
	/**
	 * 上传图片
	 */
	public static String UPLOAD_IMAGE;
	
	/**
	 * 查询商品修改信息
	 */
	public static String QUERY_GOODS_INFO;
	
	/**
	 * 更新商品信息
	 */
	public static String UPDATE_GOODS_INFO;
	
	/**
	 * 我的商品
	 */
	public static String GOODS_THIRD_LISTMY;
	
	/**
	 * 商品评论内容获取
	 */
	public static String GET_COMMENT_INFO;
	
	/**
	 * 删除意见
	 */
	public static String DELETE_COMMENT;
	
	/**
	 * 添加意见
	 */
	public static String ADD_COMMENT;

	/**
	 * 直播商品
	 */
	public static String GET_LIVE_GOODS_LIST;

	/**
	 * 文件上传
	 */
	public static String COMM_UPLOAD;

	//获取商品种类
	public static String GET_GOOGS_TYPE;


	//////////////////////////////order////////////////////////////////////////////////////
	
	/**
	 * 获取员工排名信息
	 */
	public static String RANK;
	
	/**
	 * 取货
	 */
	public static String GET_GOODS_OBTAIN;
	
	
	/**
	 * 查询优惠券抵扣的费用和使用的优惠券信息
	 */
	public static String  QUERY_COUPON_PRICE;
	
	
	/**
	 * 查询配送信息
	 */
	public static String GET_DELIVERY_INFO;
	
	/**
	 * 商业智能
	 */
	public static final String STATISTICS_BUSINESS_ORDER;
	
	/**
	 * 线下订单查询列表
	 */
	public static String QUERY_ORDER_INFO_OFFLINE;
	
	
	/**
	 * 线上订单查询列表
	 */
	public static String QUERY_ORDER_INFO_ONLINE;
	
	
	/**
	 * 线下订单详情信息
	 */
	public static String QUERY_OFFLINE_ORDER_DETAIL_INFO;
	
	/**
	 * 线上订单详情信息
	 */
	public static String QUERY_ONLINE_ORDER_DETAIL_INFO;

	
	/**
	 * 获取物流公司
	 */
	public static String QUERY_COMPANY_INFO;
	
	
	/**
	 * 发货
	 */
	public static String SEND_GOODS;
	
	
	////////////////////////////////////distribution////////////////////////
	
	
	/***
	 * 获取渠道分销信息
	 */
	public static String GET_DISTRIBUTION_INFO;
	
	/**
	 * 获取分销商品列表
	 */
	public static String GET_DISTRIBUTION_GOODS_LIST;
	
	/**
	 * 获取设置计划信息
	 */
	public static String GET_GOODS_PLAN_INFO;
	
	/**
	 * 设置商品计划
	 */
	public static String SET_GOODS_PLAN;
	
	/**
	 * 设置商品状态
	 */
	public static String SET_GOODS_STATUS;
	
	/**
	 * 设置全店分销
	 */
	public static String SET_ALL_GOODS_DISTRIBUTION;
	
	/**
	 * 查询渠道信息
	 */
	public static String QUERY_DISTRIBUTION_BY_ID;
	
	/**
	 * 查询分销商品报表明细
	 */
	public static String GET_DISTRIBUTION_REPORT_INFO;
	
	
	/**
	 * 获取渠道收益信息
	 */
	public static String GET_PAYMENTS_INFO;
	
	/**
	 * 返回渠道提现记录表分页查询结果
	 */
	public static String GET_BROKERAGE_DETAIL_LIST;
	
	/**
	 * 返回渠道提现记录表根据渠道提现年的分组查询
	 */
	public static String GET_BROKERAGE_WITH_DRAW_LOG;
	
	/**
	 * 查询渠道配置
	 */
	public static String GET_BROKERAGE_INFO;
	
	
	/**
	 * 保存渠道资料
	 */
	public static String SAVE_BROKERAGE_INFO;
	
	
	/**
	 * 渠道订单信息
	 */
	public static String GET_DISTRIBUTION_ORDER_INFO;
	
	
	//////////////////////////////////////////////////////////////////////////////
	/**
	 * 账目统计
	 */
	public static String BOOK;
	
	/**
	 * 账目统计 账本详情
	 */
	public static String BOOKDETAIL;
	
	/**
	 * 撤销交易
	 */
	public static String cToBRefund;
	
	/**
	 * 获取退款结果
	 */
	public static String refundGet;
	
	/**
	 * 提交订单
	 */
	public static final String SUMIT;
	
	/**
	 * 保存线下订单
	 */
	public static String saveOrderOffline;
	
	/**
	 * 获取支付结果
	 */
	public static final String PAY_RESULT;
	
	/**
	 * 获取支付二维码
	 */
	public static String catchQrcode;
	
	/**
	 * 当面收款线下优惠券领取
	 */
	public static String couponReceive;
	
	/**
	 * 员工登录
	 */
	public static String employeeLogin;
	
	/**
	 * B2C-线下支付提交
	 */
	public static String offlineBcSubmit;
	
	/**
	 * 线下订单付款
	 */
	public static String payOrderOffline;
	
	/**
	 * 查询支付结果
	 */
	public static String payResult;
	
	/**
	 * 极光推送
	 */
	public static final String JPUSH;
	
	
	//直播

	/*
	获取直播流地址
	 */
	public static String GET_LIVE_ROOM_INFO;

	/**
	 * The live-room fields from here down have no doc comment; each is filled from HostLive in the
	 * static block, like GET_LIVE_ROOM_INFO above them.
	 */
	public static String LIVE_CAT_LIST ;

	public static String LIVE_ROOM_SETTING;


	public static String LIVE_GOODS_DEL ;

	public static String LIVE_GOODS_ADD ;

	public static String LIVE_GOODS_GET_ALL ;

	public static String LIVE_GOODS_GET_ADD ;

	public static String LIVE_GOODS_COUNT ;

	public static String LIVE_GOODS_ANCHOR_GOODS ;

	public static String LIVE_SET_STAUTS ;



	static {
		//正式环境
		Host = System.getProperty("amd.host", "https://api.shop.example") + "/";
		
		HostGoods = Host + "Shop-Goods-Web" + "/";
		HostOrder = Host + "Shop-Order-Web" + "/";
		HostMarket = Host + "Shop-Market-Web" + "/";
		HostDistribution = Host + "Shop-Distribution-Web" + "/";
		HostMerchants = Host + "Shop-Merchants-Web" + "/";
		HostUser = Host + "Shop-Users-Web" + "/";
		HostAPI = Host + "Shop-Center-Web" + "/pos/";
		// The live prefix puts its trailing slash inside the literal rather than appending it
		// separately, which gives the same Host, name and slash shape as the other prefixes.
		HostLive = Host + "Shop-Live-Web/";
		
		// Every endpoint below reads its prefix at the moment of assignment, so these lines must
		// stay after the prefix group. Moved above it, an endpoint would concatenate the empty
		// initial prefix and hold a relative path such as resGoods/add. Three different login URLs
		// are built: this one and LOGIN on the users service, and employeeLogin on the center
		// service.
		live_login = HostUser + "user/employee/login";
		updatePassword  =   HostUser + "user/sysUser/editPassword";
		GET_SHOPPER  =   HostUser + "vip/vipManage/customerAnalysis";
		GET_DETAIL  =   HostUser + "vip/vipManage/customerInfo";
		GET_LABEL_INFO=HostUser + "user/baseLabelInfo/getLabelInfo";
		SAVE_LABEL= HostUser + "user/baseUserLabel/save";
		LOAD_LABEL_INFO=HostUser + "user/baseUserLabel/info";
		// STATISTICS_ONLINE_CLIENT, LOGOUT and LOGIN are blank finals, so this block is their only
		// assignment. Adding a second assignment, or removing this one, fails compilation.
		STATISTICS_ONLINE_CLIENT = HostUser + "vip/vipManage/clientInfo";
		UNLOCK_COUPON = HostUser + "user/coupon/unLockBatch";
		GET_STAFF_MANAGE_LIST  =   HostUser + "staff/staffManage/staffManagePage";
		LOGOUT = HostUser + "user/sysUser/logout";
		LOGIN= HostUser + "user/sysUser/login";
		
		
		
		// Withdrawal, bank-card and store-profile endpoints all sit on the merchants service.
		// SHOP_DETAIL, SHOP_TYPE, BANNER and UPDATE_STORE_INFO among them are final and fixed
		// after initialization.
		queryWithdrawSetting = HostMerchants + "merchants/busStoreWithdrawInfo/getWithdrawSetting";
		setStoreWithdrawSetting = HostMerchants + "merchants/busStoreWithdrawInfo/saveStoreWithdrawSetting";
		queryStoreWithdrawSetting = HostMerchants + "merchants/busStoreWithdrawInfo/getStoreWithdrawSetting";
		queryUserWithDraw = HostMerchants + "merchants/busStoreWithdrawInfo/queryUserWithDraw";
		queryUserINCOME = HostMerchants + "merchants/busStoreWithdrawInfo/queryStoreDistributionInfo";
		queryConfirmWithdraw =HostMerchants + "merchants/busStoreBalanceLog/confirmWithdraw";
		addWithdrawLog = HostMerchants + "merchants/busStoreWithdrawInfo/addWithdrawLog";
		BIND_BANK_CARD = HostMerchants + "merchants/busStoreBankCard/bindStoreBankCard";
		DELETE_BANK_CARD = HostMerchants + "merchants/busStoreBankCard/deleteStoreBankCardInfo";
		GET_BANK_CARD_INFO = HostMerchants + "merchants/busStoreBankCard/getStoreBankCardInfo";
		SHOP_DETAIL = HostMerchants + "merchants/busStoreInfo/getStoreInfo";
		SHOP_TYPE = HostMerchants + "merchants/busStoreChildCat/storeCatList";
		BANNER = HostMerchants + "merchants/busAdInfo/selectAdInfosForConsumer";
		UPDATE_STORE_INFO = HostMerchants + "merchants/busStoreInfo/updateStoreInfo";
		
		// Market-service endpoints cover push material, membership cards, coupons and gift-coupon
		// activities.
		GET_MATERIALLIST = HostMarket + "market/salAutomaticOperationPlan/getEmployeePushMaterialList";
		GET_COUPON = HostMarket + "coupon/page";

		PUSH_MSG = HostMarket + "market/salAutomaticOperationPlan/sendEmployeePushMaterialMessage";
		QUERY_USER_CARD_INFO = HostMarket + "market/salUserCardSetting/userCardInfo";
		CHECK_USER_CARD = HostMarket + "market/salUserCardSetting/checkUserCard";
		ADD_VIP_CARD = HostMarket + "market/salUserCardSetting/addUserCardLevel";
		UPDATE_VIP_CARD_STATE = HostMarket + "market/salUserCardSetting/updateStatusUserCardLevel";
		SAVE_CARD_RULE = HostMarket + "market/salUserCardSetting/updateCard";
		GET_DISCOUNT_BILLS_INFO  = HostMarket + "market/salDiscountBills/getDiscountBillsInfo";
		// GET_COUPON, GET_COUPON_INFO and ACTION_COUPON_INFO all resolve to the same coupon/page
		// URL, so they hold equal strings at runtime. Changing the path of one does not change the
		// others.
		GET_COUPON_INFO = HostMarket + "coupon/page";
		INSERT_COUPON = HostMarket + "coupon/insert";
		DELETE_COUPON = HostMarket + "coupon/end";
		GET_COUPON_RECEIVE_INFO = HostMarket + "coupon/log/receiveLog";
		GET_COUPON_USE_INFO = HostMarket + "coupon/log/useLog";
		GET_COUPON_USE_LIST = HostMarket + "coupon/log/getCouponUseLogByAccount";
		SEND_COUPON_FOR_ID = HostMarket + "coupon/sendCouponReceiveUrlByWx";
		
		SAVE_DISCOUNT_BILLS = HostMarket + "market/salDiscountBills/saveDiscountBills";
		// Although these two paths begin with user/coupon, they are built on the market prefix,
		// unlike UNLOCK_COUPON, which is built on the users service.
		GET_COUPON_INFO_DIS = HostMarket + "user/coupon/calculateCouponDiscount";
		CHECK_COUPON_INFO = HostMarket + "user/coupon/offlineUse";
		ACTION_ADD =HostMarket + "market/salGiftCouponActivity/addGiftCounponActivity";
		ACTION_LIST = HostMarket + "market/salGiftCouponActivity/selectGiftCounponActivity";
		ACTION_UPDATE = HostMarket + "market/salGiftCouponActivity/updateGiftCounponActivity";
		ACTION_COUPON_INFO = HostMarket + "coupon/page";
		ACTION_COUPON_CHOSE = HostMarket + "coupon/getCouponInfoPage";

		
		// Goods-service endpoints follow; STATISTICS_GOODS_NUMBER is the only final among them.
		goodsData = HostGoods + "resGoods/selectStoreGoodsInfoForPOS";
		GET_GOODS_INFO = HostGoods + "resGoods/change/selectGoodsStatus";
		STATISTICS_GOODS_NUMBER = HostGoods + "resGoods/commodityManagementAnalysis";
		
		
		GOODS_BATCH_SOLDOUT = HostGoods + "resGoods/change/batchSoldout";
		GOODS_BATCH_SOLDOUT_T = HostGoods + "resGoods/change/batchSoldoutForMarketGoods";
		GOODS_BATCH_PUTAWAY = HostGoods + "resGoods/change/batchPutaway";
		GOODS_BATCH_PUTAWAY_T = HostGoods + "resGoods/change/batchPutawayForMarketGoods";
		SELECT_STORE_CONFIG = HostGoods + "goods/resGoodsStoreConfig/selectStoreConfigByConfigCat";
		
		UPDATE_SELECT_CONFIG = HostGoods + "goods/resGoodsStoreConfig/addOrUpdateConfig";

		GET_BRAND_LIST = HostGoods + "resGoods/brand/selectBrandForAppManager";
		GET_GOODS_TYPE_LIST = HostGoods + "resGoods/cat/selectCatForConsumer";
		GET_GOODS_STOCK_LIST = HostGoods + "resGoods/inventoryStatistics";
		GET_CAT_TYPE_INFO = HostGoods + "resGoods/cat/selectAll";
		ADD_GOODS_INFO =  HostGoods + "resGoods/add";
		ADD_GOODS_TYPE = HostGoods + "resGoods/cat/add";
		DELETE_GOODS_TYPE = HostGoods + "resGoods/cat/deleteByCatId";
		UPDATE_GOODS_TYPE = HostGoods + "resGoods/cat/updateResGoodsCat";
		GOODS_THIRD_LIST = HostGoods + "resGoods/change/goodsSortList";
		GOODS_THIRD_TYPE = HostGoods + "resGoods/cat/queryOperatorCat";
		GOODS_THIRD_DETAIL = HostGoods + "resGoods/getGoodsNormDetailPricelList";
		GOODS_THIRD_ADD = HostGoods + "resGoods/addStoreDistributionGoods";
		GOODS_THIRD_EDIT = HostGoods + "resGoods/updateStoreDistributionGoods";
		GET_CATID_BY_NORM_INFO = HostGoods + "resGoods/normPro/selectByCatId";
		// Two upload endpoints exist on the goods service: this one targets
		// common/uploadImageForBase64, while COMM_UPLOAD further down targets common/uploadImage.
		UPLOAD_IMAGE = HostGoods + "common/uploadImageForBase64";
		QUERY_GOODS_INFO = HostGoods + "resGoods/selectById";
		UPDATE_GOODS_INFO = HostGoods + "resGoods/update";
		GOODS_THIRD_LISTMY = HostGoods + "resGoods/change/getStoreDistributionGoodsList";
		GET_COMMENT_INFO = HostGoods + "searchUser/selectComment";
		DELETE_COMMENT = HostGoods + "searchUser/deleteComment";
		ADD_COMMENT = HostGoods + "searchUser/revertComment";
		GET_LIVE_GOODS_LIST = HostGoods + "resGoods/pageQueryLivingGoods";
		COMM_UPLOAD = HostGoods + "common/uploadImage";
		
		
		GET_GOOGS_TYPE = HostGoods + "resGoods/cat/queryCat";
		
		// Order-service endpoints use two path roots, order/ and order-query/, both under the same
		// Shop-Order-Web prefix. STATISTICS_BUSINESS_ORDER is the final one here.
		RANK = HostOrder + "order/query/queryEmployeeKpiRank";
		GET_GOODS_OBTAIN = HostOrder + "order/pickupinfo/pickup";
		
		QUERY_COUPON_PRICE = HostOrder + "order/payment/getDiscount";
		GET_DELIVERY_INFO = HostOrder + "order/query/queryDeliveryManage";
		STATISTICS_BUSINESS_ORDER = HostOrder + "order/query/queryBusinessAnalysisOrder";
		QUERY_ORDER_INFO_OFFLINE  =  HostOrder + "order-query/queryOfflineOrderInfoListForPhone";
		QUERY_ORDER_INFO_ONLINE  =  HostOrder + "order-query/queryOnlineOrderInfoListForPhone";
		
		QUERY_OFFLINE_ORDER_DETAIL_INFO = HostOrder + "order-query/getAmdOrderInfoForOfflineByOrderNo";
		QUERY_ONLINE_ORDER_DETAIL_INFO = HostOrder + "order-query/getAmdOrderInfoForOnlineByOrderNo";
		QUERY_COMPANY_INFO = HostOrder + "ord/LogisticsCompany/list";
		SEND_GOODS = HostOrder + "order/ordOrderTraffic/sendGoods";
		
		// Distribution-service endpoints follow; the payments/ paths further down share this same
		// prefix.
		GET_DISTRIBUTION_INFO = HostDistribution + "distribution/paymentsBaseSettings/selectDistributionInfo";

		GET_DISTRIBUTION_GOODS_LIST = HostDistribution + "distribution/distributionGoodsRef/pageQuery";
		GET_GOODS_PLAN_INFO = HostDistribution + "distribution/distributionBaseSetting/selectAllOpenProductPlan";
		SET_GOODS_PLAN = HostDistribution + "distribution/distributionGoodsRef/batchSetGoodsByGoodsIdAndNormDetailPriceId";
		SET_GOODS_STATUS =HostDistribution + "distribution/distributionGoodsRef/updateDistributionGoodsRef";
		SET_ALL_GOODS_DISTRIBUTION = HostDistribution + "distribution/distributionGoodsRef/setAllGoods";
		QUERY_DISTRIBUTION_BY_ID = HostDistribution + "distribution/distributionBaseSetting/distributionPlan";
		GET_DISTRIBUTION_REPORT_INFO = HostDistribution + "distribution/distributionOrderDetail/distributionGoodsInfoPage";
		GET_PAYMENTS_INFO = HostDistribution + "payments/getPaymentsInfo";
		GET_BROKERAGE_DETAIL_LIST = HostDistribution + "payments/recharge/page";
		GET_BROKERAGE_WITH_DRAW_LOG = HostDistribution + "payments/withdrawLog";
		GET_BROKERAGE_INFO = HostDistribution + "payments/baseInfo";
		SAVE_BROKERAGE_INFO = HostDistribution + "payments/baseInfo/save";
		GET_DISTRIBUTION_ORDER_INFO = HostDistribution + "distribution/query-order/queryDistributionOrderListForMobile";


		// Center-service endpoints follow, all under the pos/ segment included in HostAPI.
		BOOK = HostAPI + "statistics/queryStatisticsForMonth";
		BOOKDETAIL  = HostAPI + "statistics/queryPrintTemplateByPayOrderNo";
		cToBRefund = HostAPI + "order/refundByPayOrderNo";
		// refundGet ends in a slash, as do PAY_RESULT and payResult, unlike every other endpoint
		// built in this block.
		refundGet = HostAPI + "order/refundGet/";
		// SUMIT and offlineBcSubmit are built from the same path and hold equal strings; SUMIT is
		// final, while offlineBcSubmit can be reassigned.
		SUMIT = HostAPI + "offlineBcSubmit";
		saveOrderOffline = HostAPI + "saveOrderOffline";
		// PAY_RESULT and payResult likewise hold equal strings, the first final and the second
		// reassignable.
		PAY_RESULT = HostAPI + "payGet/";
		catchQrcode = HostAPI + "prePay";
		couponReceive = HostAPI + "coupon/couponReceiveLog";
		employeeLogin = HostAPI + "employee/staffLogin";
		offlineBcSubmit = HostAPI + "offlineBcSubmit";
		payOrderOffline = HostAPI + "payOrderOffline";
		payResult = HostAPI + "payGet/";
		// JPUSH is final and targets mobile/updateRegistrationId on the center service.
		JPUSH = HostAPI + "mobile/updateRegistrationId";



		GET_LIVE_ROOM_INFO = HostLive + "live/liveRoom/pushStreamInfo";
		LIVE_CAT_LIST = HostLive + "live/liveCat/getList";
		LIVE_ROOM_SETTING = HostLive + "live/liveRoom/set";
		LIVE_GOODS_DEL = HostLive + "live/deleteGoods";
		LIVE_GOODS_ADD = HostLive + "live/addGoods";
		LIVE_GOODS_GET_ALL = HostLive + "live/allGoodsOfAnchor";
		LIVE_GOODS_GET_ADD = HostLive + "live/allGoodsOfUser";
		LIVE_GOODS_COUNT = HostLive + "live/selectedGoodsNumber";
		LIVE_GOODS_ANCHOR_GOODS = HostLive + "live/liveRoom/addAnchorGoodsExplain";
		LIVE_SET_STAUTS = HostLive + "live/liveRoom/roomStreamStatus";
		
		
	}
}
