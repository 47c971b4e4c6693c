package com.mivaro.mobile.study.common.constant;

/**
 * <p/>
 * 工程基准参数
 */
public interface FunctionConstants {


	/** 游客 **/
	String VISITOR = "visitor"; // 游客

	/** 技术提供(管理员) **/
	String MANAGER = "1";

	/** 款台(收银员) **/
	String CASHIER = "3";

	/** 销售员  **/
	String SALES_PERSON = "2"; // 销售人员

	/** 库房(库管员) **/
	String LIBRARY_MANAGEMENT = "4";

	/** 采购(采购员) **/
	String PURCHASE = "5";

	/** 财务 **/
	String FINANCE = "6";


	/**
	 * Function ids run without gaps from 1000 to 1025, one per function. They are ints, unlike the
	 * role codes above, which are the strings 1 to 6.
	 */
	int FUNCTION_SHOP_PRODUCT_BROWSING = 1000;// 商品浏览
	int FUNCTION_SHOP_QUERY = 1001;// 商圈查询
	int FUNCTION_SHOP_ADD_SHOPCART = 1002;// 加入购物车
	int FUNCTION_SHOP_SUBMIT_ORDER = 1003;// 提交订单
	int FUNCTION_SHOP_REVIEW_ORDER = 1004;// 审核订单
	int FUNCTION_SHOP_PAY_ORDER = 1005;// 付款订单
	int FUNCTION_INVENTORY_CHECK = 1006;// 盘点
	int FUNCTION_INVENTORY_QUERY = 1007;// 库存查询
	int FUNCTION_PRICE_MANAGEMENT = 1008;// 价格管理
	int FUNCTION_SALES_DETAILS = 1009;// 销售明细
	int FUNCTION_SALES_BILLING = 1010;// 销售开单
	int FUNCTION_RETURN_RECORDS = 1011;// 退货记录
	int FUNCTION_COMMODITY_QUERY = 1012;// 商品查询
	int FUNCTION_STORES_MANAGEMENT = 1013;// 门店管理
	int FUNCTION_STAFF_MANAGEMENT = 1014;// 员工管理
	int FUNCTION_POS_MANGEMENT = 1015;// POS管理
	int FUNCTION_SHIFT_CLASSES = 1016;// 交接班
	int FUNCTION_CASH_REGISTER_STATISTICS = 1017;// 收银对账统计
	int FUNCTION_RECONCILIATION = 1018;// 对账
	int FUNCTION_ACCOUNT = 1019;// 账户
	int FUNCTION_SETTING = 1020;// 设置
	int FUNCTION_HEAD_PIC = 1021;// 头像点击
	int FUNCTION_REVIEW_FLOW_CHART = 1022;// 查询审核流程
	int FUNCTION_PURCHASE_ORDER = 1023;// 采购订单
	int FUNCTION_MAKE_UP_INVOICE = 1024;// 补开发票
	/**
	 * 1025 is the highest id in use. A new function takes the next free value, 1026, so that no
	 * two functions share an id.
	 */
	int FUNCTION_PAYMENT_ORDER = 1025;// 缴费订单

	/** 账户审核中 **/
	String ACCOUNT_REVIEWING = "account_Reviewing";// 账户审核中

	/** 门店审核中 **/
	String STORE_REVIEWING = "store_reviewing";// 门店审核中

	/** 账户审核失败 **/
	String ACCOUNT_REVIEW_FAIL = "account_review_fail";// 账户审核失败

	/** 门店审核失败 **/
	String STORE_REVIEW_FAIL = "store_review_fail";// 门店审核失败

	/** 门店审核通过 **/
	String STORE_REVIEW_SUCCESS = "store_review_success";

	/** 账号审核通过 但没有绑定门店 **/
	String ACCOUNT_REVIEW_SUCCESS_NO_STORES = "account_review_success_no_stores";

}
