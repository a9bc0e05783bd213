/*
 * Maps Android layout resources to binding objects in three ways: a layout id to a binding built
 * on a root view, a layout tag string to a layout id, and a small integer id to a name string.
 * getLayoutId turns a tag such as "layout/login_activity_0" into R.layout.login_activity. That id
 * can then go to getDataBinder, which calls the matching binding class's static bind with the view
 * and the component. Lookups that find nothing give 0 for ids and null for bindings and names, so
 * callers must check for those results. The class has no instance fields, and its only shared data
 * is the static key array read by convertBrIdToString.
 */
package android.databinding;

import android.view.View;

import com.telnotix.amdphone.R;

/**
 * Package-private, so only code in android.databinding can create or call it. Each lookup is a
 * switch over its arguments with no caching or stored state, so one instance can serve any number
 * of calls in any order.
 */
class DataBinderMapper {
  /**
   * Fixed at 18 and final, so it is a compile-time int constant that any class in this package can
   * read. Nothing else in this class changes it.
   */
  final static int TARGET_MIN_SDK = 18;

  /**
   * The no-argument constructor has nothing to set up, because each lookup reads only its
   * arguments, the R.layout constants and the static key table.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for the layout whose id is layoutId, attached to view, the root of that
   * inflated layout. The id alone picks the binding class, and view and bindingComponent are
   * passed to its static bind unchanged. An id with no case, for example the 0 that getLayoutId
   * returns for an unknown tag, skips the switch and returns null. The view must really come from
   * that layout, because nothing here checks the view against the id.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The case labels are R.layout fields, so Java requires them to be compile-time int constants,
    // and two layouts with the same value would not compile. As a result each id leads to one
    // binding class at most.
    switch(layoutId) {
                // Each case opens its own braced block and returns at once, so no case can fall
                // through into the next. Adding a layout means adding one more such block that
                // pairs its id with its binding class.
                case com.telnotix.amdphone.R.layout.activity_action:{
                    return com.telnotix.amdphone.databinding.ActivityActionBinding.bind(view, bindingComponent);
                }
                // activity_action and activity_action_add are separate layouts with separate ids.
                // A view inflated from one must be looked up with that layout's own id, or the
                // other layout's binding class would be handed the view.
                case com.telnotix.amdphone.R.layout.activity_action_add:{
                    return com.telnotix.amdphone.databinding.ActivityActionAddBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_action_detail:{
                    return com.telnotix.amdphone.databinding.ActivityActionDetailBinding.bind(view, bindingComponent);
                }
                // Each binding class name is the layout name in camel case with Binding appended,
                // and every case here pairs an id with its class that way. A new layout should
                // follow the same pattern so its case is easy to find.
                case com.telnotix.amdphone.R.layout.activity_agree:{
                    return com.telnotix.amdphone.databinding.ActivityAgreeBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_book:{
                    return com.telnotix.amdphone.databinding.ActivityBookBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_book_detail:{
                    return com.telnotix.amdphone.databinding.ActivityBookDetailBinding.bind(view, bindingComponent);
                }
                // Long layout names such as activity_cash_out_history keep every word in the class
                // name, here ActivityCashOutHistoryBinding, so the pairing stays one to one even
                // for near-identical names.
                case com.telnotix.amdphone.R.layout.activity_cash_out_history:{
                    return com.telnotix.amdphone.databinding.ActivityCashOutHistoryBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_choose_goods:{
                    return com.telnotix.amdphone.databinding.ActivityChooseGoodsBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_discount_type:{
                    return com.telnotix.amdphone.databinding.ActivityDiscountTypeBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_live_choose_goods:{
                    return com.telnotix.amdphone.databinding.ActivityLiveChooseGoodsBinding.bind(view, bindingComponent);
                }
                // The trailing 2 is part of the layout name, so this layout is separate from
                // activity_live_choose_goods above. It has its own id and its own
                // ActivityLiveChooseGoods2Binding, and the two never share a case.
                case com.telnotix.amdphone.R.layout.activity_live_choose_goods2:{
                    return com.telnotix.amdphone.databinding.ActivityLiveChooseGoods2Binding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_other_market_good_add:{
                    return com.telnotix.amdphone.databinding.ActivityOtherMarketGoodAddBinding.bind(view, bindingComponent);
                }
                // As with the live goods pair, activity_other_market_good_add2 has its own id. A
                // view from it bound through the add case above would go to
                // ActivityOtherMarketGoodAddBinding instead.
                case com.telnotix.amdphone.R.layout.activity_other_market_good_add2:{
                    return com.telnotix.amdphone.databinding.ActivityOtherMarketGoodAdd2Binding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_other_market_good_detail:{
                    return com.telnotix.amdphone.databinding.ActivityOtherMarketGoodDetailBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_other_market_good_list:{
                    return com.telnotix.amdphone.databinding.ActivityOtherMarketGoodListBinding.bind(view, bindingComponent);
                }
                // The camel-case pairing keeps the letters of the layout name as written, so
                // activity_qrcode maps to ActivityQrcodeBinding, not to a class with QR in
                // capitals.
                case com.telnotix.amdphone.R.layout.activity_qrcode:{
                    return com.telnotix.amdphone.databinding.ActivityQrcodeBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_ranking:{
                    return com.telnotix.amdphone.databinding.ActivityRankingBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_store_pay:{
                    return com.telnotix.amdphone.databinding.ActivityStorePayBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.activity_web:{
                    return com.telnotix.amdphone.databinding.ActivityWebBinding.bind(view, bindingComponent);
                }
                // Layout names here use either an activity_ prefix or an _activity suffix. Both
                // are handled the same way, because the switch sees only the int id and never the
                // name.
                case com.telnotix.amdphone.R.layout.add_bank_card_activity:{
                    return com.telnotix.amdphone.databinding.AddBankCardActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.add_coupon_activity:{
                    return com.telnotix.amdphone.databinding.AddCouponActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.add_distribution_activity:{
                    return com.telnotix.amdphone.databinding.AddDistributionActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.add_goods_activity:{
                    return com.telnotix.amdphone.databinding.AddGoodsActivityBinding.bind(view, bindingComponent);
                }
                // Layouts whose names end in _window go through the same single bind call as
                // activity layouts. This method does not tell kinds of screen apart, only ids.
                case com.telnotix.amdphone.R.layout.add_goods_brand_window:{
                    return com.telnotix.amdphone.databinding.AddGoodsBrandWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.add_goods_image_update_window:{
                    return com.telnotix.amdphone.databinding.AddGoodsImageUpdateWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.add_goods_norm_window:{
                    return com.telnotix.amdphone.databinding.AddGoodsNormWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.add_goods_type_window:{
                    return com.telnotix.amdphone.databinding.AddGoodsTypeWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.add_goods_weight_window:{
                    return com.telnotix.amdphone.databinding.AddGoodsWeightWindowBinding.bind(view, bindingComponent);
                }
                // add_vip_card_activity and add_vip_card_window, just below, are two layouts with
                // two bindings. Picking the right one depends on the caller passing the id of the
                // layout that was actually inflated.
                case com.telnotix.amdphone.R.layout.add_vip_card_activity:{
                    return com.telnotix.amdphone.databinding.AddVipCardActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.add_vip_card_window:{
                    return com.telnotix.amdphone.databinding.AddVipCardWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.bank_card_manage_activity:{
                    return com.telnotix.amdphone.databinding.BankCardManageActivityBinding.bind(view, bindingComponent);
                }
                // base_title and base_title3 are separate ids. Binding a view inflated from
                // base_title3 needs base_title3's id, or BaseTitleBinding would be handed a view
                // from another layout.
                case com.telnotix.amdphone.R.layout.base_title:{
                    return com.telnotix.amdphone.databinding.BaseTitleBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.base_title3:{
                    return com.telnotix.amdphone.databinding.BaseTitle3Binding.bind(view, bindingComponent);
                }
                // The three brokerage layouts, plain, detail and recharge, each have their own
                // case. The shared prefix has no effect on lookup, since the ids are unrelated
                // ints.
                case com.telnotix.amdphone.R.layout.brokerage_activity:{
                    return com.telnotix.amdphone.databinding.BrokerageActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.brokerage_detail_activity:{
                    return com.telnotix.amdphone.databinding.BrokerageDetailActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.brokerage_recharge_activity:{
                    return com.telnotix.amdphone.databinding.BrokerageRechargeActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.cash_activity:{
                    return com.telnotix.amdphone.databinding.CashActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.comment_info_activity:{
                    return com.telnotix.amdphone.databinding.CommentInfoActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.comment_manage_activity:{
                    return com.telnotix.amdphone.databinding.CommentManageActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.coupon_activity:{
                    return com.telnotix.amdphone.databinding.CouponActivityBinding.bind(view, bindingComponent);
                }
                // coupon_pay_activity is listed between coupon_activity and coupon_qr_code_window
                // by name. The case order is only for reading and does not change which case a
                // given id reaches.
                case com.telnotix.amdphone.R.layout.coupon_pay_activity:{
                    return com.telnotix.amdphone.databinding.CouponPayActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.coupon_qr_code_window:{
                    return com.telnotix.amdphone.databinding.CouponQrCodeWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.coupon_use_list_activity:{
                    return com.telnotix.amdphone.databinding.CouponUseListActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.data_manage_activity:{
                    return com.telnotix.amdphone.databinding.DataManageActivityBinding.bind(view, bindingComponent);
                }
                // The data_manage_customer_view, goods_view and order_view layouts each get their
                // own binding class. A screen that shows all three needs one call per inflated
                // view, each with its own id.
                case com.telnotix.amdphone.R.layout.data_manage_customer_view:{
                    return com.telnotix.amdphone.databinding.DataManageCustomerViewBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.data_manage_goods_view:{
                    return com.telnotix.amdphone.databinding.DataManageGoodsViewBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.data_manage_order_view:{
                    return com.telnotix.amdphone.databinding.DataManageOrderViewBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.delivery_manage_activity:{
                    return com.telnotix.amdphone.databinding.DeliveryManageActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.detail_activity:{
                    return com.telnotix.amdphone.databinding.DetailActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.discount_type_coupon_window:{
                    return com.telnotix.amdphone.databinding.DiscountTypeCouponWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.distribution_activity:{
                    return com.telnotix.amdphone.databinding.DistributionActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.distribution_goods_activity:{
                    return com.telnotix.amdphone.databinding.DistributionGoodsActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.distribution_order_activity:{
                    return com.telnotix.amdphone.databinding.DistributionOrderActivityBinding.bind(view, bindingComponent);
                }
                // distribution_order_window differs from distribution_order_activity above only in
                // its suffix, so a typo in the id chosen by a caller would quietly pick the other
                // binding rather than fail.
                case com.telnotix.amdphone.R.layout.distribution_order_window:{
                    return com.telnotix.amdphone.databinding.DistributionOrderWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.distribution_report_activity:{
                    return com.telnotix.amdphone.databinding.DistributionReportActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.employee_manage_activity:{
                    return com.telnotix.amdphone.databinding.EmployeeManageActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.get_cash_activity:{
                    return com.telnotix.amdphone.databinding.GetCashActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.goods_detail_activity:{
                    return com.telnotix.amdphone.databinding.GoodsDetailActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.goods_detail_add_window:{
                    return com.telnotix.amdphone.databinding.GoodsDetailAddWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.goods_manage_activity:{
                    return com.telnotix.amdphone.databinding.GoodsManageActivityBinding.bind(view, bindingComponent);
                }
                // goods_manage_activity_back is a layout of its own with its own binding class. It
                // is not looked up through goods_manage_activity, whose case is just above.
                case com.telnotix.amdphone.R.layout.goods_manage_activity_back:{
                    return com.telnotix.amdphone.databinding.GoodsManageActivityBackBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.goods_manage_type_window:{
                    return com.telnotix.amdphone.databinding.GoodsManageTypeWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.goods_obtain_activity:{
                    return com.telnotix.amdphone.databinding.GoodsObtainActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.goods_selector_activity:{
                    return com.telnotix.amdphone.databinding.GoodsSelectorActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.goods_state_window:{
                    return com.telnotix.amdphone.databinding.GoodsStateWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.goods_type_manage_activity:{
                    return com.telnotix.amdphone.databinding.GoodsTypeManageActivityBinding.bind(view, bindingComponent);
                }
                // Dialog layouts follow the same path. Nothing in this method depends on whether
                // the view later sits in an activity, a dialog or a popup.
                case com.telnotix.amdphone.R.layout.goods_type_update_dialog:{
                    return com.telnotix.amdphone.databinding.GoodsTypeUpdateDialogBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.home_main_activity:{
                    return com.telnotix.amdphone.databinding.HomeMainActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.income_activity:{
                    return com.telnotix.amdphone.databinding.IncomeActivityBinding.bind(view, bindingComponent);
                }
                // income_activity_back pairs with IncomeActivityBackBinding. As with the goods
                // manage pair, the _back name stands apart from income_activity in both id and
                // class.
                case com.telnotix.amdphone.R.layout.income_activity_back:{
                    return com.telnotix.amdphone.databinding.IncomeActivityBackBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.income_detail_activity:{
                    return com.telnotix.amdphone.databinding.IncomeDetailActivityBinding.bind(view, bindingComponent);
                }
                // Each call binds only the single view passed in, so a layout inflated many times
                // needs one call per inflated root view, each returning a separate binding.
                case com.telnotix.amdphone.R.layout.item_live_choose_goods:{
                    return com.telnotix.amdphone.databinding.ItemLiveChooseGoodsBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.item_live_user_info:{
                    return com.telnotix.amdphone.databinding.ItemLiveUserInfoBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.label_activity:{
                    return com.telnotix.amdphone.databinding.LabelActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.live_goods_window:{
                    return com.telnotix.amdphone.databinding.LiveGoodsWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.login_activity:{
                    return com.telnotix.amdphone.databinding.LoginActivityBinding.bind(view, bindingComponent);
                }
                // Fragment layouts such as manage_fragment and setting_fragment are bound through
                // the same switch. The caller supplies the fragment's root view and the fragment
                // layout's id.
                case com.telnotix.amdphone.R.layout.manage_fragment:{
                    return com.telnotix.amdphone.databinding.ManageFragmentBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.marketing_activity:{
                    return com.telnotix.amdphone.databinding.MarketingActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.marketing_manage_activity:{
                    return com.telnotix.amdphone.databinding.MarketingManageActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.new_msg_setting_activity:{
                    return com.telnotix.amdphone.databinding.NewMsgSettingActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.order_detail_activity:{
                    return com.telnotix.amdphone.databinding.OrderDetailActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.order_detail_window:{
                    return com.telnotix.amdphone.databinding.OrderDetailWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.order_manage_activity:{
                    return com.telnotix.amdphone.databinding.OrderManageActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.order_manage_state_window:{
                    return com.telnotix.amdphone.databinding.OrderManageStateWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.pay_activity:{
                    return com.telnotix.amdphone.databinding.PayActivityBinding.bind(view, bindingComponent);
                }
                // pay_popup_window and pay_activity are separate layouts, so a popup and the
                // screen that opens it are bound by separate calls with separate ids.
                case com.telnotix.amdphone.R.layout.pay_popup_window:{
                    return com.telnotix.amdphone.databinding.PayPopupWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.pay_result_activity:{
                    return com.telnotix.amdphone.databinding.PayResultActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.plan_manage_activity:{
                    return com.telnotix.amdphone.databinding.PlanManageActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.plan_manage_menu_window:{
                    return com.telnotix.amdphone.databinding.PlanManageMenuWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.query_distribution_window:{
                    return com.telnotix.amdphone.databinding.QueryDistributionWindowBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.report_form_activity:{
                    return com.telnotix.amdphone.databinding.ReportFormActivityBinding.bind(view, bindingComponent);
                }
                // request_load has a case like the screen layouts, so any view inflated from it
                // can be given a RequestLoadBinding in the same way.
                case com.telnotix.amdphone.R.layout.request_load:{
                    return com.telnotix.amdphone.databinding.RequestLoadBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.revenue_detail_activity:{
                    return com.telnotix.amdphone.databinding.RevenueDetailActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.setting_fragment:{
                    return com.telnotix.amdphone.databinding.SettingFragmentBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.shop_detail_activity:{
                    return com.telnotix.amdphone.databinding.ShopDetailActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.shopper_activity:{
                    return com.telnotix.amdphone.databinding.ShopperActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.shopper_bottom_window_view:{
                    return com.telnotix.amdphone.databinding.ShopperBottomWindowViewBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.show_picture_activity:{
                    return com.telnotix.amdphone.databinding.ShowPictureActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.splash_activity:{
                    return com.telnotix.amdphone.databinding.SplashActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.store_item_discount:{
                    return com.telnotix.amdphone.databinding.StoreItemDiscountBinding.bind(view, bindingComponent);
                }
                // store_number_modify and store_item_discount, just above, are separate layouts.
                // The shared store_ prefix plays no part in the lookup.
                case com.telnotix.amdphone.R.layout.store_number_modify:{
                    return com.telnotix.amdphone.databinding.StoreNumberModifyBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.update_password_activity:{
                    return com.telnotix.amdphone.databinding.UpdatePasswordActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.use_coupon_activity:{
                    return com.telnotix.amdphone.databinding.UseCouponActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.vip_card_activity:{
                    return com.telnotix.amdphone.databinding.VipCardActivityBinding.bind(view, bindingComponent);
                }
                case com.telnotix.amdphone.R.layout.vip_card_adapter_window:{
                    return com.telnotix.amdphone.databinding.VipCardAdapterWindowBinding.bind(view, bindingComponent);
                }
                // This is the last layout in the switch. A layout added to the resources without a
                // matching case here would make this method return null for its id.
                case com.telnotix.amdphone.R.layout.vip_card_detail_activity:{
                    return com.telnotix.amdphone.databinding.VipCardDetailActivityBinding.bind(view, bindingComponent);
                }
    }
    // Reached only when layoutId matched no case, since every case returns. Callers need to test
    // for null before using the binding.
    return null;
  }

  /**
   * Overload for a layout whose content spans several root views. Here it ignores all three
   * arguments and returns null for every layout id, so no layout in this class is bound through an
   * array of views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Turns a tag of the form "layout/<layout name>_0" into that layout's R.layout id, or 0 when the
   * tag is null or names no layout listed here. It switches on tag.hashCode() to jump to one
   * candidate, then confirms with equals, so a different string that happens to share the hash
   * still gets 0. For example, "layout/login_activity_0" reaches its case, equals succeeds, and
   * R.layout.login_activity is returned.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode is called, which would otherwise throw a
    // NullPointerException.
    if (tag == null) {
      // 0 is the not-found value for both null and unknown tags, so the caller cannot tell the two
      // cases apart from the result.
      return 0;
    }
    // Each case label is the String.hashCode of the one tag compared inside it. The labels must
    // stay in step with those strings: if a tag were renamed without updating its label, the
    // switch would never reach its equals check and the tag would map to 0.
    switch(tag.hashCode()) {
            // The equals check is needed because hashCode is not unique: two different strings can
            // share a hash, and only equality proves the tag is the expected one. The comparison
            // is exact and case-sensitive, so a tag with different capitals or extra spaces gives
            // 0.
            case -2142974612: {
                if(tag.equals("layout/comment_info_activity_0")) {
                    return R.layout.comment_info_activity;
                }
                // On a failed equals, the break leaves the switch and goes to return 0. Without
                // it, control would run on into later cases and repeat equals checks that cannot
                // succeed, because a string equal to a later tag would have that tag's hash
                // instead.
                break;
            }
            // Only the _0 suffix is recognised. A tag such as
            // "layout/distribution_order_activity_1" is a different string, fails any equals check
            // it reaches, and yields 0.
            case -2125214521: {
                if(tag.equals("layout/distribution_order_activity_0")) {
                    return R.layout.distribution_order_activity;
                }
                break;
            }
            // Tags are matched on the whole string, so add_distribution_activity and
            // distribution_activity, though one name contains the other, sit under separate hash
            // cases and return separate ids.
            case -2120466280: {
                if(tag.equals("layout/add_distribution_activity_0")) {
                    return R.layout.add_distribution_activity;
                }
                break;
            }
            // Case order does not affect the result, because the switch dispatches by value. Here
            // the labels run in ascending numeric order from negative to positive, which makes a
            // label easy to find or insert.
            case -2100616282: {
                if(tag.equals("layout/revenue_detail_activity_0")) {
                    return R.layout.revenue_detail_activity;
                }
                break;
            }
            case -2065853405: {
                if(tag.equals("layout/goods_type_manage_activity_0")) {
                    return R.layout.goods_type_manage_activity;
                }
                break;
            }
            case -2044604210: {
                if(tag.equals("layout/shopper_bottom_window_view_0")) {
                    return R.layout.shopper_bottom_window_view;
                }
                break;
            }
            case -1906489979: {
                if(tag.equals("layout/add_goods_brand_window_0")) {
                    return R.layout.add_goods_brand_window;
                }
                break;
            }
            // This tag and the other activity_other_market_good tags differ only in their last
            // word. Each has its own hash case, so they need no shared prefix handling.
            case -1901428184: {
                if(tag.equals("layout/activity_other_market_good_list_0")) {
                    return R.layout.activity_other_market_good_list;
                }
                break;
            }
            case -1883850020: {
                if(tag.equals("layout/add_goods_weight_window_0")) {
                    return R.layout.add_goods_weight_window;
                }
                break;
            }
            case -1865799416: {
                if(tag.equals("layout/vip_card_activity_0")) {
                    return R.layout.vip_card_activity;
                }
                break;
            }
            case -1850232244: {
                if(tag.equals("layout/goods_obtain_activity_0")) {
                    return R.layout.goods_obtain_activity;
                }
                break;
            }
            case -1819644117: {
                if(tag.equals("layout/item_live_choose_goods_0")) {
                    return R.layout.item_live_choose_goods;
                }
                break;
            }
            case -1772450007: {
                if(tag.equals("layout/coupon_qr_code_window_0")) {
                    return R.layout.coupon_qr_code_window;
                }
                break;
            }
            case -1738407521: {
                if(tag.equals("layout/goods_detail_add_window_0")) {
                    return R.layout.goods_detail_add_window;
                }
                break;
            }
            case -1737898594: {
                if(tag.equals("layout/store_number_modify_0")) {
                    return R.layout.store_number_modify;
                }
                break;
            }
            case -1672533611: {
                if(tag.equals("layout/comment_manage_activity_0")) {
                    return R.layout.comment_manage_activity;
                }
                break;
            }
            // goods_manage_activity_back has its own hash and equals check. A tag for it never
            // reaches the goods_manage_activity case further down, and the reverse holds too.
            case -1656508676: {
                if(tag.equals("layout/goods_manage_activity_back_0")) {
                    return R.layout.goods_manage_activity_back;
                }
                break;
            }
            case -1639551398: {
                if(tag.equals("layout/activity_web_0")) {
                    return R.layout.activity_web;
                }
                break;
            }
            case -1628840334: {
                if(tag.equals("layout/activity_agree_0")) {
                    return R.layout.activity_agree;
                }
                break;
            }
            case -1614476960: {
                if(tag.equals("layout/query_distribution_window_0")) {
                    return R.layout.query_distribution_window;
                }
                break;
            }
            case -1595679847: {
                if(tag.equals("layout/activity_other_market_good_add_0")) {
                    return R.layout.activity_other_market_good_add;
                }
                break;
            }
            case -1594345098: {
                if(tag.equals("layout/manage_fragment_0")) {
                    return R.layout.manage_fragment;
                }
                break;
            }
            case -1591312463: {
                if(tag.equals("layout/income_activity_0")) {
                    return R.layout.income_activity;
                }
                break;
            }
            case -1556145876: {
                if(tag.equals("layout/add_goods_activity_0")) {
                    return R.layout.add_goods_activity;
                }
                break;
            }
            // request_load's tag follows the same "layout/<name>_0" pattern as the screen layouts.
            // The resulting id can be passed on to getDataBinder like any other.
            case -1496278964: {
                if(tag.equals("layout/request_load_0")) {
                    return R.layout.request_load;
                }
                break;
            }
            case -1488637828: {
                if(tag.equals("layout/pay_activity_0")) {
                    return R.layout.pay_activity;
                }
                break;
            }
            case -1480146595: {
                if(tag.equals("layout/goods_state_window_0")) {
                    return R.layout.goods_state_window;
                }
                break;
            }
            case -1473936243: {
                if(tag.equals("layout/data_manage_customer_view_0")) {
                    return R.layout.data_manage_customer_view;
                }
                break;
            }
            case -1372165616: {
                if(tag.equals("layout/activity_store_pay_0")) {
                    return R.layout.activity_store_pay;
                }
                break;
            }
            case -1365970413: {
                if(tag.equals("layout/order_manage_state_window_0")) {
                    return R.layout.order_manage_state_window;
                }
                break;
            }
            case -1354659510: {
                if(tag.equals("layout/data_manage_activity_0")) {
                    return R.layout.data_manage_activity;
                }
                break;
            }
            case -1346537696: {
                if(tag.equals("layout/goods_detail_activity_0")) {
                    return R.layout.goods_detail_activity;
                }
                break;
            }
            // activity_book_detail_0 and activity_book_0 begin alike but hash to different labels.
            // Each reaches only its own equals check and returns its own id.
            case -1239648339: {
                if(tag.equals("layout/activity_book_detail_0")) {
                    return R.layout.activity_book_detail;
                }
                break;
            }
            case -1184415570: {
                if(tag.equals("layout/discount_type_coupon_window_0")) {
                    return R.layout.discount_type_coupon_window;
                }
                break;
            }
            case -1049101762: {
                if(tag.equals("layout/get_cash_activity_0")) {
                    return R.layout.get_cash_activity;
                }
                break;
            }
            case -1025052299: {
                if(tag.equals("layout/distribution_report_activity_0")) {
                    return R.layout.distribution_report_activity;
                }
                break;
            }
            case -971725978: {
                if(tag.equals("layout/pay_result_activity_0")) {
                    return R.layout.pay_result_activity;
                }
                break;
            }
            case -964551951: {
                if(tag.equals("layout/data_manage_order_view_0")) {
                    return R.layout.data_manage_order_view;
                }
                break;
            }
            case -951035985: {
                if(tag.equals("layout/add_bank_card_activity_0")) {
                    return R.layout.add_bank_card_activity;
                }
                break;
            }
            case -927145207: {
                if(tag.equals("layout/plan_manage_activity_0")) {
                    return R.layout.plan_manage_activity;
                }
                break;
            }
            case -851945764: {
                if(tag.equals("layout/marketing_manage_activity_0")) {
                    return R.layout.marketing_manage_activity;
                }
                break;
            }
            case -821623589: {
                if(tag.equals("layout/store_item_discount_0")) {
                    return R.layout.store_item_discount;
                }
                break;
            }
            // The id returned here is the same R.layout constant used as the goods_manage_activity
            // case label in getDataBinder, which is what lets a tag lead on to a binding.
            case -781664884: {
                if(tag.equals("layout/goods_manage_activity_0")) {
                    return R.layout.goods_manage_activity;
                }
                break;
            }
            case -636691398: {
                if(tag.equals("layout/brokerage_recharge_activity_0")) {
                    return R.layout.brokerage_recharge_activity;
                }
                break;
            }
            case -590197014: {
                if(tag.equals("layout/add_vip_card_activity_0")) {
                    return R.layout.add_vip_card_activity;
                }
                break;
            }
            case -561414282: {
                if(tag.equals("layout/add_coupon_activity_0")) {
                    return R.layout.add_coupon_activity;
                }
                break;
            }
            case -557612153: {
                if(tag.equals("layout/item_live_user_info_0")) {
                    return R.layout.item_live_user_info;
                }
                break;
            }
            case -549351783: {
                if(tag.equals("layout/vip_card_adapter_window_0")) {
                    return R.layout.vip_card_adapter_window;
                }
                break;
            }
            // base_title3_0 and base_title_0 differ by one character yet hash to unrelated labels.
            // Nearby strings do not give nearby hashes, so cases cannot be grouped by name.
            case -514073259: {
                if(tag.equals("layout/base_title3_0")) {
                    return R.layout.base_title3;
                }
                break;
            }
            case -381867190: {
                if(tag.equals("layout/activity_qrcode_0")) {
                    return R.layout.activity_qrcode;
                }
                break;
            }
            case -315852994: {
                if(tag.equals("layout/activity_discount_type_0")) {
                    return R.layout.activity_discount_type;
                }
                break;
            }
            case -293021483: {
                if(tag.equals("layout/report_form_activity_0")) {
                    return R.layout.report_form_activity;
                }
                break;
            }
            case -275117744: {
                if(tag.equals("layout/pay_popup_window_0")) {
                    return R.layout.pay_popup_window;
                }
                break;
            }
            case -196261612: {
                if(tag.equals("layout/coupon_activity_0")) {
                    return R.layout.coupon_activity;
                }
                break;
            }
            // Labels can be negative or positive because String.hashCode is a signed int computed
            // with wrapping arithmetic. This is the first non-negative label in the ascending run.
            case 17069579: {
                if(tag.equals("layout/add_vip_card_window_0")) {
                    return R.layout.add_vip_card_window;
                }
                break;
            }
            case 63597483: {
                if(tag.equals("layout/home_main_activity_0")) {
                    return R.layout.home_main_activity;
                }
                break;
            }
            case 121937573: {
                if(tag.equals("layout/activity_book_0")) {
                    return R.layout.activity_book;
                }
                break;
            }
            case 128562227: {
                if(tag.equals("layout/splash_activity_0")) {
                    return R.layout.splash_activity;
                }
                break;
            }
            case 128658580: {
                if(tag.equals("layout/delivery_manage_activity_0")) {
                    return R.layout.delivery_manage_activity;
                }
                break;
            }
            case 279612344: {
                if(tag.equals("layout/live_goods_window_0")) {
                    return R.layout.live_goods_window;
                }
                break;
            }
            case 286071232: {
                if(tag.equals("layout/activity_action_detail_0")) {
                    return R.layout.activity_action_detail;
                }
                break;
            }
            case 349469862: {
                if(tag.equals("layout/vip_card_detail_activity_0")) {
                    return R.layout.vip_card_detail_activity;
                }
                break;
            }
            case 414272267: {
                if(tag.equals("layout/coupon_pay_activity_0")) {
                    return R.layout.coupon_pay_activity;
                }
                break;
            }
            case 487289321: {
                if(tag.equals("layout/data_manage_goods_view_0")) {
                    return R.layout.data_manage_goods_view;
                }
                break;
            }
            case 608196888: {
                if(tag.equals("layout/order_detail_activity_0")) {
                    return R.layout.order_detail_activity;
                }
                break;
            }
            case 739544124: {
                if(tag.equals("layout/activity_ranking_0")) {
                    return R.layout.activity_ranking;
                }
                break;
            }
            case 783280307: {
                if(tag.equals("layout/update_password_activity_0")) {
                    return R.layout.update_password_activity;
                }
                break;
            }
            case 887678911: {
                if(tag.equals("layout/distribution_goods_activity_0")) {
                    return R.layout.distribution_goods_activity;
                }
                break;
            }
            case 925578169: {
                if(tag.equals("layout/order_detail_window_0")) {
                    return R.layout.order_detail_window;
                }
                break;
            }
            case 953249632: {
                if(tag.equals("layout/base_title_0")) {
                    return R.layout.base_title;
                }
                break;
            }
            case 955568137: {
                if(tag.equals("layout/detail_activity_0")) {
                    return R.layout.detail_activity;
                }
                break;
            }
            case 983736028: {
                if(tag.equals("layout/use_coupon_activity_0")) {
                    return R.layout.use_coupon_activity;
                }
                break;
            }
            // activity_live_choose_goods2_0 is checked here, and activity_live_choose_goods_0 is
            // checked under its own label further down. The two tags are never confused, because
            // equals compares the full string.
            case 1038633773: {
                if(tag.equals("layout/activity_live_choose_goods2_0")) {
                    return R.layout.activity_live_choose_goods2;
                }
                break;
            }
            case 1150666536: {
                if(tag.equals("layout/distribution_order_window_0")) {
                    return R.layout.distribution_order_window;
                }
                break;
            }
            // activity_action_add_0 and activity_action_0, found later, are separate tags with
            // separate hash labels. Each returns only its own layout id.
            case 1160645332: {
                if(tag.equals("layout/activity_action_add_0")) {
                    return R.layout.activity_action_add;
                }
                break;
            }
            case 1166271614: {
                if(tag.equals("layout/marketing_activity_0")) {
                    return R.layout.marketing_activity;
                }
                break;
            }
            case 1173069700: {
                if(tag.equals("layout/order_manage_activity_0")) {
                    return R.layout.order_manage_activity;
                }
                break;
            }
            case 1229313528: {
                if(tag.equals("layout/goods_type_update_dialog_0")) {
                    return R.layout.goods_type_update_dialog;
                }
                break;
            }
            // Each successful branch returns an R.layout field, not a literal, so the number comes
            // from the resource constants and never has to be kept in step by hand.
            case 1231711600: {
                if(tag.equals("layout/label_activity_0")) {
                    return R.layout.label_activity;
                }
                break;
            }
            case 1275913598: {
                if(tag.equals("layout/show_picture_activity_0")) {
                    return R.layout.show_picture_activity;
                }
                break;
            }
            case 1283100120: {
                if(tag.equals("layout/plan_manage_menu_window_0")) {
                    return R.layout.plan_manage_menu_window;
                }
                break;
            }
            case 1315795754: {
                if(tag.equals("layout/shop_detail_activity_0")) {
                    return R.layout.shop_detail_activity;
                }
                break;
            }
            case 1343176472: {
                if(tag.equals("layout/add_goods_norm_window_0")) {
                    return R.layout.add_goods_norm_window;
                }
                break;
            }
            case 1359972007: {
                if(tag.equals("layout/cash_activity_0")) {
                    return R.layout.cash_activity;
                }
                break;
            }
            case 1418521630: {
                if(tag.equals("layout/brokerage_activity_0")) {
                    return R.layout.brokerage_activity;
                }
                break;
            }
            case 1418978983: {
                if(tag.equals("layout/activity_live_choose_goods_0")) {
                    return R.layout.activity_live_choose_goods;
                }
                break;
            }
            case 1571947997: {
                if(tag.equals("layout/income_detail_activity_0")) {
                    return R.layout.income_detail_activity;
                }
                break;
            }
            case 1619799722: {
                if(tag.equals("layout/activity_choose_goods_0")) {
                    return R.layout.activity_choose_goods;
                }
                break;
            }
            case 1669459677: {
                if(tag.equals("layout/shopper_activity_0")) {
                    return R.layout.shopper_activity;
                }
                break;
            }
            case 1673386934: {
                if(tag.equals("layout/distribution_activity_0")) {
                    return R.layout.distribution_activity;
                }
                break;
            }
            case 1700410576: {
                if(tag.equals("layout/brokerage_detail_activity_0")) {
                    return R.layout.brokerage_detail_activity;
                }
                break;
            }
            // The login_activity tag is the worked example for this method: its hash selects this
            // case, equals confirms it, and R.layout.login_activity is returned.
            case 1714328027: {
                if(tag.equals("layout/login_activity_0")) {
                    return R.layout.login_activity;
                }
                break;
            }
            case 1727167479: {
                if(tag.equals("layout/income_activity_back_0")) {
                    return R.layout.income_activity_back;
                }
                break;
            }
            case 1730568786: {
                if(tag.equals("layout/goods_selector_activity_0")) {
                    return R.layout.goods_selector_activity;
                }
                break;
            }
            case 1743547642: {
                if(tag.equals("layout/goods_manage_type_window_0")) {
                    return R.layout.goods_manage_type_window;
                }
                break;
            }
            case 1744629082: {
                if(tag.equals("layout/add_goods_type_window_0")) {
                    return R.layout.add_goods_type_window;
                }
                break;
            }
            case 1745621589: {
                if(tag.equals("layout/setting_fragment_0")) {
                    return R.layout.setting_fragment;
                }
                break;
            }
            case 1776421203: {
                if(tag.equals("layout/activity_cash_out_history_0")) {
                    return R.layout.activity_cash_out_history;
                }
                break;
            }
            case 1789982377: {
                if(tag.equals("layout/bank_card_manage_activity_0")) {
                    return R.layout.bank_card_manage_activity;
                }
                break;
            }
            case 1851775986: {
                if(tag.equals("layout/activity_action_0")) {
                    return R.layout.activity_action;
                }
                break;
            }
            case 1936030926: {
                if(tag.equals("layout/employee_manage_activity_0")) {
                    return R.layout.employee_manage_activity;
                }
                break;
            }
            case 2040971601: {
                if(tag.equals("layout/new_msg_setting_activity_0")) {
                    return R.layout.new_msg_setting_activity;
                }
                break;
            }
            case 2055858631: {
                if(tag.equals("layout/add_goods_image_update_window_0")) {
                    return R.layout.add_goods_image_update_window;
                }
                break;
            }
            // activity_other_market_good_add2_0 ends in 2 before the _0 suffix, so it is a
            // separate tag from activity_other_market_good_add_0 checked earlier, not a second
            // index of it.
            case 2073490555: {
                if(tag.equals("layout/activity_other_market_good_add2_0")) {
                    return R.layout.activity_other_market_good_add2;
                }
                break;
            }
            case 2082395867: {
                if(tag.equals("layout/activity_other_market_good_detail_0")) {
                    return R.layout.activity_other_market_good_detail;
                }
                break;
            }
            // This is the last case. Any hash above its label, or any hash between labels, skips
            // every case and ends at return 0.
            case 2128715509: {
                if(tag.equals("layout/coupon_use_list_activity_0")) {
                    return R.layout.coupon_use_list_activity;
                }
                break;
            }
    }
    // Reached when no case label matched or a matched hash failed equals. 0 is this method's
    // not-found id, the same value returned for a null tag.
    return 0;
  }

  /**
   * Turns a small integer id into the name at that index of InnerBrLookup.sKeys, returning null
   * for any id outside the array. With the seven entries shown, 0 gives "_all", 1 gives "data", 6
   * gives "title", and both -1 and 7 give null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked because indexing out of range would throw
    // ArrayIndexOutOfBoundsException. Comparing against sKeys.length keeps the check right if
    // entries are added or removed.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used as a plain index, so entries must keep their positions. Inserting a name in
    // the middle would move every later id to a different string.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static holder for the key table. Java initialises it on first use, so the array is
   * built the first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name for id i. "_all" sits at 0, and the remaining six names follow in
     * alphabetical order, from "data" at 1 to "title" at 6.
     */
    static String[] sKeys = new String[] {
      "_all",
      "data",
      "discountEvent",
      "numberEvent",
      "position",
      "subTitle",
      "title"};
  }
}
