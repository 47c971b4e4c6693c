/*
 * Shows one stock-out order and lets the user collect product codes and submit the stock-out.
 * Header fields come from the parcelable bean in the launch intent. The presenter then loads the
 * order detail, and onGetOrderDetails sets outInStatus and codeList, which updateViewsByStatus
 * turns into view visibility. Codes are added from the input-code screen's result, removed through
 * the list adapter's delete callback, and submitted comma-joined with the remark; the presenter
 * answers with onOutStockSuccess or onOutStockFail. codeList is shared by reference with both
 * adapters, and outInStatus also drives result handling, back reporting and the statistics title.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.HeaderBuilder2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter.GvStorageOrderAdapter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter.LvStorageOrderAdapter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.contract.OutOrderView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTOutStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.StorageOrderDetailsBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.ItemTextView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.NoScrollGridView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.NoScrollListView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter2.StockOrderPresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.event.MSTOutOrInStockEvent;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.view.StorageOrderListener;

import java.util.ArrayList;
import java.util.List;

public class OutOrderDetailsActivity extends SuningActivity implements View.OnClickListener, OutOrderView, StorageOrderListener {
  /**
   * Every PatchProxy.proxy call in this class passes this redirect, and when the result reports
   * isSupported the method returns early (or returns the proxied result) instead of running its
   * own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private ItemTextView statusView;
  private ItemTextView outNumView;
  private ItemTextView customerView;
  private ItemTextView timeView;
  private ImageView goodsImage;
  private TextView goodsNameText;
  private ItemTextView numView;
  private ItemTextView locationView;
  private TextView inputGoodsIdText;
  private RelativeLayout inputGoodsIdLayout;
  private FrameLayout idTitleLayout;
  private View firstDividerLine;
  private View secondDividerLine;
  private NoScrollGridView goodsGridView;
  private NoScrollListView goodsListView;
  private TextView operaterNameText;
  private EditText remarksEdit;
  private Button submitButton;
  private RelativeLayout operatorLayout;
  /**
   * The same list object is handed to both adapters, so changes here show after setDatas or
   * notifyDataSetChanged without copying.
   */
  private List<String> codeList; //出库单商品列表
  private LvStorageOrderAdapter listAdapter;
  private GvStorageOrderAdapter gridAdapter;

  private String outInStatus; // 出库状态
  /**
   * Stays 0 when the order quantity is "0" or cannot be parsed; it is compared with
   * codeList.size() to show the input row and to decide whether submit asks for confirmation.
   */
  private int productCount; // 总的应出库的数量
  /**
   * Filled from the logged-in user when details load, not from the order's operator fields.
   */
  private String operatorId;
  private String shopId; // 门店Id
  private String outInId;
  /**
   * Snapshot taken in submitOutStock and read later by the confirm-dialog listener, so it must be
   * set before that dialog is shown.
   */
  private String joinedCodes;
  private String remark; // 备注

  @Override
  public BasePresenter createPresenter() {
    // initData and the listeners cast presenter to StockOrderPresenter, so this must keep
    // returning that type.
    return buildPresenter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState},
        this, changeQuickRedirect, false, 30054, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_out_order_details, true);
    setHeaderTitle(getString(R.string.out_order_ditails));
    setHeaderBackVisible(true);
    setSatelliteMenuVisible(false);
    // initViews must run first because initData writes into the views it looks up.
    initViews();
    initData();
  }

  private void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30055,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    statusView = findViewById(R.id.item_tv_out_status);
    outNumView = findViewById(R.id.item_tv_out_num);
    customerView = findViewById(R.id.item_tv_customer);
    timeView = findViewById(R.id.item_tv_time);
    goodsImage = findViewById(R.id.iv_goods);
    goodsNameText = findViewById(R.id.tv_goods_name);
    numView = findViewById(R.id.item_tv_num);
    locationView = findViewById(R.id.item_tv_location);
    inputGoodsIdText = findViewById(R.id.tv_input_goods_id);
    inputGoodsIdLayout = findViewById(R.id.rl_input_goods_id);
    idTitleLayout = findViewById(R.id.fl_id_title);
    firstDividerLine = findViewById(R.id.view_line);
    secondDividerLine = findViewById(R.id.view_line2);
    goodsGridView = findViewById(R.id.gv_no_scroll);
    goodsListView = findViewById(R.id.lv_no_scroll);
    operatorLayout = findViewById(R.id.rl_operater);
    operaterNameText = findViewById(R.id.tv_operater_name);
    remarksEdit = findViewById(R.id.et_remarks_content);
    submitButton = findViewById(R.id.btn);
    inputGoodsIdText.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    TextView editProdCodeView = findViewById(R.id.tv_edit_prod_code);
    editProdCodeView.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30076, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_PROD_CODE);
        Intent intent = new Intent(OutOrderDetailsActivity.this, EditProductCodeActivity.class);
        // The cast holds because initData assigns an ArrayList; the listener only runs after a
        // click, when onCreate has already set codeList.
        intent.putStringArrayListExtra("code_list", (ArrayList<String>) codeList);
        // The count is sent as a string, e.g. 3 becomes "3".
        intent.putExtra("product_count", productCount + "");
        intent.putExtra("outInId", outInId);
        // From API 21 the screen opens with a shared-element transition named "edit_proc_code";
        // both branches use request code 111, which onActivityResult handles.
        if (Build.VERSION.SDK_INT >= 21) {
          startActivityForResult(intent, 111, ActivityOptionsCompat.makeSceneTransitionAnimation(
              OutOrderDetailsActivity.this, editProdCodeView, "edit_proc_code").toBundle());
        } else {
          startActivityForResult(intent, 111);
        }
      }
    });
    remarksEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 30077, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
          return;
        }
        if (hasFocus) {
          StatisticsToolsUtil.setClickEvent(ClickEventIds.REMARK_INPUT);
        }
      }
    });
  }

  public StockOrderPresenter buildPresenter() {
    // The activity passes itself, as an OutOrderView, so the presenter can call back
    // onGetOrderDetails and the stock-out results.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30056, new Class[0], StockOrderPresenter.class);
    return proxy.isSupported ? (StockOrderPresenter) proxy.result
        : new StockOrderPresenter(this);
  }

  private void initData() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30057,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    try {
      // If reading the shop fails, shopId stays null and is sent that way on submit.
      shopId = LoginSession.getShopId();
    } catch (Exception e) {
      SuningLog.e(TAG, "initData: " + e);
    }
    Bundle bundle = getIntent().getExtras();
    MSTOutStockBean outStockBean = bundle.getParcelable("outStockBean");
    SuningLog.e(TAG, "outStockBean: " + outStockBean);
    codeList = new ArrayList<String>();
    codeList.clear();
    // listAdapter gets this activity as its StorageOrderListener, so delete taps reach
    // onItemDelete.
    listAdapter = new LvStorageOrderAdapter(this, codeList, this);
    gridAdapter = new GvStorageOrderAdapter(this, codeList);
    // Without a bean the adapters still exist but no detail request is made, so the page keeps its
    // empty views.
    if (outStockBean == null){
      SuningLog.e(TAG, "initData: outStockBean is null!");
      return;
    }
    outInId = outStockBean.getOutInId();
    outNumView.setContent(outInId);
    goodsNameText.setText(outStockBean.getProdctName());
    timeView.setContent(outStockBean.getCreateTime());
    // A quantity of "0" skips both display and parsing, leaving productCount at 0 so submit never
    // asks for confirmation.
    if (!"0".equals(outStockBean.getNum())) {
      numView.setContent(outStockBean.getNum());
      try {
        productCount = GeneralUtils.parseInt(outStockBean.getNum());
      } catch (Exception e) {
        SuningLog.e(TAG, "initData: " + e);
      }
    }
    if (GeneralUtils.isNotNullOrZeroLenght(outStockBean.getImageUrl())) {
      // The image is requested at 400 by 400, with the default background as placeholder.
      ActivityStack.getInstance().loadImage(this, ImageURIBuilder.getSpellImageUrl(outStockBean.getImageUrl(), "400", "400"), goodsImage, R.mipmap.default_backgroud);
    }
    ((StockOrderPresenter) presenter).loadOrderDetail(outInId);
  }

  @Override
  public void onGetOrderDetails(StorageOrderDetailsBean bean) {
    if (PatchProxy.proxy(new Object[]{bean},
        this, changeQuickRedirect, false, 30058, new Class[]{StorageOrderDetailsBean.class}, Void.TYPE).isSupported) {
      return;
    }
    // When data is null nothing on the page changes.
    StorageOrderDetailsBean.ResultObjectBean resultObjectBean = bean.getData();
    if (resultObjectBean != null) {
      outInStatus = resultObjectBean.getOutInStatus();
      // A status other than "1", "2" or "3" leaves the status text, operator row and remarks box
      // as they were, and updateViewsByStatus also does nothing for it.
      if ("1".equals(outInStatus)) { // 待出库
        statusView.setContent(getString(R.string.not_out_stock));
        operatorLayout.setVisibility(View.GONE);
        remarksEdit.setEnabled(true);
      } else if ("2".equals(outInStatus)) { // 已出库
        statusView.setContent(getString(R.string.has_out_stock));
        operatorLayout.setVisibility(View.VISIBLE);
        remarksEdit.setEnabled(false);
      } else if ("3".equals(outInStatus)) { // 锁定
        statusView.setContent(getString(R.string.stock_locked));
        operatorLayout.setVisibility(View.VISIBLE);
        remarksEdit.setEnabled(false);
      }
      String ids = resultObjectBean.getImei();
      // Cleared before refilling so a reload after editing codes (request 111) replaces the list
      // instead of appending to it.
      codeList.clear();
      if (!TextUtils.isEmpty(ids)) {
        // "A1,B2,C3" gives three codes; split drops trailing empty strings, so "A1,B2," gives two,
        // while an empty or null value leaves the list empty.
        String[] idArr = ids.split(",");
        for (int i = 0; i < idArr.length; i++) {
          codeList.add(idArr[i]);
        }
      }
      // Must follow the rebuild of codeList because the chosen views depend on its size.
      updateViewsByStatus();
      customerView.setContent(resultObjectBean.getReceiverPhone());
      operatorId = LoginSession.getUserId();
      // Shown as name followed by phone in brackets, e.g. "Li(138...)".
      operaterNameText.setText(resultObjectBean.getOperatorUserName() + "(" + resultObjectBean.getOperatorUserPhone() + ")");
      operaterNameText.setVisibility(View.VISIBLE);
      // remark starts as the value loaded from the order and is refreshed from the box on submit;
      // this field is what both outStock calls send.
      remark = resultObjectBean.getRemark();
      remarksEdit.setText(remark);
    }
  }

  /**
   * 根据门店订单状态更新视图
   */
  private void updateViewsByStatus() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30059,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Status "2" shows codes read-only in the grid, "1" shows them in the deletable list with the
    // input row and submit button, and "3" hides both code views and all input.
    if ("2".equals(outInStatus)) { // 已出库
      inputGoodsIdLayout.setVisibility(View.GONE);
      secondDividerLine.setVisibility(View.VISIBLE);
      submitButton.setVisibility(View.GONE);
      idTitleLayout.setVisibility(View.VISIBLE);
      firstDividerLine.setVisibility(View.GONE);
      // With no codes the grid is hidden, while the id title stays visible for status "2".
      if (codeList.size() > 0) {
        goodsGridView.setVisibility(View.VISIBLE);
        goodsGridView.setAdapter(gridAdapter);
        gridAdapter.setDatas(codeList);
      } else {
        goodsGridView.setVisibility(View.GONE);
      }
    } else if ("1".equals(outInStatus)) { // 待出库
      inputGoodsIdLayout.setVisibility(View.VISIBLE);
      secondDividerLine.setVisibility(View.GONE);
      submitButton.setVisibility(View.VISIBLE);
      firstDividerLine.setVisibility(View.VISIBLE);
      // For status "1" the id title is shown only when there is at least one code to list under
      // it.
      if (codeList.size() > 0) {
        goodsListView.setVisibility(View.VISIBLE);
        goodsListView.setAdapter(listAdapter);
        listAdapter.setDatas(codeList);
        idTitleLayout.setVisibility(View.VISIBLE);
      } else {
        goodsListView.setVisibility(View.GONE);
        idTitleLayout.setVisibility(View.GONE);
      }
    } else if ("3".equals(outInStatus)) { //已锁定
      inputGoodsIdLayout.setVisibility(View.GONE);
      secondDividerLine.setVisibility(View.VISIBLE);
      firstDividerLine.setVisibility(View.VISIBLE);
      submitButton.setVisibility(View.GONE);
      goodsListView.setVisibility(View.GONE);
      idTitleLayout.setVisibility(View.GONE);
      goodsGridView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onOutStockSuccess(Object result) {
    if (PatchProxy.proxy(new Object[]{result},
        this, changeQuickRedirect, false, 30060, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The event is posted before finish so other screens can refresh their order lists.
    SuningApplication.getInstance().postEvent(new MSTOutOrInStockEvent(3));
    displayToast(getString(R.string.out_stock_success));
    finish();
  }

  @Override
  public void onOutStockFail() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30075,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The page stays open with the entered codes, so the user can submit again.
    displayToast(getString(R.string.out_stock_fail));
  }

  @Override
  public void onEmptyResult() {
  }

  @Override
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view},
        this, changeQuickRedirect, false, 30061, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_input_goods_id: // 跳转输号
        StatisticsToolsUtil.setClickEvent(ClickEventIds.INPUT_GOODS_ID);
        openInputCodeActivity();
        break;
      case R.id.btn: // 出库
        StatisticsToolsUtil.setClickEvent(ClickEventIds.OUT_STOCK_SUBMIT);
        submitOutStock();
        break;
      default:
        break;
    }
  }

  private void openInputCodeActivity() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30062,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent(this, MSTInputCodeActivity.class);
    // Request code 100 marks the input-code result in onActivityResult.
    startActivityForResult(intent, 100);
  }

  /**
   * 用逗号连接
   */
  private String joinCodes() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30063, new Class[0], String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    // For ["A","B","C"] the loop appends a comma after every code but the last, giving "A,B,C"; an
    // empty list gives "".
    StringBuilder builder = new StringBuilder();
    String code;
    for (int i = 0, size = codeList.size(); i < size; i++) {
      code = codeList.get(i);
      builder.append(code);
      if (i != (size - 1)) {
        builder.append(",");
      }
    }
    return builder.toString();
  }

  /**
   * 提交出库
   */
  private void submitOutStock() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30064,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    joinedCodes = joinCodes();
    remark = remarksEdit.getText().toString();
    // With productCount 3 and two codes the confirm dialog appears; with three or more codes, or a
    // productCount of 0, the order is submitted at once.
    if (productCount > codeList.size()) {
      showConfirmDialog();
    } else {
      ((StockOrderPresenter) presenter).submitStockInfo(shopId, outInId, operatorId, joinedCodes, remark);
    }
  }

  /**
   * 少出库确认弹窗
   */
  private void showConfirmDialog() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30066,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The listener reads joinedCodes and remark when tapped, which submitOutStock has already set.
    View.OnClickListener confirmClickListener = new View.OnClickListener() {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30079, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        ((StockOrderPresenter) presenter).submitStockInfo(shopId, outInId, operatorId, joinedCodes, remark);
      }
    };
    // No cancel listener is passed, so cancelling submits nothing.
    displayDialog(null, getString(R.string.out_order_sure_show), getString(R.string.pub_cancel), null,
        getString(R.string.pub_confirm), confirmClickListener);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data},
        this, changeQuickRedirect, false, 30067,
        new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // Only the first code in the returned list is used.
    if (requestCode == 100 && resultCode == RESULT_OK && data != null) { //输号结果
      // 添加输入的结果，刷新视图
      ArrayList<String> codes = data.getStringArrayListExtra("codelist");
      String code = codes.get(0);
      // A duplicate is not added; the dialog offers to open the input screen again, and the views
      // below are still refreshed.
      if (!codeList.contains(code)) {
        codeList.add(code);
      } else {
        showIdExistDialog();
      }
      // The check is for equality, so the row hides only at the exact count; e.g. with
      // productCount 2, adding the second code hides it.
      if (productCount == codeList.size()) { // 已输满
        inputGoodsIdLayout.setVisibility(View.GONE);
        secondDividerLine.setVisibility(View.VISIBLE);
      }
      // Switches the page to list mode even if the order had no codes before.
      goodsListView.setVisibility(View.VISIBLE);
      goodsListView.setAdapter(listAdapter);
      listAdapter.setDatas(codeList);
      idTitleLayout.setVisibility(View.VISIBLE);
      firstDividerLine.setVisibility(View.GONE);
    } else if (requestCode == 111 && "2".equals(outInStatus)) { // 已出库
      ((StockOrderPresenter) presenter).loadOrderDetail(outInId);
    }
  }

  /**
   * 输入ID已存在弹窗
   */
  private void showIdExistDialog() {
    // Cancelling only dismisses; confirming reopens the input screen for another code.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30068,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    View.OnClickListener cancelListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    };
    View.OnClickListener confirmListener = new View.OnClickListener() { // 再跳转输号
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30080, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        openInputCodeActivity();
      }
    };
    displayDialog(null, getResources().getString(R.string.id_exist), getString(R.string.scan_cancel), cancelListener,
        getString(R.string.scan_confirm), confirmListener);
  }

  @Override
  public void onItemDelete(final int position, String code) {
    if (PatchProxy.proxy(new Object[]{new Integer(position), code},
        this, changeQuickRedirect, false, 30069,
        new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    StatisticsToolsUtil.setClickEvent(ClickEventIds.DELETE_GOODS_ID);
    // Deletion is done by position; the code argument is not used further.
    showDeleteDialog(position);
  }

  /**
   * 删除商品id弹窗
   */
  private void showDeleteDialog(final int position) {
    if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 30070,
        new Class[]{int.class}, Void.TYPE).isSupported) {
      return;
    }
    View.OnClickListener confirmClickListener = new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30081, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        if (codeList != null) {
          // Removes by index, the position captured when the delete was tapped, so it works on
          // duplicates too.
          codeList.remove(position);
          // A notify is enough because the adapter holds this same list.
          listAdapter.notifyDataSetChanged();
          // E.g. productCount 3 and the list drops from 3 to 2 codes: the input row reappears.
          if (productCount > codeList.size()) { // 出现输号
            inputGoodsIdLayout.setVisibility(View.VISIBLE);
            secondDividerLine.setVisibility(View.GONE);
          }
          if (codeList.isEmpty()) { // 列表为空时要将title隐藏
            idTitleLayout.setVisibility(View.GONE);
          }
        }
      }
    };
    displayDialog(null, getString(R.string.inout_order_sure_show), getString(R.string.pub_cancel), null,
        getString(R.string.pub_confirm), confirmClickListener);
  }

  @Override
  public void onCreateHeader(HeaderBuilder2 headerBuilder2) {
    if (PatchProxy.proxy(new Object[]{headerBuilder2}, this, changeQuickRedirect, false, 30071,
        new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
      return;
    }
    headerBuilder2.setBackActionListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30082, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        // The back event is reported before finish so it still uses the current outInStatus.
        reportBackEvent();
        finish();
      }
    });
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30072,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // outInStatus is a field, so it can still be read after the default back handling runs.
    super.onBackPressed();
    reportBackEvent();
  }

  private void reportBackEvent() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30073,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Status "3", an unknown status or a detail that never loaded reports nothing.
    if ("2".equals(outInStatus)) { // 已出库
      StatisticsToolsUtil.setClickEvent(ClickEventIds.BACK_HAS_OUT);
    } else if ("1".equals(outInStatus)) { // 待出库
      StatisticsToolsUtil.setClickEvent(ClickEventIds.BACK_NOT_OUT);
    }
  }

  @Override
  public String getStatisticsTitle() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30074, new Class[0], String.class);
    // Only status "2" selects the first page string; every other value, including a status that
    // has not loaded, selects the second.
    return proxy.isSupported ? (String) proxy.result
        : "2".equals(outInStatus) ? "pageid:lsypos00051_pgcate:10009_pgtitle:\u51fa\u5e93\u5355\u8be6\u60c5-\u5df2\u51fa\u5e93_lsyshopid_roleid"
        : "pageid:lsypos00050_pgcate:10009_pgtitle:\u51fa\u5e93\u5355\u8be6\u60c5-\u5f85\u51fa\u5e93_lsyshopid_roleid";
  }
}
