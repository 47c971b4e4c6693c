/*
 * Drives a return-or-exchange screen for one order item. onCreate reads order and item codes from
 * the Intent and asks ReturnsPresenter for data; the request is chosen by the return-all flag, the
 * order type and the extended-warranty code. The presenter answers through the ReturnChangeView
 * callbacks, which fill the views and set shared state such as payAmount, count, maxCount,
 * isReturn and the install counts. The user then picks return or exchange mode, quantity, reason,
 * resale option, service counts and a remark. The confirm button checks these and opens a dialog
 * whose confirm runs confirmListener, which packs the state into a ReturnsBean and sends it by one
 * of three presenter calls. Most method bodies sit behind a PatchProxy check: a registered
 * replacement runs when isSupported is true, and the normal body runs otherwise.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.image.ImageLoader;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ExpandableListViewForScrollView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.RemarksInputFilter;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.PSCCart1ErrorView;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.ReturnMealExpandableAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ResponseReturnBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnsBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.PlatformReturnsQureyBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnMealQureyBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.ReturnsQureyBean;
import com.mivaro.mobile.pscassistant.workbench.order.custom.ModificationCountView;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.OrderDetailOrderInfoItem;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.ReturnsPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.ReturnChangeView;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderData;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.format.ReturnTextFormatter;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTChangeSuccessActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnSuccessActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.view.ItemSelectDialog;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.stockstatus.StockStatusUtils;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MSTReturnChangeActivity extends SuningActivity implements View.OnClickListener, ReturnChangeView {
	/**
	 * Redirect slot that the PatchProxy checks of this class read; each anonymous listener class
	 * declares its own slot.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Sent as both returnRepo and inventoryType. The resale dialog maps its first option to "1"
	 * and its second to "2", which match these two constants.
	 */
	private static String SECOND_SALE_YES = "1";
	private static String SECOND_SALE_NO = "2";
	/**
	 * orderFrom value: POS mode sends ORDER_FROM_POS together with the POS code, and any other
	 * mode sends ORDER_FROM_APP.
	 */
	private static String ORDER_FROM_APP = "1";
	private static String ORDER_FROM_POS = "0";
	/**
	 * Reason code picked in the reason dialog, "1" or "2". It stays null until the user picks one,
	 * and while null the confirm button refuses to go on unless isReturn is "1".
	 */
	private String returnReason;
	private ItemSelectDialog reasonDialog;
	private ItemSelectDialog secondSaleDialog;
	private ItemSelectDialog cancelServiceDialog;
	private String[] reasonOptions;
	private String[] yesNoOptions;
	private EditText remarkEdit;
	private String orderCode;
	private String orderItemCode;
	/**
	 * Single-item return data set by onReturnDataLoaded. Nothing in the platform or combination
	 * flows sets it, and the return button checks it for null before it recomputes the refund.
	 */
	private ReturnsQureyBean.ResultDataBean returnData;
	private String buyerPhone;
	private String returnMoneyWay;
	private ArrayList<OrderPayInfoBean> payInfo;
	private String orderType;
	private View returnHead1;
	private View returnHead2;
	private View returnDetailView;
	private View iconTextLayout;
	private TextView iconText;
	private ImageView goodsImage;
	private TextView goodsName;
	private boolean installBillShown;
	/**
	 * Install services that can be cancelled or dismantled. updateInstallViews sets it to
	 * installed plus cancellable in return mode and to installed only in exchange mode.
	 */
	private int serviceCount;
	/**
	 * Cancellable install count from the server string, or 0 when that string is empty or cannot
	 * be parsed.
	 */
	private int canCancelCount;
	/**
	 * Completed install count from the server string, or 0 when that string is empty or cannot be
	 * parsed.
	 */
	private int installedCount;
	private View remarkLayout;
	private String orderChannel;
	private ExpandableListViewForScrollView mealListView;
	/**
	 * Intent flag. When true, loading goes through submitReturnRecord and confirm sends every item
	 * of returnItems through refreshReturns.
	 */
	private boolean isReturnAll;
	/**
	 * Set by showReturnItems. In return-all mode, confirm reads the b2b order code from the first
	 * element.
	 */
	private List<ReturnMealQureyBean.DataBean.ReturnItemsBean> returnItems;
	private NewOrderDetailBean orderDetail;
	private TextView goodsCount;
	private TextView goodsPrice;
	private TextView salesTip;
	private PlatformReturnsQureyBean platformReturns;
	/**
	 * From platform data: "0" is a normal return, and "1" is a forced return. A forced return
	 * skips the reason prompt, shows the force dialog, and sends force "1" with reason "2".
	 */
	private String isReturn;
	private PSCCart1ErrorView errorView;
	private TextView offsetReturnTip;
	/**
	 * Price passed in the Intent. showPlatformData shows it as the goods price instead of a price
	 * from the response.
	 */
	private String unitPrice;
	/**
	 * 1 when the Intent carries an extended-warranty order code and 0 otherwise. With 1, data is
	 * loaded by that code and confirm skips the count checks.
	 */
	private int warrantyFlag;
	private View topTipLayout;
	private TextView topTipText;
	private String warrantyOrderCode;
	private LinearLayout installBillLayout;
	private RelativeLayout cancelServiceLayout;
	private TextView cancelServiceText;
	private RelativeLayout dismantleLayout;
	private ModificationCountView dismantleCountView;
	private TextView installedCountText;
	private LinearLayout cancelLayout;
	private ModificationCountView cancelCountView;
	private TextView toBeInstalledCountText;
	private TextView serviceTipText;
	private RelativeLayout serviceTipLayout;
	/**
	 * Install type. "1" or "3" shows the install bill based on counts, "2" or "4" shows only the
	 * cancel part plus a manufacturer tip, and any other value hides the bill.
	 */
	private String installFlag;
	private String factoryName;
	private String factoryPhone;
	private ImageView backImage;
	private TextView titleText;
	private OrderDetailOrderInfoItem productNameItem;
	private OrderDetailOrderInfoItem deliveryTimeItem;
	private OrderDetailOrderInfoItem operatorItem;
	private OrderDetailOrderInfoItem productCodeItem;
	private LinearLayout returnMoneyLayout;
	private EditText returnMoneyEdit;
	private TextView reasonText;
	private TextView secondSaleText;
	private TextView returnsRecordText;
	private TextView countText;
	private Button returnButton;
	private Button changeButton;
	private ImageButton subButton;
	private ImageButton addButton;
	private RelativeLayout reasonLayout;
	private RelativeLayout secondSaleLayout;
	private Button confirmButton;
	/**
	 * Upper bound for count, taken from the returnNum of whichever response loaded.
	 * calculateReturnMoney also divides by it.
	 */
	private int maxCount;
	/**
	 * Quantity being returned or exchanged. It starts at maxCount and the +/- buttons keep it
	 * between minCount and maxCount.
	 */
	private int count;
	/**
	 * Cap for the typed refund. A larger amount shows a toast while typing and stops the confirm
	 * button.
	 */
	private String payAmount;
	private int minCount = 1;
	/**
	 * True in return mode and false after the exchange button. It changes serviceCount, which
	 * count rows and tips show, which counts are sent, and which presenter call confirm uses.
	 */
	private boolean isReturnMode = true;
	/**
	 * Resale choice sent on confirm. It starts as "1", requestData resets it to SECOND_SALE_YES,
	 * and the resale dialog rewrites it.
	 */
	private String secondSale = "1";
	/**
	 * Whether service counts are sent and checked. The cancel-service dialog sets it, and
	 * updateInstallViews resets it to true whenever it shows the bill rows.
	 */
	private boolean cancelService = true;
	/**
	 * Runs as the confirm action of the dialogs that the confirm button opens, so it assumes that
	 * button's checks have passed. It rebuilds a ReturnsBean from the current fields each time.
	 */
	View.OnClickListener confirmListener = new View.OnClickListener() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onClick(View view) {
			if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28658, new Class[]{View.class}, Void.TYPE).isSupported) {
				ReturnsBean bean = new ReturnsBean();
				bean.setOrderCode(MSTReturnChangeActivity.this.orderCode);
				bean.setOrderItemCode(MSTReturnChangeActivity.this.orderItemCode);
				// The quantity goes out as a decimal string; for example, count 2 becomes "2".
				bean.setQuantity("" + MSTReturnChangeActivity.this.count);
				if (!TextUtils.isEmpty(MSTReturnChangeActivity.this.warrantyOrderCode)) {
					bean.setSpOrderItemCode(MSTReturnChangeActivity.this.warrantyOrderCode);
				}

				bean.setStoreCode(LoginSession.getStoreCode());
				// The reason is set only once one has been chosen. For a forced return it is
				// overwritten below.
				if (GeneralUtils.isNotNullOrZeroLenght(MSTReturnChangeActivity.this.returnReason)) {
					bean.setReason(MSTReturnChangeActivity.this.returnReason);
				}

				bean.setRemark(MSTReturnChangeActivity.this.remarkEdit.getText().toString().trim());
				if (PayUtils.isPosMode()) {
					bean.setOrderFrom(MSTReturnChangeActivity.ORDER_FROM_POS);
					bean.setPosCode(PayUtils.getPosCode(MSTReturnChangeActivity.this));
				} else {
					bean.setOrderFrom(MSTReturnChangeActivity.ORDER_FROM_APP);
				}

				if (GeneralUtils.isNotNullOrZeroLenght(MSTReturnChangeActivity.this.secondSale)) {
					bean.setReturnRepo(MSTReturnChangeActivity.this.secondSale);
					bean.setInventoryType(MSTReturnChangeActivity.this.secondSale);
				}

				// A forced return sends force "1" and always reason "2", whatever the reason field
				// holds, because the confirm button does not ask for a reason in that case.
				if ("1".equals(MSTReturnChangeActivity.this.isReturn)) {
					bean.setForce("1");
					bean.setReason("2");
				} else {
					bean.setForce("0");
				}

				int cancelCount;
				int teardownCount;
				// Service counts are sent only when there is install service and the user kept
				// cancelService. The cancel count goes only in return mode. Example: return mode
				// with cancel 1 and dismantle 2 sends cancelCount "1" and teardownCount "2".
				if (MSTReturnChangeActivity.this.serviceCount > 0 && MSTReturnChangeActivity.this.cancelService) {
					cancelCount = MSTReturnChangeActivity.this.cancelCountView.getCount();
					teardownCount = MSTReturnChangeActivity.this.dismantleCountView.getCount();
					if (MSTReturnChangeActivity.this.isReturnMode) {
						bean.setCancelCount("" + cancelCount);
					}

					bean.setTeardownCount("" + teardownCount);
				}

				bean.setCreateCode(LoginSession.getUserCode());
				bean.setBuyerName(MSTReturnChangeActivity.this.orderDetail.getBuyerName());
				bean.setBuyerPhone(MSTReturnChangeActivity.this.buyerPhone);
				// Return-all takes the b2b order code from the first combination entry of the
				// first item when that item has combination info, and from the item itself
				// otherwise.
				if (MSTReturnChangeActivity.this.isReturnAll) {
					if (GeneralUtils.isNotNullOrZeroSize(MSTReturnChangeActivity.this.returnItems.get(0).getCombinationItemInfo())) {
						bean.b2bOrderCode = MSTReturnChangeActivity.this.returnItems.get(0).getCombinationItemInfo().get(0).getB2bOrderCode();
					} else {
						bean.b2bOrderCode = MSTReturnChangeActivity.this.returnItems.get(0).getB2bOrderCode();
					}

					// comma-joined item codes of every returned item, combination items expanded
					String itemCodes = "";

					// Example: an item "a1" whose flag is not "1", then a combination item with
					// entries "b1" and "b2", builds ",a1,b1,b2". The inner for loop appends in its
					// update clause, which is why its body is empty.
					for (int index = 0; index < MSTReturnChangeActivity.this.returnItems.size(); ++index) {
						Iterator iterator;
						if ("1".equals(MSTReturnChangeActivity.this.returnItems.get(index).getCombinationFlag())) {
							for (iterator = MSTReturnChangeActivity.this.returnItems.get(index).getCombinationItemInfo().iterator(); iterator.hasNext(); itemCodes = itemCodes + "," + ((ReturnMealQureyBean.DataBean.ReturnItemsBean.CombinationItemInfoBean) iterator.next()).getOrderItemCode()) {
							}
						} else {
							itemCodes = itemCodes + "," + MSTReturnChangeActivity.this.returnItems.get(index).getOrderItemCode();
						}
					}

					// Strips the leading comma, so ",a1,b1,b2" becomes "a1,b1,b2". With no codes
					// the string stays "".
					if (GeneralUtils.isNotNullOrZeroLenght(itemCodes) && itemCodes.length() > 1) {
						itemCodes = itemCodes.substring(1);
					}

					bean.orderItemCodes = itemCodes;
					((ReturnsPresenter) MSTReturnChangeActivity.this.presenter).refreshReturns(bean);
				} else if (MSTReturnChangeActivity.this.isReturnMode) {
					bean.setCreateCode(LoginSession.getUserCode());

					try {
						bean.setPayAmount(MSTReturnChangeActivity.this.returnMoneyEdit.getText().toString().trim());
					} catch (Exception e) {
						SuningLog.e(this, e);
					}

					((ReturnsPresenter) MSTReturnChangeActivity.this.presenter).submitReturns(bean);
				} else {
					// Exchange mode sends the user code and goes through queryReturns. No amount
					// is sent, because the amount row is hidden in this mode.
					bean.setUserCode(LoginSession.getUserCode());
					((ReturnsPresenter) MSTReturnChangeActivity.this.presenter).queryReturns(bean);
				}
			}

		}
	};
	/**
	 * Only warns: it does not change the typed text, so the confirm button repeats the same check
	 * before it submits.
	 */
	private TextWatcher moneyWatcher = new TextWatcher() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 28659, new Class[]{Editable.class}, Void.TYPE).isSupported) {
				try {
					// Example: with payAmount "100", typing "100.5" shows the over-pay toast. Any
					// parse exception is logged and no toast is shown.
					if (GeneralUtils.parseDouble(editable.toString()) > GeneralUtils.parseDouble(MSTReturnChangeActivity.this.payAmount)) {
						MSTReturnChangeActivity.this.displayToast(MSTReturnChangeActivity.this.getString(R.string.return_change_over_paymoney));
					}
				} catch (Exception e) {
					SuningLog.e(this, e);
				}

			}
		}
	};


	@Override
	public BasePresenter createPresenter() {
		// Delegates to newPresenter, so the presenter is a ReturnsPresenter. Every cast of
		// presenter in this class relies on that.
		return this.newPresenter();
	}

	@Override
	public void onCreate(Bundle bundle) {
		if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28627, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			super.onCreate(bundle);
			this.setContentView(R.layout.activity_mstreturn_change, R.color.pub_color_545266);
			// initViews must run before initData, because initData writes to remarkEdit and
			// requestData sets texts on the views found there. bindListeners runs last, once the
			// state is loaded.
			this.initViews();
			this.initData();
			this.bindListeners();
		}
	}

	/**
	 * Finds every view this class uses. All other methods assume these fields are already set.
	 */
	private void initViews() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28628, new Class[0], Void.TYPE).isSupported) {
			this.backImage = (ImageView)this.findViewById(R.id.iv_back);
			this.titleText = (TextView)this.findViewById(R.id.tv_title);
			this.returnsRecordText = (TextView)this.findViewById(R.id.returns_record);
			this.mealListView = (ExpandableListViewForScrollView)this.findViewById(R.id.fast_list);
			this.productNameItem = (OrderDetailOrderInfoItem)this.findViewById(R.id.return_change_product_name);
			this.deliveryTimeItem = (OrderDetailOrderInfoItem)this.findViewById(R.id.return_change_delivery_time);
			this.productCodeItem = (OrderDetailOrderInfoItem)this.findViewById(R.id.return_change_product_code);
			this.operatorItem = (OrderDetailOrderInfoItem)this.findViewById(R.id.return_change_operator);
			this.returnMoneyLayout = (LinearLayout)this.findViewById(R.id.ll_return_change_return_money);
			this.returnMoneyEdit = (EditText)this.findViewById(R.id.tv_return_change_return_money);
			this.reasonText = (TextView)this.findViewById(R.id.tv_return_change_return_reason);
			this.secondSaleText = (TextView)this.findViewById(R.id.tv_return_change_second_sale);
			this.returnButton = (Button)this.findViewById(R.id.btn_return_pro);
			this.changeButton = (Button)this.findViewById(R.id.btn_change_pro);
			this.subButton = (ImageButton)this.findViewById(R.id.ib_sub_pro);
			this.addButton = (ImageButton)this.findViewById(R.id.ib_add_pro);
			this.countText = (TextView)this.findViewById(R.id.tv_pro_count);
			this.remarkEdit = (EditText)this.findViewById(R.id.returns_remark);
			this.remarkLayout = this.findViewById(R.id.ll_return_remark);
			this.reasonLayout = (RelativeLayout)this.findViewById(R.id.rl_retutn_reason);
			this.secondSaleLayout = (RelativeLayout)this.findViewById(R.id.rl_is_second_sale);
			this.confirmButton = (Button)this.findViewById(R.id.btn_return_change_confirm);
			this.returnHead1 = this.findViewById(R.id.ly_return_head1);
			this.returnHead2 = this.findViewById(R.id.ly_return_head2);
			this.returnDetailView = this.findViewById(R.id.ly_return_detail_data);
			this.iconTextLayout = this.findViewById(R.id.ll_icon_text);
			this.iconText = (TextView)this.findViewById(R.id.tv_icon_text);
			this.goodsImage = (ImageView)this.findViewById(R.id.img_return_details);
			this.goodsName = (TextView)this.findViewById(R.id.goods_name);
			this.goodsPrice = (TextView)this.findViewById(R.id.goods_price);
			this.goodsCount = (TextView)this.findViewById(R.id.goods_count);
			this.salesTip = (TextView)this.findViewById(R.id.sales_tip);
			this.errorView = (PSCCart1ErrorView)this.findViewById(R.id.single_pricing_error_view);
			this.offsetReturnTip = (TextView)this.findViewById(R.id.tv_offset_return_tip);
			this.topTipLayout = this.findViewById(R.id.ll_top_return_code_tip);
			this.topTipText = (TextView)this.findViewById(R.id.tv_top_tip);
			this.installBillLayout = (LinearLayout)this.findViewById(R.id.ll_install_bill);
			this.cancelServiceLayout = (RelativeLayout)this.findViewById(R.id.rl_is_cancel_service);
			this.cancelServiceText = (TextView)this.findViewById(R.id.tv_is_cancel_service);
			this.dismantleLayout = (RelativeLayout)this.findViewById(R.id.ll_dismantle);
			this.dismantleCountView = (ModificationCountView)this.findViewById(R.id.mc_dismantle_count);
			this.installedCountText = (TextView)this.findViewById(R.id.tv_installed_count);
			this.cancelLayout = (LinearLayout)this.findViewById(R.id.ll_cancle);
			this.cancelCountView = (ModificationCountView)this.findViewById(R.id.mc_cancle_count);
			this.toBeInstalledCountText = (TextView)this.findViewById(R.id.tv_to_be_installed_count);
			this.serviceTipLayout = (RelativeLayout)this.findViewById(R.id.rl_service_tip);
			this.serviceTipText = (TextView)this.findViewById(R.id.tv_service_tip);
		}
	}

	private void initData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28629, new Class[0], Void.TYPE).isSupported) {
			if (this.getIntent() != null) {
				// The order detail bean must be present. The next lines read the order code,
				// channel, buyer phone and pay info from it.
				this.orderDetail = (NewOrderDetailBean)this.getIntent().getParcelableExtra("order_detail_bean");
				this.orderCode = this.orderDetail.getOrderCode();
				this.orderItemCode = this.getIntent().getStringExtra("order_item_code");
				this.returnMoneyWay = this.getIntent().getStringExtra("order_return_money_way");
				this.orderChannel = this.orderDetail.getOrderChannel();
				this.buyerPhone = this.orderDetail.getBuyerPhone();
				this.isReturnAll = this.getIntent().getBooleanExtra("order_return_all_flag", false);
				this.payInfo = this.orderDetail.getPayInfo();
				this.orderType = this.getIntent().getStringExtra("order_type");
				this.unitPrice = this.getIntent().getStringExtra("unit_price");
				this.warrantyOrderCode = this.getIntent().getStringExtra("auto_extended_warranty_order_code");
				// Example: a non-empty warranty code gives warrantyFlag 1, and null or "" gives 0.
				this.warrantyFlag = TextUtils.isEmpty(this.warrantyOrderCode) ? 0 : 1;
				// Applies RemarksInputFilter built with 100 to the remark field.
				this.remarkEdit.setFilters(new InputFilter[]{new RemarksInputFilter(100)});
			}

			// Hides all sections first, so only the views that the chosen response branch turns on
			// become visible.
			this.hideAllViews();
			this.requestData();
		}
	}

	private void requestData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28631, new Class[0], Void.TYPE).isSupported) {
			// Code sent to cancelReturn for every path below. Only the warranty branch replaces
			// the item code with the warranty order code.
			String recordItemCode = this.orderItemCode;
			// Order of checks: return-all, then order type "1" (combination), then type "0"
			// (single item), then the warranty code. Any other case makes no load request and only
			// calls cancelReturn.
			if (this.isReturnAll) {
				((ReturnsPresenter) this.presenter).submitReturnRecord(this.orderCode, LoginSession.getStoreCode(), this.orderItemCode);
			} else if ("1".equals(this.orderType)) {
				((ReturnsPresenter) this.presenter).queryReturnMeal(this.orderCode, this.orderItemCode);
			} else {
				// For order type "0" the single-item sections are shown before the data arrives,
				// and onReturnDataLoaded fills them.
				if ("0".equals(this.orderType)) {
					this.returnHead2.setVisibility(View.VISIBLE);
					this.returnDetailView.setVisibility(View.VISIBLE);
					this.confirmButton.setVisibility(View.VISIBLE);
					((ReturnsPresenter) this.presenter).queryReturnRecord(this.orderCode, this.orderItemCode);
				} else if (this.warrantyFlag == 1) {
					((ReturnsPresenter) this.presenter).queryReturnMeal(this.orderCode, this.warrantyOrderCode);
					recordItemCode = this.warrantyOrderCode;
				}

			}
			((ReturnsPresenter) this.presenter).cancelReturn(recordItemCode, this.orderCode);
			// Default state: resale set to the first yes/no option, and the reason showing a grey
			// placeholder until one is picked.
			this.yesNoOptions = new String[]{this.getString(R.string.return_change_yes), this.getString(R.string.return_change_no)};
			this.titleText.setText(this.getString(R.string.return_change_title));
			this.reasonText.setText(this.getString(R.string.return_change_select));
			this.reasonText.setTextColor(this.getResources().getColor(R.color.pub_color_bbbbbb));
			// Showing yesNoOptions[0] while storing SECOND_SALE_YES keeps the label in step with
			// the value the resale dialog would store for position 0.
			this.secondSaleText.setText(this.yesNoOptions[0]);
			this.secondSale = SECOND_SALE_YES;
		}
	}

	private void bindListeners() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28632, new Class[0], Void.TYPE).isSupported) {
			this.backImage.setOnClickListener(this);
			this.returnsRecordText.setOnClickListener(this);
			this.returnButton.setOnClickListener(this);
			this.changeButton.setOnClickListener(this);
			this.subButton.setOnClickListener(this);
			this.addButton.setOnClickListener(this);
			this.reasonLayout.setOnClickListener(this);
			this.secondSaleLayout.setOnClickListener(this);
			// Number keyboard that allows decimals; the filter below still limits the form of the
			// text.
			this.returnMoneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			// a leading "." becomes "0.", and at most two decimal places are accepted
			this.returnMoneyEdit.setFilters(new InputFilter[]{new InputFilter() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					// Under the Android InputFilter contract, returning null keeps the typed
					// source as it is, and returning "" drops it.
					PatchProxyResult result = PatchProxy.proxy(new Object[]{source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)}, this, changeQuickRedirect, false, 28657, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
					CharSequence filtered;
					if (result.isSupported) {
						filtered = (CharSequence) result.result;
					} else if (TextUtils.equals(source, ".") && dest != null && dest.toString().length() == 0) {
						filtered = "0.";
					} else {
						// Example: when dest is "12.34" the dot is at index 2 and ".34" has length
						// 3, so the new input is dropped. Text with fewer than two decimals
						// passes.
						if (dest != null && dest.toString().contains(".")) {
							int dotIndex = dest.toString().indexOf(".");
							if (dest.toString().substring(dotIndex).length() == 3) {
								return "";
							}
						}

						filtered = null;
					}
					return filtered;
				}
			}});
			this.returnMoneyEdit.addTextChangedListener(this.moneyWatcher);
			// Checks in order: a reason (unless forced), then the amount against payAmount, then
			// the service counts. It then opens the warranty or normal confirm dialog.
			this.confirmButton.setOnClickListener(new View.OnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onClick(View view) {
					if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28664, new Class[]{View.class}, Void.TYPE).isSupported) {
						// A reason is required unless isReturn is "1", the forced case that sends
						// reason "2" itself.
						if (!"1".equals(MSTReturnChangeActivity.this.isReturn) && TextUtils.isEmpty(MSTReturnChangeActivity.this.returnReason)) {
							MSTReturnChangeActivity.this.displayToast(MSTReturnChangeActivity.this.getString(R.string.return_change_please_choose_reason));
						} else {
							try {
								// A typed amount above payAmount stops here. A parse exception is
								// logged and the check is skipped.
								if (GeneralUtils.parseDouble(MSTReturnChangeActivity.this.returnMoneyEdit.getText().toString()) > GeneralUtils.parseDouble(MSTReturnChangeActivity.this.payAmount)) {
									MSTReturnChangeActivity.this.displayToast(MSTReturnChangeActivity.this.getString(R.string.return_change_over_paymoney));
									return;
								}
							} catch (Exception e) {
								SuningLog.e(this, e);
							}

							// Warranty returns go straight to their dialog without the
							// service-count checks.
							if (MSTReturnChangeActivity.this.warrantyFlag == 1) {
								MSTReturnChangeActivity.this.showWarrantyConfirmDialog();
							} else {
								int cancelCount;
								int teardownCount;
								// In return mode, cancel plus dismantle must not exceed count; for
								// example, count 2 with cancel 1 and dismantle 2 gives 3 and is
								// refused. In exchange mode only dismantle is compared.
								if (MSTReturnChangeActivity.this.serviceCount > 0 && MSTReturnChangeActivity.this.cancelService) {
									cancelCount = MSTReturnChangeActivity.this.cancelCountView.getCount();
									teardownCount = MSTReturnChangeActivity.this.dismantleCountView.getCount();
									if (MSTReturnChangeActivity.this.isReturnMode) {
										if (cancelCount + teardownCount > MSTReturnChangeActivity.this.count) {
											MSTReturnChangeActivity.this.displayToast(MSTReturnChangeActivity.this.getString(R.string.cancle_count_cant_gt_return_count));
											return;
										}
									} else if (teardownCount > MSTReturnChangeActivity.this.count) {
										MSTReturnChangeActivity.this.displayToast(MSTReturnChangeActivity.this.getString(R.string.cancle_count_cant_gt_return_count));
										return;
									}
								}

								MSTReturnChangeActivity.this.showConfirmDialog();
							}
						}

					}
				}
			});
			// Records a click statistic each time the refund field gains focus.
			this.returnMoneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf((byte)(hasFocus?1:0))}, this, changeQuickRedirect, false, 28665, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
						if (hasFocus) {
							StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_MONEY_INPUT);
						}

					}
				}
			});
			// Records a separate statistic for return and exchange mode when the remark field
			// gains focus.
			this.remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf((byte)(hasFocus?1:0))}, this, changeQuickRedirect, false, 28666, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
						if (hasFocus) {
							if (MSTReturnChangeActivity.this.isReturnMode) {
								StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_RETURN_REMARK);
							} else {
								StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_CHANGE_REMARK);
							}
						}

					}
				}
			});
			this.cancelServiceLayout.setOnClickListener(this);
			// The dismantle and cancel count views each record one statistic when the count
			// becomes "0" and another for any other value.
			this.dismantleCountView.setOnCountChangeListener(new ModificationCountView.OnCountChangeListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onCountChanged(String value) {
					if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 28667, new Class[]{String.class}, Void.TYPE).isSupported) {
						if ("0".equals(value)) {
							StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_DISMANTLE_COUNT_ZERO);
						} else {
							StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_DISMANTLE_COUNT_OTHER);
						}

					}
				}
			});
			this.cancelCountView.setOnCountChangeListener(new ModificationCountView.OnCountChangeListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onCountChanged(String value) {
					if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 28668, new Class[]{String.class}, Void.TYPE).isSupported) {
						if ("0".equals(value)) {
							StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_CANCEL_COUNT_ZERO);
						} else {
							StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_CANCEL_COUNT_OTHER);
						}

					}
				}
			});
		}
	}

	/**
	 * Used only for warranty returns. The cancel listener has an empty body, and confirm runs
	 * confirmListener.
	 */
	private void showWarrantyConfirmDialog() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28633, new Class[0], Void.TYPE).isSupported) {
			this.displayDialog("", this.getString(R.string.return_change_confirm_return), this.getString(R.string.pub_cancel), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			}, this.getString(R.string.pub_confirm), this.confirmListener);
		}
	}

	/**
	 * A forced return gets the force-commit text and button. Otherwise the message depends on the
	 * mode, and in every case the confirm button runs confirmListener.
	 */
	private void showConfirmDialog() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28634, new Class[0], Void.TYPE).isSupported) {
			if ("1".equals(this.isReturn)) {
				this.displayDialog("", this.getString(R.string.return_change_force_commit_text), this.getString(R.string.pub_cancel), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				}, this.getString(R.string.return_change_force_commit), this.confirmListener);
			} else {
				this.displayDialog("", this.isReturnMode ? this.getString(R.string.return_change_confirm_return) : this.getString(R.string.return_change_confirm_commit_change), this.getString(R.string.pub_cancel), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				}, this.getString(R.string.pub_confirm), this.confirmListener);
			}

		}
	}

	/**
	 * Fills the goods card from platformReturns. It is called only at the end of
	 * onPlatformDataLoaded after the null checks, so resultData is not null here.
	 */
	private void showPlatformData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28635, new Class[0], Void.TYPE).isSupported) {
			PlatformReturnsQureyBean.ResultObject resultData = this.platformReturns.getResultData();
			int warrantyMode;
			if (this.warrantyFlag == 1) {
				warrantyMode = 1;
			} else {
				warrantyMode = 0;
			}

			// For warranty returns the tip layout is shown with its text left as it is. Otherwise
			// the layout is shown with the server's return tips when present and hidden when they
			// are empty.
			if (warrantyMode != 0) {
				this.topTipLayout.setVisibility(View.VISIBLE);
			} else if (!TextUtils.isEmpty(this.platformReturns.getResultData().getReturnTips())) {
				this.topTipLayout.setVisibility(View.VISIBLE);
				this.topTipText.setText(this.platformReturns.getResultData().getReturnTips());
			} else {
				this.topTipLayout.setVisibility(View.GONE);
			}

			if (GeneralUtils.isNotNullOrZeroLenght(resultData.getImageUrl())) {
				// Loads the picture at 400 by 400 through getSpellImageUrl, with default_backgroud
				// as the placeholder.
				ImageLoader.getInstance().loadImage(this, ImageURIBuilder.getSpellImageUrl(resultData.getImageUrl(), "400", "400"), this.goodsImage, R.mipmap.default_backgroud);
			}

			this.goodsName.setText(StockStatusUtils.nullToEmpty(resultData.getCmmdtyName()));
			this.goodsPrice.setText(this.getString(R.string.mining_sales_order_item_price, new Object[]{SuningTextUtil.getTwoDecimal(StockStatusUtils.nullToEmpty(this.unitPrice))}));
			this.goodsCount.setText(StockStatusUtils.nullToEmpty("" + resultData.getQuantity()));
			// Warranty returns show the IMEI as a bar-code line when it is present. Other returns
			// show the joined property values.
			if (warrantyMode != 0) {
				String imei = resultData.getImei();
				if (!TextUtils.isEmpty(imei)) {
					String barCode = this.getString(R.string.goods_bar_code, new Object[]{imei});
					this.salesTip.setText(barCode);
				}
			} else if (GeneralUtils.isNotNullOrZeroSize(resultData.getProperty())) {
				this.salesTip.setText(ReturnTextFormatter.joinProductValues(resultData.getProperty()));
			}

			this.updateCouponsDisplay(resultData.getDiscountAmount());
		}
	}

	/**
	 * Combination-order flow, which allows returns only: the exchange button and the amount row
	 * are hidden. payAmount comes from this response, and every group is expanded so that all
	 * items are listed.
	 */
	@Override
	public void showReturnItems(ReturnMealQureyBean bean) {
		if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28637, new Class[]{ReturnMealQureyBean.class}, Void.TYPE).isSupported) {
			this.mealListView.setVisibility(View.VISIBLE);
			this.returnDetailView.setVisibility(View.VISIBLE);
			this.confirmButton.setVisibility(View.VISIBLE);
			this.changeButton.setVisibility(View.GONE);
			this.findViewById(R.id.ll_return_amount).setVisibility(View.GONE);
			this.remarkLayout.setVisibility(View.VISIBLE);
			ReturnMealQureyBean.DataBean data = bean.getData();
			this.payAmount = data.getPayAmount();
			// Setting this text fires moneyWatcher. It is the same value as payAmount, so no toast
			// appears.
			this.returnMoneyEdit.setText(SuningTextUtil.getTwoDecimal(data.getPayAmount()));
			this.updateCouponsDisplay(data.getDiscountAmount());
			this.returnItems = data.getReturnItems();
			ReturnMealExpandableAdapter adapter = new ReturnMealExpandableAdapter(this.returnItems, this);
			this.mealListView.setAdapter(adapter);

			for (int group = 0; group < adapter.getGroupCount(); ++group) {
				this.mealListView.expandGroup(group);
			}
		}

	}

	/**
	 * Single-item flow, called from onReturnDataLoaded after payAmount is set. count starts equal
	 * to maxCount, so the decrement is the only way to lower it.
	 */
	private void showReturnData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28638, new Class[0], Void.TYPE).isSupported) {
			this.remarkLayout.setVisibility(View.VISIBLE);
			this.productNameItem.setContent(this.returnData.getCmmdtyName());
			this.deliveryTimeItem.setContent(this.returnData.getOutTime());
			// The operator is shown as name(phone), the same form that onChangeResult passes on.
			this.operatorItem.setContent(this.returnData.getUserName() + "(" + this.returnData.getUserTelephone() + ")");
			this.productCodeItem.setContent(this.returnData.getImei());
			this.maxCount = GeneralUtils.parseInt(this.returnData.getReturnNum());
			this.count = this.maxCount;
			this.countText.setText("" + this.count);

			try {
				// The refund is prefilled as sellPrice times count; for example, 49.9 times 2
				// gives 99.8 before formatting.
				this.returnMoneyEdit.setText(SuningTextUtil.getTwoDecimal("" + this.returnData.getSellPrice() * this.count));
			} catch (Exception e) {
				SuningLog.e(this, e);
			}

			// The decrement is disabled when maxCount already equals minCount (1), and for order
			// type "1".
			if (this.maxCount == this.minCount || "1".equals(this.orderType)) {
				this.subButton.setEnabled(false);
				this.subButton.setImageResource(R.drawable.psc_stan_sub_no);
			}

			// Items whose isExchange is "1" cannot be exchanged, so the exchange button is hidden.
			if ("1".equals(this.returnData.getIsExchange())) {
				this.changeButton.setVisibility(View.GONE);
			} else {
				this.changeButton.setVisibility(View.VISIBLE);
			}

			this.updateCouponsDisplay(this.returnData.getDiscountAmount());
			this.installFlag = this.returnData.getInstallFlag();
			this.factoryName = this.returnData.getFactoryName();
			this.factoryPhone = this.returnData.getFactoryPhone();
			this.updateServiceCounts(this.returnData.getCanCancelCount(), this.returnData.getCompServerCount());
		}

	}

	/**
	 * Parses both counts with a fallback of 0. Each count view then ends with count 0 and a
	 * maximum equal to its parsed value, so nothing is sent until the user raises it.
	 */
	private void updateServiceCounts(String cancelCountText, String installedCountValue) {
		if (!PatchProxy.proxy(new Object[]{cancelCountText, installedCountValue}, this, changeQuickRedirect, false, 28639, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			if (TextUtils.isEmpty(cancelCountText)) {
				this.canCancelCount = 0;
			} else {
				try {
					this.canCancelCount = GeneralUtils.parseInt(cancelCountText);
				} catch (Exception e) {
					this.canCancelCount = 0;
				}
			}

			if (TextUtils.isEmpty(installedCountValue)) {
				this.installedCount = 0;
			} else {
				try {
					this.installedCount = GeneralUtils.parseInt(installedCountValue);
				} catch (Exception e) {
					this.installedCount = 0;
				}
			}

			this.cancelCountView.setCount(this.canCancelCount);
			this.cancelCountView.setMaxCount(this.canCancelCount);
			this.cancelCountView.setCount(0);
			this.dismantleCountView.setCount(this.installedCount);
			this.dismantleCountView.setMaxCount(this.installedCount);
			this.dismantleCountView.setCount(0);
			// The labels are the resource text with the number appended; for example, installed 2
			// gives the installed_count text followed by "2".
			this.installedCountText.setText(this.getString(R.string.installed_count) + this.installedCount);
			this.toBeInstalledCountText.setText(this.getString(R.string.to_be_installed_count) + this.canCancelCount);
			this.updateInstallViews();
		}

	}

	/**
	 * Called after loading and on each mode switch. Example: installed 2 and cancellable 1 give
	 * serviceCount 3 in return mode and 2 in exchange mode.
	 */
	private void updateInstallViews() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28640, new Class[0], Void.TYPE).isSupported) {
			if (this.isReturnMode) {
				this.serviceCount = this.installedCount + this.canCancelCount;
			} else {
				this.serviceCount = this.installedCount;
			}

			// Install flags "2" and "4" only offer cancelling pending installs. Dismantling is
			// left to the manufacturer, whose name and phone are added to the tip when the phone
			// is known.
			if (!"1".equals(this.installFlag) && !"3".equals(this.installFlag)) {
				if (!"2".equals(this.installFlag) && !"4".equals(this.installFlag)) {
					this.installBillShown = false;
					this.showInstallBill(this.installBillShown);
					this.serviceTipLayout.setVisibility(View.GONE);
				} else {
					// The cancel row shows only when something can be cancelled, and the dismantle
					// row stays hidden.
					if (this.canCancelCount > 0) {
						this.cancelService = true;
						this.cancelServiceText.setText("");
						this.installBillLayout.setVisibility(View.VISIBLE);
						this.cancelLayout.setVisibility(View.VISIBLE);
						this.dismantleLayout.setVisibility(View.GONE);
					} else {
						this.installBillLayout.setVisibility(View.GONE);
					}

					this.serviceTipLayout.setVisibility(View.VISIBLE);
					if (TextUtils.isEmpty(this.factoryPhone)) {
						this.serviceTipText.setText("如需拆机请联系厂家");
					} else {
						this.serviceTipText.setText("如需拆机请联系厂家，厂家名称：" + this.factoryName + "，厂家电话：" + this.factoryPhone);
					}
				}
			} else {
				// Install flags "1" and "3": the bill shows when serviceCount is above 0. Its
				// cancel row needs cancellable installs in return mode, and its dismantle row
				// needs completed installs.
				if (this.serviceCount > 0) {
					this.installBillShown = true;
					this.cancelServiceText.setText("");
					this.cancelService = true;
					this.showInstallBill(this.installBillShown);
					if (this.canCancelCount > 0 && this.isReturnMode) {
						this.cancelLayout.setVisibility(View.VISIBLE);
					} else {
						this.cancelLayout.setVisibility(View.GONE);
					}

					if (this.installedCount > 0) {
						this.dismantleLayout.setVisibility(View.VISIBLE);
					} else {
						this.dismantleLayout.setVisibility(View.GONE);
					}
				} else {
					this.installBillShown = false;
					this.showInstallBill(this.installBillShown);
				}

				// The fixed tip for these flags shows only in exchange mode.
				if (this.isReturnMode) {
					this.serviceTipLayout.setVisibility(View.GONE);
				} else {
					this.serviceTipLayout.setVisibility(View.VISIBLE);
					this.serviceTipText.setText("换货拆机后可在订单详情的售后服务里重新创建安装单");
				}
			}

		}
	}

	/**
	 * With show true, the dismantle and cancel rows follow cancelService, and the cancel row also
	 * needs return mode. With show false, only the outer bill layout is hidden, and the inner rows
	 * keep their visibility.
	 */
	private void showInstallBill(boolean show) {
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(show?1:0))}, this, changeQuickRedirect, false, 28641, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			if (show) {
				this.installBillLayout.setVisibility(View.VISIBLE);
				if (this.cancelService) {
					this.dismantleLayout.setVisibility(View.VISIBLE);
					if (this.isReturnMode) {
						this.cancelLayout.setVisibility(View.VISIBLE);
					} else {
						this.cancelLayout.setVisibility(View.GONE);
					}
				} else {
					this.cancelLayout.setVisibility(View.GONE);
					this.dismantleLayout.setVisibility(View.GONE);
				}
			} else {
				this.installBillLayout.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Shows the coupon tip only for a discount above 0; for example, "5" shows the tip with the
	 * formatted amount. This method never hides the tip, so the exchange button hides it itself.
	 */
	private void updateCouponsDisplay(String discountAmount) {
		if (!PatchProxy.proxy(new Object[]{discountAmount}, this, changeQuickRedirect, false, 28642, new Class[]{String.class}, Void.TYPE).isSupported) {
			double discount;
			try {
				discount = GeneralUtils.parseDouble(discountAmount);
			} catch (Exception e) {
				SuningLog.e(TAG, "updateCouponsDisplay: " + e);
				discount = 0.0D;
			}

			if (discount > 0.0D) {
				String twoDecimal = SuningTextUtil.getTwoDecimal(discountAmount);
				this.offsetReturnTip.setVisibility(View.VISIBLE);
				this.offsetReturnTip.setText(this.getString(R.string.return_coupons_tip, new Object[]{twoDecimal}));
			}

		}
	}

	/**
	 * Refund share for a quantity. Example: amount "300", maxCount 3 and quantity 2 give 300 / 3 *
	 * 2 = 200.0, which goes to getTwoDecimal.
	 */
	private String calculateReturnMoney(int quantity, String amount) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(quantity), amount}, this, changeQuickRedirect, false, 28643, new Class[]{Integer.TYPE, String.class}, String.class);
		String money;
		if (result.isSupported) {
			money = (String) result.result;
		} else {
			double total;
			try {
				total = GeneralUtils.parseDouble(amount);
			} catch (NumberFormatException e) {
				SuningLog.e(TAG, "calculateReturnMoney: " + e);
				total = 0.0D;
			}

			// Any quantity, maxCount or amount that is zero or less gives "0.00", and an amount
			// that cannot be parsed is treated as 0. This also avoids dividing by a zero maxCount.
			money = quantity > 0 && this.maxCount > 0 && total > 0.0D ? SuningTextUtil.getTwoDecimal("" + total / this.maxCount * quantity) : "0.00";
		}
		return money;
	}

	public ReturnsPresenter newPresenter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28644, new Class[0], ReturnsPresenter.class);
		return result.isSupported ? (ReturnsPresenter) result.result : new ReturnsPresenter(this);
	}

	/**
	 * Handles the shared click listener for back, the mode buttons, the +/- buttons, the three
	 * dialogs and the record link. Each branch also records a click statistic.
	 */
	@Override
	public void onClick(View view) {
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28645, new Class[]{View.class}, Void.TYPE).isSupported) {
			switch (view.getId()) {
			case R.id.iv_back:
				this.finish();
				StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_BACK);
				break;
			// Switches to exchange mode: it hides the refund row and the coupon tip. isReturnMode
			// is cleared before updateInstallViews, so serviceCount uses installed installs only.
			case R.id.btn_change_pro:
				this.returnButton.setBackgroundResource(R.drawable.shape_gray_btn_bg);
				this.changeButton.setBackgroundResource(R.drawable.shape_orange_btn_bg);
				this.returnButton.setTextColor(this.getResources().getColor(R.color.pub_color_545266));
				this.changeButton.setTextColor(this.getResources().getColor(R.color.white));
				this.returnMoneyLayout.setVisibility(View.GONE);
				this.confirmButton.setText(this.getResources().getString(R.string.return_change_confirm_change));
				this.isReturnMode = false;
				this.offsetReturnTip.setVisibility(View.GONE);
				this.updateInstallViews();
				StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_CHANGE_BUTTON);
				break;
			// Switches back to return mode. The refund is recomputed only in the single-item flow,
			// where returnData is set.
			case R.id.btn_return_pro:
				this.returnButton.setBackgroundResource(R.drawable.shape_orange_btn_bg);
				this.changeButton.setBackgroundResource(R.drawable.shape_gray_btn_bg);
				this.returnButton.setTextColor(this.getResources().getColor(R.color.white));
				this.changeButton.setTextColor(this.getResources().getColor(R.color.pub_color_545266));
				this.returnMoneyLayout.setVisibility(View.VISIBLE);
				this.confirmButton.setText(this.getResources().getString(R.string.return_comfirm_change));
				if (this.returnData != null) {
					try {
						this.returnMoneyEdit.setText(this.calculateReturnMoney(this.count, this.payAmount));
					} catch (Exception e) {
						SuningLog.e(this, e);
					}
				}

				this.isReturnMode = true;
				if (GeneralUtils.isNotNull(this.returnData) && GeneralUtils.isNotNull(this.returnData.getDiscountAmount())) {
					this.updateCouponsDisplay(this.returnData.getDiscountAmount());
				}

				this.updateInstallViews();
				StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_RETURN_BUTTON);
				break;
			// Example: count 2 and maxCount 3 give count 3, which disables the + button and makes
			// the refund calculateReturnMoney(3, payAmount).
			case R.id.ib_add_pro:
				if (this.count < this.maxCount) {
					++this.count;
					if (this.count == this.maxCount) {
						this.addButton.setEnabled(false);
						this.addButton.setImageResource(R.drawable.psc_stan_add_no);
					}

					this.subButton.setImageResource(R.drawable.psc_stan_sub);
					this.subButton.setEnabled(true);
					this.countText.setText("" + this.count);

					try {
						this.returnMoneyEdit.setText(this.calculateReturnMoney(this.count, this.payAmount));
					} catch (Exception e) {
						SuningLog.e(this, e);
					}
				}

				StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_ADD_COUNT);
				break;
			// Decrement down to minCount (1). Reaching it disables the - button, the + button is
			// re-enabled, and the refund is recomputed.
			case R.id.ib_sub_pro:
				if (this.count > this.minCount) {
					--this.count;
					if (this.count == this.minCount) {
						this.subButton.setEnabled(false);
						this.subButton.setImageResource(R.drawable.psc_stan_sub_no);
					}

					this.addButton.setEnabled(true);
					this.addButton.setImageResource(R.drawable.psc_stan_add);
					this.countText.setText("" + this.count);

					try {
						this.returnMoneyEdit.setText(this.calculateReturnMoney(this.count, this.payAmount));
					} catch (Exception e) {
						SuningLog.e(this, e);
					}
				}

				StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_SUB_COUNT);
				break;
			// The dialog is built once and then reused. Position 0 of yesNoOptions (yes) keeps the
			// service counts, and any other position clears cancelService and hides both count
			// rows.
			case R.id.rl_is_cancel_service:
				StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_CANCEL_SERVICE);
				if (this.cancelServiceDialog == null) {
					this.cancelServiceDialog = new ItemSelectDialog(this, new ItemSelectDialog.OnSelectListener() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void onItemSelected(String[] options, int position) {
							if (!PatchProxy.proxy(new Object[]{options, Integer.valueOf(position)}, this, changeQuickRedirect, false, 28662, new Class[]{String[].class, Integer.TYPE}, Void.TYPE).isSupported) {
								MSTReturnChangeActivity.this.cancelServiceText.setText(options[position]);
								if (position == 0) {
									MSTReturnChangeActivity.this.cancelService = true;
									if (MSTReturnChangeActivity.this.installedCount > 0) {
										MSTReturnChangeActivity.this.dismantleLayout.setVisibility(View.VISIBLE);
									}

									// The cancel row reappears when something can be cancelled,
									// and either return mode is on or no installs are completed.
									if ((MSTReturnChangeActivity.this.isReturnMode || MSTReturnChangeActivity.this.installedCount <= 0) && MSTReturnChangeActivity.this.canCancelCount > 0) {
										MSTReturnChangeActivity.this.cancelLayout.setVisibility(View.VISIBLE);
									}
								} else {
									MSTReturnChangeActivity.this.cancelService = false;
									MSTReturnChangeActivity.this.cancelLayout.setVisibility(View.GONE);
									MSTReturnChangeActivity.this.dismantleLayout.setVisibility(View.GONE);
								}

							}
						}
					}, this.yesNoOptions);
				}

				this.cancelServiceDialog.show();
				break;
			// Resale dialog, built once. Position 0 stores "1" and position 1 stores "2".
			case R.id.rl_is_second_sale:
				if (this.secondSaleDialog == null) {
					this.secondSaleDialog = new ItemSelectDialog(this, new ItemSelectDialog.OnSelectListener() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void onItemSelected(String[] options, int position) {
							if (!PatchProxy.proxy(new Object[]{options, Integer.valueOf(position)}, this, changeQuickRedirect, false, 28661, new Class[]{String[].class, Integer.TYPE}, Void.TYPE).isSupported) {
								MSTReturnChangeActivity.this.secondSaleText.setText(options[position]);
								MSTReturnChangeActivity.this.secondSale = "" + (position + 1);
							}
						}
					}, this.yesNoOptions);
				}

				this.secondSaleDialog.show();
				StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_SECOND_SALE);
				break;
			// Return mode records the reason statistic, and exchange mode records one with empty
			// ids.
			case R.id.rl_retutn_reason:
				if (this.isReturnMode) {
					StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_RETURN_REASON);
				} else {
					StatisticsToolsUtil.setClickEvent("", "");
				}

				if (this.reasonDialog == null) {
					// The options are built together with the dialog, so reasonOptions is null
					// until the reason row is first tapped.
					this.reasonOptions = new String[]{this.getString(R.string.return_change_quality_reason), this.getString(R.string.return_change_other)};
					this.reasonDialog = new ItemSelectDialog(this, new ItemSelectDialog.OnSelectListener() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void onItemSelected(String[] options, int position) {
							if (!PatchProxy.proxy(new Object[]{options, Integer.valueOf(position)}, this, changeQuickRedirect, false, 28660, new Class[]{String[].class, Integer.TYPE}, Void.TYPE).isSupported) {
								MSTReturnChangeActivity.this.reasonText.setText(MSTReturnChangeActivity.this.reasonOptions[position]);
								MSTReturnChangeActivity.this.reasonText.setTextColor(MSTReturnChangeActivity.this.getResources().getColor(R.color.pub_color_333333));
								// The reason code is the position plus one; for example, the
								// quality reason at position 0 gives "1".
								MSTReturnChangeActivity.this.returnReason = "" + (position + 1);
							}
						}
					}, this.reasonOptions);
				}

				this.reasonDialog.show();
				break;
			// Opens the return and exchange record screen for this item, passing the pay info and
			// the warranty code.
			case R.id.returns_record:
				(new IntentNavigator(this)).openReturnChangeRecorder(this.orderItemCode, this.orderCode, this.payInfo, this.warrantyOrderCode);
				StatisticsToolsUtil.setClickEvent(ClickEventIds.RETURN_CHANGE_RECORD);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * A successful return opens the success screen, posts an order-refresh event and closes this
	 * screen. Failures are not handled here.
	 */
	@Override
	public void onReturnResult(boolean success, ResponseReturnBean bean) {
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(success?1:0)), bean}, this, changeQuickRedirect, false, 28646, new Class[]{Boolean.TYPE, ResponseReturnBean.class}, Void.TYPE).isSupported) {
			if (success && bean != null) {
				Intent intent = new Intent(this, MSTReturnSuccessActivity.class);

				try {
					// The amount is the global_yuan text followed by sellPrice times count. Any
					// exception while building it is logged and the extra is left out.
					intent.putExtra("payAmount", this.getResources().getString(R.string.global_yuan) + this.returnData.getSellPrice() * this.count);
				} catch (Exception e) {
					SuningLog.e(this, e);
				}

				intent.putExtra("order_return_money_way", this.returnMoneyWay);
				intent.putExtra("order_channel", this.orderChannel);
				this.startActivity(intent);
				EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_RETURN_CHANGE_ORDER_SUCCESS));
				this.finish();
			}

		}
	}

	/**
	 * Hides the head, detail, tip, confirm, remark and error sections. The load and reload paths
	 * then show only what their branch needs.
	 */
	public void hideAllViews() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28647, new Class[0], Void.TYPE).isSupported) {
			this.returnHead1.setVisibility(View.GONE);
			this.returnHead2.setVisibility(View.GONE);
			this.iconTextLayout.setVisibility(View.GONE);
			this.returnDetailView.setVisibility(View.GONE);
			this.confirmButton.setVisibility(View.GONE);
			this.remarkLayout.setVisibility(View.GONE);
			this.errorView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the failure message. If the message equals the return_change_force_not text, the
	 * screen reloads in the same way as the initial load for order types "1" and "0".
	 */
	@Override
	public void onCommitFailed(boolean success, BaseRespBean bean) {
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(success?1:0)), bean}, this, changeQuickRedirect, false, 28648, new Class[]{Boolean.TYPE, BaseRespBean.class}, Void.TYPE).isSupported) {
			MSTNetBackUtils.showFailedMessage(bean);
			if (bean != null && GeneralUtils.isNotNullOrZeroLenght(bean.getMsg()) && this.getString(R.string.return_change_force_not).equals(bean.getMsg())) {
				this.hideAllViews();
				if ("1".equals(this.orderType)) {
					((ReturnsPresenter) this.presenter).queryReturnMeal(this.orderCode, this.orderItemCode);
				} else if ("0".equals(this.orderType)) {
					this.returnHead2.setVisibility(View.VISIBLE);
					this.returnDetailView.setVisibility(View.VISIBLE);
					this.confirmButton.setVisibility(View.VISIBLE);
					((ReturnsPresenter) this.presenter).queryReturnRecord(this.orderCode, this.orderItemCode);
				}
			}

		}
	}

	/**
	 * A successful exchange opens the exchange success screen with the order code, buyer phone and
	 * operator, posts the refresh event and closes this screen. Otherwise it only shows the
	 * message.
	 */
	@Override
	public void onChangeResult(boolean success, BaseRespBean bean) {
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(success?1:0)), bean}, this, changeQuickRedirect, false, 28649, new Class[]{Boolean.TYPE, BaseRespBean.class}, Void.TYPE).isSupported) {
			if (success) {
				Intent intent = new Intent(this, MSTChangeSuccessActivity.class);
				intent.putExtra("order_code", this.orderCode);
				intent.putExtra("order_costumer_phone", this.buyerPhone);
				intent.putExtra("operator", this.returnData.getUserName() + "(" + this.returnData.getUserTelephone() + ")");
				this.startActivity(intent);
				EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_RETURN_CHANGE_ORDER_SUCCESS));
				this.finish();
			} else {
				MSTNetBackUtils.showFailedMessage(bean);
			}

		}
	}

	/**
	 * Single-item data: it stores payAmount and fills the views. A response without data leaves
	 * the screen as it is.
	 */
	@Override
	public void onReturnDataLoaded(ReturnsQureyBean bean) {
		if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 28650, new Class[]{ReturnsQureyBean.class}, Void.TYPE).isSupported) {
			this.returnData = bean.getData();
			if (this.returnData != null) {
				this.payAmount = this.returnData.getPayAmount();
				this.showReturnData();
			}
		}
	}

	/**
	 * The record link shows only when at least one return record exists.
	 */
	@Override
	public void onRecorderLoaded(ReturnRecorderData data) {
		if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 28651, new Class[]{ReturnRecorderData.class}, Void.TYPE).isSupported) {
			if (data != null && GeneralUtils.isNotNullOrZeroSize(data.getReturnRecord())) {
				this.returnsRecordText.setVisibility(View.VISIBLE);
			} else {
				this.returnsRecordText.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Only logs the message; the record link keeps its current visibility.
	 */
	@Override
	public void onRecorderFail(String message) {
		if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28652, new Class[]{String.class}, Void.TYPE).isSupported) {
			SuningLog.e(this.TAG, "getReturnRecorderDataFail: " + message);
		}
	}

	/**
	 * Platform data sets payAmount, isReturn, maxCount and count. It prefills the refund as
	 * sellPrice times count, lays out the screen by isReturn, then fills the install counts and
	 * the goods card.
	 */
	@Override
	public void onPlatformDataLoaded(PlatformReturnsQureyBean platformData) {
		if (!PatchProxy.proxy(new Object[]{platformData}, this, changeQuickRedirect, false, 28653, new Class[]{PlatformReturnsQureyBean.class}, Void.TYPE).isSupported) {
			this.platformReturns = platformData;
			if (this.platformReturns != null && this.platformReturns.getResultData() != null) {
				this.payAmount = this.platformReturns.getResultData().getPayAmount();
				this.isReturn = this.platformReturns.getResultData().getIsReturn();
				this.maxCount = GeneralUtils.parseInt(this.platformReturns.getResultData().getReturnNum());
				this.count = this.maxCount;

				try {
					this.returnMoneyEdit.setText(SuningTextUtil.getTwoDecimal("" + this.platformReturns.getResultData().getSellPrice() * this.count));
				} catch (Exception e) {
					SuningLog.e(this, e);
				}

				// isReturn "0" is a normal return. The resale row and the exchange button are
				// hidden, and only return mode is offered.
				if ("0".equals(this.isReturn)) {
					this.returnHead1.setVisibility(View.VISIBLE);
					this.returnDetailView.setVisibility(View.VISIBLE);
					this.confirmButton.setVisibility(View.VISIBLE);
					this.remarkLayout.setVisibility(View.VISIBLE);
					this.secondSaleLayout.setVisibility(View.GONE);
					this.iconTextLayout.setVisibility(View.GONE);
					// The decrement stays enabled only for the B2B item states listed here. Any
					// other state locks the quantity at maxCount.
					if (!"06".equals(platformData.getResultData().getB2bOrderItemState()) && !"05".equals(platformData.getResultData().getB2bOrderItemState()) && !"08".equals(platformData.getResultData().getB2bOrderItemState()) && !"17".equals(platformData.getResultData().getB2bOrderItemState()) && !"15".equals(platformData.getResultData().getB2bOrderItemState()) && !"16".equals(platformData.getResultData().getB2bOrderItemState())) {
						this.subButton.setEnabled(false);
						this.subButton.setImageResource(R.drawable.psc_stan_sub_no);
					}

					this.changeButton.setVisibility(View.GONE);
					this.countText.setText("" + this.count);
				} else if ("1".equals(this.isReturn)) {
					this.returnHead1.setVisibility(View.VISIBLE);
					this.iconTextLayout.setVisibility(View.GONE);
					this.confirmButton.setVisibility(View.VISIBLE);
					this.confirmButton.setText(this.getResources().getString(R.string.return_change_contact_manager));
					this.iconText.setText(this.platformReturns.getResultData().getReturnTips());
				}

				// installFlag and the factory fields must be set before updateServiceCounts,
				// because it ends in updateInstallViews, which reads them.
				this.installFlag = this.platformReturns.getResultData().getInstallFlag();
				this.factoryName = this.platformReturns.getResultData().getFactoryName();
				this.factoryPhone = this.platformReturns.getResultData().getFactoryPhone();
				this.updateServiceCounts(this.platformReturns.getResultData().getCanCancelCount(), this.platformReturns.getResultData().getCompServerCount());
				this.showPlatformData();
			}

		}
	}

	/**
	 * A load error shows the message and closes the screen.
	 */
	@Override
	public void onError(String message) {
		if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28654, new Class[]{String.class}, Void.TYPE).isSupported) {
			ToastUtil.showMessage(message);
			this.finish();
		}
	}

	/**
	 * The load-failure view offers a retry that hides all sections and repeats the request for
	 * order types "1" and "0".
	 */
	@Override
	public void showLoadFailure() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28655, new Class[0], Void.TYPE).isSupported) {
			this.errorView.setVisibility(View.VISIBLE);
			this.errorView.setErrorType(3);
			this.errorView.setErrorText(this.getString(R.string.fail_to_get_data));
			this.errorView.setActionText(this.getString(R.string.pay_retry));
			this.errorView.actionButton.setOnClickListener(new View.OnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onClick(View view) {
					if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28663, new Class[]{View.class}, Void.TYPE).isSupported) {
						MSTReturnChangeActivity.this.hideAllViews();
						// Other order types, including return-all and warranty loads, are not
						// requested again here.
						if ("1".equals(MSTReturnChangeActivity.this.orderType)) {
							((ReturnsPresenter) MSTReturnChangeActivity.this.presenter).queryReturnMeal(MSTReturnChangeActivity.this.orderCode, MSTReturnChangeActivity.this.orderItemCode);
						} else if ("0".equals(MSTReturnChangeActivity.this.orderType)) {
							MSTReturnChangeActivity.this.returnHead2.setVisibility(View.VISIBLE);
							MSTReturnChangeActivity.this.returnDetailView.setVisibility(View.VISIBLE);
							MSTReturnChangeActivity.this.confirmButton.setVisibility(View.VISIBLE);
							((ReturnsPresenter) MSTReturnChangeActivity.this.presenter).queryReturnRecord(MSTReturnChangeActivity.this.orderCode, MSTReturnChangeActivity.this.orderItemCode);
						}

					}
				}
			});
		}
	}

	/**
	 * The network-error view hides its action button, so no retry is offered.
	 */
	@Override
	public void showNetError() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28656, new Class[0], Void.TYPE).isSupported) {
			this.errorView.setVisibility(View.VISIBLE);
			this.errorView.setErrorType(2);
			this.errorView.setErrorText(this.getString(R.string.fail_to_get_data));
			this.errorView.hideActionButton();
		}
	}

	/**
	 * Returns a fixed page identifier string for statistics.
	 */
	@Override
	public String getStatisticsTitle() {
		return "pageid:lsypos00047_pgcate:10009_pgtitle:退换货_lsyshopid_roleid";
	}
}
