/*
 * Shows one inbound stock order and lets the user collect product codes and submit the order into
 * stock. onCreate builds the views, then initData fills the header fields from the MSTInStockBean
 * carried by the launching intent and asks StockOrderPresenter for the order details.
 * showOrderDetails receives those details, sets hasInStock and refills codeList, and
 * updateViewsByStatus then picks either the read-only grid layout or the editable list layout.
 * Codes are added through MSTInputCodeActivity (request 100), deleted through the list adapter's
 * remove callback, and edited in EditProductCodeActivity (request 111). submitInStock joins
 * codeList into one comma-separated string for the presenter, asking for confirmation first when
 * fewer codes than the order quantity were entered, and onInStockSuccess posts an event and closes
 * the screen.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.ui;

import android.app.Activity;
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
import com.mivaro.mobile.lsy.base.image.ImageLoader;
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
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTInStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.StorageOrderDetailsBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.ItemTextView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.NoScrollGridView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.NoScrollListView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.event.MSTOutOrInStockEvent;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter2.StockOrderPresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.view.StorageOrderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库单详情界面
 */
public class InOrderDetailsActivity extends SuningActivity implements View.OnClickListener, OutOrderView,StorageOrderListener {
    /**
     * Robust redirect hook: each patched method below first calls PatchProxy.proxy with it and
     * returns early, or returns the proxied result, when isSupported reports that a loaded patch
     * handled the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemTextView itemTvOutStatus;//入库状态
    private ItemTextView itemTvOutNum;//入库单号
    private ItemTextView itemTvCustomer;//交货人
    private ItemTextView itemTvTime;//创建时间
    private ImageView goodsImage;//商品图标
    private TextView goodsName;//商品名称
    private ItemTextView itemTvNum;//入库数量
    /**
     * Location row: made visible in initViews and filled in initData from the bean's inventory
     * type.
     */
    private ItemTextView itemTvLocation;
    private TextView inputGoodsIdView;//输入商品编码按钮
    private RelativeLayout inputGoodsIdLayout;//输入商品编码区域
    private FrameLayout idTitleLayout;//编码标题
    private View lineView;
    private View lineView2;
    private NoScrollGridView codeGridView;//显示编码区域(已入库)
    private NoScrollListView codeListView;//显示编码区域(未入库)
    private RelativeLayout operaterLayout;//入库人区域
    private TextView operaterName;//入库人名称
    private EditText remarksEdit;//备注输入框
    private Button submitButton;//提交入库按钮
    /**
     * Adapter for the pending, editable state; it is built with this activity as its
     * StorageOrderListener, so delete requests reach onCodeRemoveRequest.
     */
    private LvStorageOrderAdapter lvAdapter;//编码的适配器
    /**
     * Adapter for the read-only grid used once the order is in stock.
     */
    private GvStorageOrderAdapter gvAdapter;//编码的适配器
    /**
     * One list shared by both adapters, the edit-screen intent and submission; initData creates it
     * and later code changes it in place, so every holder keeps the same instance.
     */
    private List<String> codeList;//入库商品编码的集合
    /**
     * Stays false until showOrderDetails reads status "2"; it also selects the back statistic and
     * the statistics page title.
     */
    private boolean hasInStock;//是否已入库
    private boolean hasCodes;//是否有商品编码
    private String userCode;//用户编码
    /**
     * Built in submitInStock and read again later by the confirm-dialog listener, so it must be
     * set before that dialog opens.
     */
    private String codesText;//编码文本
    private String outInId;//入库单号
    /**
     * Set from LoginSession when the details arrive, not from the order data.
     */
    private String operatorId;//入库人员
    /**
     * Holds the server remark after loading and is replaced by the edit box text at submit time.
     */
    private String remark;//备注
    /**
     * Stays empty when the order quantity is "0"; it is compared with codeList.size() to decide
     * when to hide the input area and when to ask for confirmation.
     */
    private String productCount = "";//商品数量

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29953, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The out-order details layout is reused; initViews relabels the button and shows the
        // location row so it fits an inbound order.
        setContentView(R.layout.activity_out_order_details, true);
        // initViews must run first, because initData writes into the views that initViews looks
        // up.
        initViews();
        initData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //标题部分
        itemTvOutStatus = (ItemTextView) findViewById(R.id.item_tv_out_status);
        itemTvOutNum = (ItemTextView) findViewById(R.id.item_tv_out_num);
        itemTvCustomer = (ItemTextView) findViewById(R.id.item_tv_customer);
        itemTvTime = (ItemTextView) findViewById(R.id.item_tv_time);
        //商品信息部分
        goodsImage = (ImageView) findViewById(R.id.iv_goods);
        goodsName = (TextView) findViewById(R.id.tv_goods_name);
        itemTvNum = (ItemTextView) findViewById(R.id.item_tv_num);
        itemTvLocation = (ItemTextView) findViewById(R.id.item_tv_location);
        // Shown here because this screen fills the row from the inventory type.
        itemTvLocation.setVisibility(View.VISIBLE);
        //商品编号部分
        inputGoodsIdView = (TextView) findViewById(R.id.tv_input_goods_id);
        inputGoodsIdLayout = (RelativeLayout) findViewById(R.id.rl_input_goods_id);
        idTitleLayout = (FrameLayout) findViewById(R.id.fl_id_title);
        lineView = findViewById(R.id.view_line);
        lineView2 = findViewById(R.id.view_line2);
        codeGridView = (NoScrollGridView) findViewById(R.id.gv_no_scroll);
        codeListView = (NoScrollListView) findViewById(R.id.lv_no_scroll);
        //入库人部分
        operaterLayout = (RelativeLayout) findViewById(R.id.rl_operater);
        operaterName = (TextView) findViewById(R.id.tv_operater_name);
        remarksEdit = (EditText) findViewById(R.id.et_remarks_content);
        // Clicking the remarks box only records a statistics event; typing is the EditText's
        // normal behaviour.
        remarksEdit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29973, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_ORDER_REMARK);
            }
        });

        //底部
        submitButton = (Button) findViewById(R.id.btn);
        // The button from the shared layout is relabelled with the in-stock action.
        submitButton.setText(getString(R.string.in_stock));
        inputGoodsIdView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        //编辑商品编码
        final TextView editProdCodeView = (TextView) findViewById(R.id.tv_edit_prod_code);
        editProdCodeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29974, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_ORDER_EDIT_CODE);
                Intent editIntent = new Intent(InOrderDetailsActivity.this, EditProductCodeActivity.class);
                // The cast holds because initData is the only place codeList is assigned, and it
                // assigns an ArrayList.
                editIntent.putStringArrayListExtra("code_list", (ArrayList<String>) codeList);
                editIntent.putExtra("product_count", productCount);
                editIntent.putExtra("outInId", outInId);
                // Shared-element scene transitions need API 21, so older devices start the edit
                // screen without options; both branches use request code 111, which
                // onActivityResult handles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivityForResult(editIntent,111,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    InOrderDetailsActivity.this, editProdCodeView,"edit_proc_code").toBundle());
                }else {
                    startActivityForResult(editIntent,111);
                }
            }
        });
    }

    public StockOrderPresenter newPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29955, new Class[0], StockOrderPresenter.class);
        if (proxyResult.isSupported) {
            return (StockOrderPresenter) proxyResult.result;
        }
        // Binds the presenter to this activity as its view, so its results come back through
        // showOrderDetails, onInStockSuccess and onInStockFailed.
        return new StockOrderPresenter(this);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeaderTitle(getString(R.string.in_order_ditails));
        setHeaderBackVisible(true);
        setSatelliteMenuVisible(false);
        // Created before the adapters so both wrap this same list.
        codeList = new ArrayList<>();
        codeList.clear();
        // A failure reading the user code is only printed, which leaves userCode null for the
        // later submit call.
        try {
            userCode = LoginSession.getUserCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //1.获取入库单号
        MSTInStockBean tstInStockBean = getIntent().getExtras().getParcelable("inStockBean");
        SuningLog.e("InOrderDetails","inStockBean========"+tstInStockBean);
        outInId = tstInStockBean.getOutInId();
        lvAdapter = new LvStorageOrderAdapter(this, codeList,this);
        gvAdapter = new GvStorageOrderAdapter(this, codeList);
        itemTvOutNum.setContent(outInId);
        goodsName.setText(tstInStockBean.getProdctName());
        itemTvTime.setContent(tstInStockBean.getCreateTime());
        // A quantity of "0" is neither shown nor stored, so productCount keeps its empty default.
        if(! "0".equals(tstInStockBean.getNum())){
            itemTvNum.setContent(tstInStockBean.getNum());
            productCount = tstInStockBean.getNum();
        }
        // Type "1" shows the good-location text and "2" the bad-location text; any other value
        // leaves the row's content unset.
        if ("1".equals(tstInStockBean.getInventoryType())) {
            itemTvLocation.setContent(getString(R.string.good_location));
        }else if ("2".equals(tstInStockBean.getInventoryType())) {
            itemTvLocation.setContent(getString(R.string.bad_location));
        }
        // The image is loaded only when the bean has a non-empty URL; ImageURIBuilder rebuilds
        // that URL with "400" and "400" as its size arguments.
        if (GeneralUtils.isNotNullOrZeroLenght(tstInStockBean.getImageUrl())) {
            String imgUrl = ImageURIBuilder.getSpellImageUrl(tstInStockBean.getImageUrl(), "400", "400");
            ImageLoader.getInstance().loadImage(this, imgUrl, goodsImage, R.mipmap.default_backgroud);
        }

        ((StockOrderPresenter) presenter).loadOrderDetail(outInId);
    }

    @Override
    public void showOrderDetails(StorageOrderDetailsBean storageOrderDetailsBean) {
        if (PatchProxy.proxy(new Object[]{storageOrderDetailsBean}, this, changeQuickRedirect, false, 29957, new Class[]{StorageOrderDetailsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null data object leaves the screen as initData left it, with no status, codes or
        // operator shown.
        StorageOrderDetailsBean.ResultObjectBean resultObjectBean = storageOrderDetailsBean.getData();
        if (resultObjectBean != null) {

            // Status "1" is pending: the remark stays editable and the operator row is hidden.
            // Status "2" is done: the remark is read-only and the operator row is shown. Any other
            // value leaves hasInStock and these views unchanged.
            if ("1".equals(resultObjectBean.getOutInStatus())) {
                itemTvOutStatus.setContent(getString(R.string.not_in_stock));
                hasInStock = false;
                operaterLayout.setVisibility(View.GONE);
                remarksEdit.setEnabled(true);
            } else if ("2".equals(resultObjectBean.getOutInStatus())) {
                itemTvOutStatus.setContent(getString(R.string.has_in_stock));
                hasInStock = true;
                operaterLayout.setVisibility(View.VISIBLE);
                remarksEdit.setEnabled(false);
            }

            //商品编码部分
            String imeiStr = resultObjectBean.getImei();
            hasCodes = false;
            // Cleared in place, not replaced, so both adapters and the edit intent keep pointing
            // at the current codes.
            codeList.clear();
            if (!TextUtils.isEmpty(imeiStr)) {
                hasCodes = true;
                String[] imeis = imeiStr.split(",");
                for (int i = 0; i < imeis.length; i++) {
                    codeList.add(imeis[i]);
                }
            }

            // Must come after the status and code parsing above, because it reads hasInStock and
            // hasCodes.
            updateViewsByStatus();

            itemTvCustomer.setContent(resultObjectBean.getReceiverPhone());
            // The submit sends the logged-in user's operator id, while the displayed name and
            // phone come from the order.
            operatorId = LoginSession.getOperatorId();
            operaterName.setText(resultObjectBean.getOperatorUserName()+"("+resultObjectBean.getOperatorUserPhone()+")");
            operaterName.setVisibility(View.VISIBLE);
            remark = resultObjectBean.getRemark();
            remarksEdit.setText(remark);
        }

    }

    /**
     * In stock: the input area and submit button hide, and codes, if any, show in the grid, with
     * the code title always visible. Pending: the input area and button show, codes go in the
     * deletable list, and the title appears only when codes exist.
     */
    private void updateViewsByStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hasInStock) {
            inputGoodsIdLayout.setVisibility(View.GONE);
            lineView2.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            idTitleLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            if (hasCodes) {
                codeGridView.setVisibility(View.VISIBLE);
                codeGridView.setAdapter(gvAdapter);
                gvAdapter.setDatas(codeList);
            } else {
                codeGridView.setVisibility(View.GONE);
            }
        } else {
            inputGoodsIdLayout.setVisibility(View.VISIBLE);
            lineView2.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            if (hasCodes) {
                codeListView.setVisibility(View.VISIBLE);
                codeListView.setAdapter(lvAdapter);
                lvAdapter.setDatas(codeList);
                idTitleLayout.setVisibility(View.VISIBLE);
            } else {
                codeListView.setVisibility(View.GONE);
                idTitleLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onInStockSuccess(Object object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 29959, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Broadcasts an MSTOutOrInStockEvent built with 4 through the application, then toasts and
        // closes this screen.
        SuningApplication.getInstance().postEvent(new MSTOutOrInStockEvent(4));
        displayToast(getString(R.string.in_stock_success));
        finish();
    }

    @Override
    public void onInStockFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a toast is shown; the screen stays open with its codes and remark, so the submit
        // can be repeated.
        displayToast(getString(R.string.in_stock_fail));
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29960, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the input-code text and the submit button have this activity as their click
        // listener; the other views use their own listeners.
        switch (v.getId()) {
            case R.id.tv_input_goods_id:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_ORDER_INPUT_CODE);
                openInputCodeActivity();
                break;
            case R.id.btn:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_ORDER_SUBMIT);
                submitInStock();
                break;
            default:
                break;
        }

    }

    private void openInputCodeActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(InOrderDetailsActivity.this, MSTInputCodeActivity.class);
        // Request code 100 routes the result to the branch in onActivityResult that appends the
        // returned code.
        startActivityForResult(intent, 100);
    }

    private void submitInStock() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Joins the codes and trims the final comma, e.g. ["A1","B2"] gives "A1,B2," and then
        // "A1,B2"; an empty list sends an empty string.
        if (GeneralUtils.isNotNullOrZeroSize(codeList)) {
            StringBuffer codesStr = new StringBuffer();
            for (int i = 0; i < codeList.size(); i++) {
                codesStr.append(codeList.get(i)).append(",");
            }
            codesText = codesStr.toString().substring(0, codesStr.toString().length() - 1);
        } else {
            codesText = "";
        }
        remark = remarksEdit.getText().toString();
        // With productCount "3" and two codes, 3 > 2, so the user must confirm before the submit;
        // an equal or larger code count submits directly.
        if(GeneralUtils.parseInt(productCount) > codeList.size()){
            showConfirmDialog();
        }else {
            //请求提交
            ((StockOrderPresenter) presenter).queryStockInfo(userCode, outInId, operatorId, codesText, remark);
        }

    }

    private void showConfirmDialog(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resubmits with the codesText and remark already stored by submitInStock, so this dialog
        // must only be opened from there; the cancel button gets no listener.
        View.OnClickListener secondListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29976, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //请求提交
                ((StockOrderPresenter) presenter).queryStockInfo(userCode, outInId, operatorId, codesText, remark);
            }
        };
        displayDialog(null, getString(R.string.in_order_sure_show), getString(R.string.pub_cancel), null, getString(R.string.pub_confirm), secondListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29965, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first entry of the returned "codelist" is used, and a code already in the list
        // is not added again but opens showIdExistDialog instead.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList imeiList = data.getStringArrayListExtra("codelist");
            String code = (String) imeiList.get(0);
            if (!codeList.contains(code)) {
                codeList.add(code);
            } else {
                showIdExistDialog();
            }
            // Once the code count reaches the order quantity, e.g. 3 of 3, the input area hides so
            // no more codes can be added here; the list is refreshed even after a duplicate.
            if(GeneralUtils.parseInt(productCount) == codeList.size()){
                inputGoodsIdLayout.setVisibility(View.GONE);
                lineView2.setVisibility(View.VISIBLE);
            }
            codeListView.setVisibility(View.VISIBLE);
            codeListView.setAdapter(lvAdapter);
            lvAdapter.setDatas(codeList);
            idTitleLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
        }else if(requestCode == 111){
            if(hasInStock){
                ((StockOrderPresenter) presenter).loadOrderDetail(outInId);
            }
        }
    }

    /**
     * After a duplicate code, the confirm button reopens the input screen to try another code, and
     * the cancel listener does nothing beyond the dialog closing.
     */
    private void showIdExistDialog(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };

        View.OnClickListener confirmListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29977, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                openInputCodeActivity();
            }
        };

        displayDialog(null, getResources().getString(R.string.id_exist),
                getString(R.string.scan_cancel), cancelListener, getString(R.string.scan_confirm), confirmListener);
    }

    @Override
    public void onCodeRemoveRequest(int position, String code) {
        // Runs when the list adapter reports a delete for one code; it only records the click, and
        // the removal waits for the user to confirm it in the dialog.
        if (PatchProxy.proxy(new Object[]{new Integer(position), code}, this, changeQuickRedirect, false, 29967, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_ORDER_DELETE_CODE);
        showDeleteDialog(position);
    }

    private void showDeleteDialog(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29968, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position is captured when the dialog opens and used after confirmation; if removing
        // that code drops the count below the order quantity, the input area comes back.
        View.OnClickListener deleteListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29978, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (codeList != null) {
                    codeList.remove(position);
                    lvAdapter.notifyDataSetChanged();
                    if(GeneralUtils.parseInt(productCount) > codeList.size()){
                        inputGoodsIdLayout.setVisibility(View.VISIBLE);
                        lineView2.setVisibility(View.GONE);
                    }
                    if(position == 0){
                        idTitleLayout.setVisibility(View.GONE);
                    }
                }
            }
        };
        displayDialog(null, getString(R.string.inout_order_sure_show), getString(R.string.pub_cancel), null, getString(R.string.pub_confirm), deleteListener);
    }

    @Override
    public void onCreateHeader(HeaderBuilder2 builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 29969, new Class[]{HeaderBuilder2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header back arrow records the back statistic before closing, mirroring the system
        // back path in onBackPressed.
        builder.setBackClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29979, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                reportBackStatistics();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        reportBackStatistics();
    }

    private void reportBackStatistics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Picks the done or pending back event from hasInStock, so the event reflects the status
        // that was last loaded.
        if (hasInStock) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_ORDER_DONE_BACK);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.IN_ORDER_PENDING_BACK);
        }
    }

    @Override
    public String getStatisticsTitle() {
        // The statistics page title depends on hasInStock, so before the details load the pending
        // page is reported.
        if(hasInStock){
            return "pageid:lsypos00054_pgcate:10009_pgtitle:入库单详情-已入库_lsyshopid_roleid";
        }else {
            return "pageid:lsypos00053_pgcate:10009_pgtitle:入库单详情-待入库_lsyshopid_roleid";
        }
    }
}
