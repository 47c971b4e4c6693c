/*
 * Shows a product's spec picker: choices for color and version, a buy quantity, and optional
 * sun-package add-ons, then adds the chosen item to the cart. initView wires the adapter
 * callbacks, then initData reads Intent extras into productData and builds the ordered pageItems
 * rows that the StandardAdapter draws. Picking a spec narrows the other dimension through the
 * colorToVersions and versionToColors maps. Once both dimensions are chosen, the matching item
 * code is posted as a ProductCodeEvent, and onSuningEvent takes the ProductRefreshEvent reply.
 * Quantity changes and the cart add are both network round trips (task ids 1 and 6) that finish in
 * onNetResult, and the shared buyAmountModel only changes after the server answers.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.util.ErrorTipUtil;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.CmmdtyClusterInfoVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.CmmdtyClusterItemVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductBaseInfoResp;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductData;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.SunpackageInfoVO;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.SunpackageItemVO;
import com.mivaro.mobile.pscassistant.detail.message.ProductCodeEvent;
import com.mivaro.mobile.pscassistant.detail.message.ProductRefreshEvent;
import com.mivaro.mobile.pscassistant.detail.adapter.StandardAdapter;
import com.mivaro.mobile.pscassistant.detail.bean.AddShopCartReq;
import com.mivaro.mobile.pscassistant.detail.bean.CheckInventoryResp;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsStandardBuyAmount;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsStandardItem;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsStandardSunPackage;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductBaseInfoResp;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductClusterInfoVO;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductClusterItem;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductData;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductSplItem;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductSunPack;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp;
import com.mivaro.mobile.pscassistant.detail.event.DetailItem;
import com.mivaro.mobile.pscassistant.detail.request.CheckInventoryRequest;
import com.mivaro.mobile.pscassistant.goods.list.model.AddShopCartBean;
import com.mivaro.mobile.pscassistant.goods.list.net.AddShopCartRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.EditNumberDialog;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.event.ShopcartEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds one of two product shapes in productData: MSTProductData, which checkBuyButtonState casts
 * to when funcKey is "B2c", or LsyProductData, which it casts to when funcKey is "B2b". Nearly
 * every method branches on instanceof between the two.
 */
public class GoodsDetailStandardActivity extends SuningActivity {
    private ListView standardListView;
    private View standardErrorView;
    private StandardAdapter standardAdapter;
    private TextView cmmdtyCodeView;
    private TextView priceLabelView;
    private TextView priceView;
    private TextView selectedTextView;
    private ImageView cmmdtyPicView;
    private int retryCount = 0;
    private String defaultFlag = "0";
    private String defaultQuantity = "1";
    private String funcKey;
    private String sourceType;
    private String keyWord;
    private String shopCode;
    /**
     * Starts as the "goodsCode" extra, is overwritten by initProductInfo with the product's own
     * code, and is cleared on every spec click. It is set again only when the selection is
     * complete and a cluster item matches. checkBuyAmount refuses to add to the cart while it is
     * empty, and it is the code sent with each stock check.
     */
    private String selectedGoodsCode;
    /**
     * Amount string from the Intent; it seeds buyAmountModel and the fallback "已选" text when no
     * cluster item matches the incoming code.
     */
    private String number;
    /**
     * Replaced wholesale by onSuningEvent when a refreshed product arrives, so any instanceof
     * branch may see a different object after a spec change.
     */
    private Parcelable productData;
    private Toast toast = null;
    private TextView buyButton;
    private boolean visible = true;
    /**
     * Rows in display order: the color row and the version row (each only if present), then the
     * buy-amount row, then the sun-package row (absent when the product has no packages).
     */
    private List<DetailItem> pageItems;
    /**
     * Shared with the adapter, which renders it; each change here is followed by
     * notifyDataSetChanged so the list shows the new amount, tips or enabled state.
     */
    private GoodsStandardBuyAmount buyAmountModel;
    private EditNumberDialog editNumberDialog;
    /**
     * Working value for a pending plus or minus change: set before the stock request, so that the
     * ++ or -- run on a successful reply lands on the requested total.
     */
    private int currentAmount;
    /**
     * Value typed in the edit dialog, held until the stock check succeeds and applyEditedAmount
     * copies it into currentAmount.
     */
    private int editedAmount;
    private List<String> sunPackageCodes;
    /**
     * Maps each sun-package code to the code of the one item chosen in it. put replaces an earlier
     * choice in the same package, so each package holds at most one item.
     */
    private HashMap selectedSunPackageMap;
    private StoreInfo storeInfo;
    /**
     * Color and version names of the cluster item matching the incoming goods code;
     * buildStandardItem uses them to preselect the chips.
     */
    private List<String> selectedNames;
    private int lastSelectedIndex = -1;
    /**
     * selectedColor starts null while selectedVersion starts empty; every check goes through
     * TextUtils.isEmpty, which treats both the same.
     */
    private String selectedColor;
    private String selectedVersion = "";
    private String selectedText;
    /**
     * Gates closePage and onBackKeyPressed; onAddCartSuccess sets it false only for the span of
     * its own synchronous calls.
     */
    private boolean canFinish = true;

    /**
     * Keys are version names and values the colors of cluster items with that version;
     * versionToColors is null when the product has no version dimension, and isStandardComplete
     * relies on that null.
     */
    private HashMap<String, List<String>> versionToColors;
    /**
     * Keys are color names and values the versions of cluster items with that color;
     * colorToVersions is null when the product has no color dimension.
     */
    private HashMap<String, List<String>> colorToVersions;

    private String minBuyNum = null;//商品最小起购数

    /**
     * Fills the screen, then builds views and data; initView has to run first because initData
     * writes into the header views and hands rows to standardAdapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_activity_goods_standard);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // finish() only schedules the close, so initView and initData still run on this call even
        // when the network is down.
        if (!isNetworkAvailable()) {
            displayToast(getString(R.string.eva_net_error));
            finish();
        }
        initView();
        initData();
    }
    private void initView() {
        ImageView ivCmmdtyClose = (ImageView) findViewById(R.id.iv_cmmdty_close);
        ivCmmdtyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        cmmdtyCodeView = (TextView) findViewById(R.id.tv_cmmdty_code);
        priceView = (TextView) findViewById(R.id.tv_cmmdty_price);
        selectedTextView = (TextView) findViewById(R.id.tv_current_choice);
        Button btnCopy = (Button) findViewById(R.id.btn_copy_cmmdty_code);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy-code statistics fire only for funcKey "B2c" or "B2b"; any other value
                // records nothing, but the code is still copied.
                if ("B2c".equals(funcKey)){
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_COPY_CODE);
                }else if ("B2b".equals(funcKey)){
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_COPY_CODE);
                }
                copyCmmdtyCode();
            }
        });
        cmmdtyPicView = (ImageView) findViewById(R.id.tv_cmmdty_pic);
        priceLabelView = (TextView) findViewById(R.id.tv_price);
        buyButton = (TextView) findViewById(R.id.btn_sure);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("B2c".equals(funcKey)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_CONFIRM);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_ADD_CART);
                } else if ("B2b".equals(funcKey)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_CONFIRM);
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_ADD_CART);
                }
                // Confirm does not go to the cart directly: checkBuyAmount first validates the
                // selection and the amount.
                checkBuyAmount();
            }
        });
        standardListView = (ListView) findViewById(R.id.cmmdty_standard_list);
        LayoutInflater.from(this).inflate(R.layout.mst_activity_standard_buy_number, null, false);
        // Every row interaction in the list is routed back to this activity through the listener
        // set below.
        standardAdapter = new StandardAdapter(this);
        standardAdapter.setOnClickListener(new StandardAdapter.OnStandardClickListener() {
            @Override
            public void onStandardClick(boolean isCheck, int viewId, int position, GoodsStandardItem item, GoodsStandardItem.ItemBean itemBean) {
               GoodsDetailStandardActivity.this.onStandardItemSelected(isCheck, viewId, position, item, itemBean);
            }

            @Override
            public void onEditNumberClick() {
                editNumber();
            }

            @Override
            public void onAddClick() {
                if ("0".equals(funcKey)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_ADD_NUMBER);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_ADD_NUMBER);
                }
                // The amount on screen does not change here; addNumber sends a stock check and the
                // increase is applied only when the reply arrives.
                addNumber();
            }

            @Override
            public void onMinusClick() {
                if ("0".equals(funcKey)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_MINUS_NUMBER);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_MINUS_NUMBER);
                }
                minusNumber();
            }

            @Override
            public void onServiceDetailClick(String url) {
                IntentNavigator intentNavigator = new IntentNavigator(GoodsDetailStandardActivity.this);
                intentNavigator.openWebView(url);
                if ("B2c".equals(funcKey)) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_SERVICE_DETAIL);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_SERVICE_DETAIL);
                }
            }

            @Override
            public void onSunPackageCheck(boolean isChecked, String sunPackageCode, GoodsStandardSunPackage.SunPackageBean.ItemBean item) {
                if (isChecked) {
                    if ("0".equals(funcKey)) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_SUN_PACKAGE);
                    } else {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_SUN_PACKAGE);
                    }
                    // Stores the item code rather than the item, so requestAddToCart can join the
                    // values straight into spItemArray.
                    selectedSunPackageMap.put(sunPackageCode, item.getCode());
                } else {
                    // Unchecking drops the whole package entry, leaving no item from that package
                    // in the cart request.
                    selectedSunPackageMap.remove(sunPackageCode);
                }
            }
        });

        standardListView.setAdapter(standardAdapter);
        standardErrorView = findViewById(R.id.standard_error_view);
    }

    /**
     * 规格标签选择事件
     *
     * @param isCheck  是否被选中
     * @param item     所属规格，styleId 111：颜色，112：版本
     * @param itemBean 被点击的规格项
     */
    private void onStandardItemSelected(boolean isCheck, int viewId, int position, GoodsStandardItem item, GoodsStandardItem.ItemBean itemBean) {
        if ("0".equals(funcKey)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_SELECT_SPEC);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_SELECT_SPEC);
        }
        // styleId 111 is the color row and 112 the version row; an unchecked chip clears that
        // dimension to "", which makes isStandardComplete false for it.
        int styleId = item.getStyleId();
        if (styleId == 111) {
            selectedColor = isCheck ? itemBean.getName() : "";
        } else if (styleId == 112) {
            selectedVersion = isCheck ? itemBean.getName() : "";
        }
        // Cleared before the new selection is resolved, so a half-chosen spec cannot be confirmed;
        // the code is filled again only in the complete case below.
        selectedGoodsCode = null;

        //根据颜色和版本信息决定哪些版本可以选择
        checkStandardCanChoice(styleId);
        // The minimum-buy tip is rebuilt from scratch: it reappears only for a complete selection
        // whose buyMinNum parses above 1, e.g. "3" gives "3件起售", while "1", null or non-numeric
        // text leaves it empty.
        buyAmountModel.setMinBuyTip("");
        if (isStandardComplete()) {
            Object productObj = getSelectedCluster();
            //规格选择后获取该规格/版本对应的起购数量
            if (productObj instanceof ProductInfoResp.DataBean.SpecAndColor.CmmdtyClusterVOListBean) {
                ProductInfoResp.DataBean.SpecAndColor.CmmdtyClusterVOListBean data = (ProductInfoResp.DataBean.SpecAndColor.CmmdtyClusterVOListBean) productObj;
                if (data != null) {
                    minBuyNum = data.getBuyMinNum();
                    try {
                        // Integer.parseInt throws NumberFormatException on null or non-numeric
                        // text, which the catch swallows, so a bad value just means no tip.
                        if (Integer.parseInt(minBuyNum) > 1) {
                            buyAmountModel.setMinBuyTip(minBuyNum + "件起售");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (productObj instanceof CmmdtyClusterItemVO) {
                CmmdtyClusterItemVO data = (CmmdtyClusterItemVO) productObj;
                if (data != null) {
                    minBuyNum = data.getBuyMinNum();
                    try {
                        if (Integer.parseInt(minBuyNum) > 1) {
                            buyAmountModel.setMinBuyTip(minBuyNum + "件起售");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        buyAmountModel.setLimitedStoreTip("");
        // Each spec click resets the amount to 1 and clears the stock tip, so a quantity checked
        // for the previous variant is not carried over.
        buyAmountModel.setBuyAmount("1");
        standardAdapter.notifyDataSetChanged();
        // The summary uses the freshly reset amount "1", not currentAmount, which still holds the
        // value from the last plus or minus.
        selectedText = buildSelectedText(selectedColor, selectedVersion, buyAmountModel.getBuyAmount());
        selectedTextView.setText(selectedText);
        // State has not changed since the first check, so this gives the same answer; here it
        // resolves the item code to publish.
        if (isStandardComplete()) {
            Object productObj = getSelectedCluster();
            // Only the three types checked here supply a code. For any other result
            // selectedGoodsCode stays null, and null is what gets posted.
            if (productObj instanceof CmmdtyClusterItemVO) {
                selectedGoodsCode = ((CmmdtyClusterItemVO) productObj).getCmmdtyCode();
            } else if (productObj instanceof MSTProductClusterItem) {
                selectedGoodsCode = ((MSTProductClusterItem) productObj).getCmmdtyCode();
            } else if (productObj instanceof ProductInfoResp.DataBean.SpecAndColor.CmmdtyClusterVOListBean) {
                selectedGoodsCode = ((ProductInfoResp.DataBean.SpecAndColor.CmmdtyClusterVOListBean) productObj).getCmmdtyCode();
            }
            //将选择的货号通过事件发送出去
            SuningApplication.getInstance().postEvent(new ProductCodeEvent(selectedGoodsCode));
            // The loading view stays up until onSuningEvent hides it when a ProductRefreshEvent
            // arrives.
            showLoadingView(false);
        }
    }

    /**
     * 判断已选规格是否完整
     *
     * @return 是否完整
     */
    private boolean isStandardComplete() {
        // Which dimensions must be filled depends on which maps exist. With both maps, color and
        // version are both required; with only colorToVersions, just color. Otherwise version is
        // required, which includes a product with no cluster info at all, where selectedVersion
        // starts "" and the result is false.
        boolean isCompleted = true;
        if (colorToVersions != null && versionToColors != null) {
            isCompleted = (!TextUtils.isEmpty(selectedColor)) && (!TextUtils.isEmpty(selectedVersion));
        } else if (colorToVersions != null) {
            isCompleted = !TextUtils.isEmpty(selectedColor);
        } else {
            isCompleted = !TextUtils.isEmpty(selectedVersion);
        }
        return isCompleted;
    }

    /**
     * 已选中组合选择后，可以获取相应的选择商品信息
     */
    private Object getSelectedCluster() {
        // Returns the first cluster item that matches whatever is selected. With color "Red" and
        // an empty version, the first Red item wins whatever its version; with nothing selected it
        // returns null. Only MST and Lsy products are searched.
        if (productData instanceof MSTProductData) {
            if (GeneralUtils.isNotNullOrZeroSize(mstClusterItems)) {
                for (int i = 0; i < mstClusterItems.size(); i++) {
                    MSTProductClusterItem productBaseInfoVO = mstClusterItems.get(i);
                    String colorName = productBaseInfoVO.getColorDispalyName();
                    String versionName = productBaseInfoVO.getVersionDisplayName();
                    if (!TextUtils.isEmpty(selectedVersion) && !TextUtils.isEmpty(selectedColor)) {
                        if(selectedColor.equals(colorName)&&selectedVersion.equals(versionName)){
                            return productBaseInfoVO;
                        }
                    } else if (!TextUtils.isEmpty(selectedColor)) {
                        if (selectedColor.equals(colorName)) {
                            return productBaseInfoVO;
                        }
                    } else if (!TextUtils.isEmpty(selectedVersion)) {
                        if (selectedVersion.equals(versionName)) {
                            return productBaseInfoVO;
                        }
                    }
                }
            }
        } else if (productData instanceof LsyProductData) {
            if (GeneralUtils.isNotNullOrZeroSize(lsyClusterItems)) {
                for (int i = 0; i < lsyClusterItems.size(); i++) {
                    CmmdtyClusterItemVO productBaseInfoVO = lsyClusterItems.get(i);
                    String colorName = productBaseInfoVO.getColorDispalyName();
                    String versionName = productBaseInfoVO.getVersionDisplayName();
                    if (!TextUtils.isEmpty(selectedVersion) && !TextUtils.isEmpty(selectedColor)) {
                        if(selectedColor.equals(colorName)&&selectedVersion.equals(versionName)){
                            return productBaseInfoVO;
                        }
                    } else if (!TextUtils.isEmpty(selectedColor)) {
                        if (selectedColor.equals(colorName)) {
                            return productBaseInfoVO;
                        }
                    } else if (!TextUtils.isEmpty(selectedVersion)) {
                        if (selectedVersion.equals(versionName)) {
                            return productBaseInfoVO;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Copies the SN code after StringUtil.trimStartZero, the same form the header shows in
     * initProductInfo.
     */
    private void copyCmmdtyCode() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String snCode = "";
        if (productData instanceof LsyProductData) {
            snCode = ((LsyProductData) productData).getSnCmmdtyCode();
        } else if (productData instanceof MSTProductData) {
            snCode = ((MSTProductData) productData).getSnCmmdtyCode();
        }
        ClipData clip;
        if (GeneralUtils.isNotNullOrZeroLenght(snCode)) {
            clip = ClipData.newPlainText("productCode", StringUtil.trimStartZero(snCode));
        } else {
            // When there is no code an empty clip is still set, and the success toast below still
            // shows.
            clip = ClipData.newPlainText("productCode", "");
        }
        if (cmb != null) {
            cmb.setPrimaryClip(clip);
            ToastUtil.showMessage("复制成功");
        }
    }

    /**
     * 点击 add number
     */
    private void addNumber() {
        //设置购买数量按钮不可用
        buyAmountModel.setEnable(false);
        standardAdapter.notifyDataSetChanged();
        // Reads the amount back from the model rather than trusting currentAmount, since spec
        // clicks and stock replies write the model directly.
        String amountString = buyAmountModel.getBuyAmount();
        currentAmount = parseAmount(amountString);
        // For MST products getMinBuyNum always returns 1, so the jump-to-minimum branch can only
        // happen for Lsy products.
        int limitNum = getMinBuyNum(selectedGoodsCode);
        if (currentAmount < limitNum) {
            // Set one below the minimum so the ++ in increaseAmount lands on it. With minimum 5
            // and amount 2, currentAmount becomes 4, the request asks for 5, and success gives 5.
            // Otherwise amount 3 asks for 4 and success gives 4.
            currentAmount = limitNum - 1;
            requestAmountCheck(limitNum, 1010);
        } else {
            requestAmountCheck(currentAmount + 1, 1010);
        }
    }

    /**
     * 数量++
     */
    private void increaseAmount() {
        // Runs only after a successful stock check. It clamps the result to 1..99 with a toast,
        // e.g. 99 becomes 100 and is cut back to 99.
        ++currentAmount;
        if (currentAmount < 1) {
            ToastUtil.showMessage(getResources().getString(R.string.add_cart_at_least_one));
            currentAmount = 1;
        } else if (currentAmount > 99) {
            ToastUtil.showMessage(getString(R.string.product_detail_no_more_than_99));
            currentAmount = 99;
        }
        refreshAmountView();
    }

    /**
     * 将数量字符串转为整数，失败时返回0
     */
    private int parseAmount(String amountString) {
        // Only NumberFormatException is caught; it is logged and 0 is returned, which the callers
        // treat as an amount below 1.
        int num = 0;
        try {
            num = GeneralUtils.parseInt(amountString);
        } catch (NumberFormatException e) {
            SuningLog.e(TAG, "getNumberFromString: " + e);
        }
        return num;
    }

    /**
     * minus click
     */
    private void minusNumber() {
        buyAmountModel.setEnable(false);
        standardAdapter.notifyDataSetChanged();
        String amountString = buyAmountModel.getBuyAmount();
        currentAmount = parseAmount(amountString);
        int limitNum = getMinBuyNum(selectedGoodsCode);
        // Dropping from exactly the minimum goes straight to 1. With minimum 5 and amount 5,
        // currentAmount becomes 2 and 1 is requested, so decreaseAmount yields 1. Amount 3 with
        // minimum 1 requests 2 instead.
        if (currentAmount == limitNum && limitNum > 1) {
            currentAmount = 2;
            requestAmountCheck(1, 1009);
        } else if (currentAmount > 1) {
            requestAmountCheck(currentAmount - 1, 1009);
        } else {
            // At 1 or below no request is sent; decreaseAmount clamps back to 1, and its
            // refreshAmountView re-enables the buttons disabled at the top of this method.
            ToastUtil.showMessage(getResources().getString(R.string.add_cart_at_least_one));
            decreaseAmount();
        }
    }

    /**
     * 数量--
     */
    private void decreaseAmount() {
        // Same 1..99 clamp as increaseAmount, applied after the decrement.
        --currentAmount;
        if (currentAmount < 1) {
            ToastUtil.showMessage(getResources().getString(R.string.add_cart_at_least_one));
            currentAmount = 1;
        } else if (currentAmount > 99) {
            ToastUtil.showMessage(getString(R.string.product_detail_no_more_than_99));
            currentAmount = 99;
        }
        refreshAmountView();
    }

    /**
     * 刷新加减数量后的列表UI
     */
    private void refreshAmountView() {
        // Re-enables the plus and minus buttons and writes currentAmount into the model, the list
        // and the summary text together, so all three agree.
        buyAmountModel.setEnable(true);
        buyAmountModel.setBuyAmount("" + currentAmount);
        standardAdapter.notifyDataSetChanged();
        selectedText = buildSelectedText(selectedColor, selectedVersion, "" + currentAmount);
        selectedTextView.setText(selectedText);
    }

    /**
     * 弹出编辑数量对话框
     */
    private void editNumber() {
        EditNumberDialog.OnConfirmListener editNumberDialogClick = new EditNumberDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String num) {
                // Non-numeric input parses to 0 and is still sent for checking. The model shows
                // the typed value at once, but currentAmount changes only in applyEditedAmount
                // after the stock check succeeds.
                editedAmount = parseAmount(num);
                buyAmountModel.setBuyAmount("" + editedAmount);
                requestAmountCheck(editedAmount, 1011);
                editNumberDialog.dismiss();
            }
        };
        // Kept in a field so applyEditedAmount can dismiss it again once the stock reply arrives.
        editNumberDialog = new EditNumberDialog.Builder()
                .setOnConfirmListener(editNumberDialogClick).setNumber(buyAmountModel.getBuyAmount()).build();
        editNumberDialog.show(getFragmentManager(), "edit_number_dialog");
    }

    /**
     * 编辑框购买数量改变后的处理
     */
    private void applyEditedAmount() {
        // Runs only for a successful stock check that came from the edit dialog (code 1011).
        if (GeneralUtils.isNotNull(editNumberDialog)) {
            editNumberDialog.dismiss();
        }
        currentAmount = editedAmount;
        refreshAmountView();
    }

    /**
     * Every amount change, whatever its source, goes through this single stock check, so the from
     * code is what tells the reply apart.
     */
    private void requestAmountCheck(int amount, int from) {
        checkStock(amount, from);
    }

    /**
     * 检查购买数量和库存
     *
     * @param amount 总数
     * @param from   来源：1009 减，1010 加，1011 编辑
     */
    private void checkStock(int amount, int from) {
        // Task id 1 routes the reply to the first case in onNetResult. handleInventoryResult reads
        // resp.getFromWhere() and compares it with the same 1009, 1010 and 1011 codes used here.
        CheckInventoryRequest checkRequest = new CheckInventoryRequest();
        checkRequest.setLoadingType(0);
        String combinationFlag = "";
        if (productData instanceof LsyProductData) {
            combinationFlag = ((LsyProductData) productData).getCombinationFlag();
        } else if (productData instanceof MSTProductData) {
            // MST products always send combination flag "0"; Lsy products send their own flag, the
            // same choice requestAddToCart makes.
            combinationFlag = "0";
        }
        checkRequest.setRequestParams(amount, from, funcKey, selectedGoodsCode, shopCode, combinationFlag);
        checkRequest.setId(1);
        executeNetTask(checkRequest);
    }

    /**
     * 加入购物车
     */
    public void addToCart(AddShopCartReq req) {
        // Task id 6 routes the reply to the cart case in onNetResult; sourceType comes from the
        // Intent and may be null.
        req.setSuperGuideFlag(sourceType);
        AddShopCartRequest addCartRequest = new AddShopCartRequest(req);
        addCartRequest.setId(6);
        executeNetTask(addCartRequest);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        // Id 1 and id 6 are the only task ids this class sets, through checkStock and addToCart.
        super.onNetResult(task, result);
        if (task == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case 1:
                // The amount buttons are re-enabled before any outcome is examined, so a failed or
                // empty reply never leaves them disabled.
                buyAmountModel.setEnable(true);
                if (result.isSuccess()) {
                    if (GeneralUtils.isNotNull(result.getData())) {
                        CheckInventoryResp resp = (CheckInventoryResp) result.getData();
                        handleInventoryResult(resp);
                    } else {
                        // A success with no data is still treated as an error; showCheckStockError
                        // receives null here.
                        StatisticsToolsUtil.bizCustomData(task);
                        showCheckStockError((BaseRespBean) result.getData());
                    }
                } else {
                    showCheckStockError((BaseRespBean) result.getData());
                }
                break;
            case 6:
                // On success the server's check result decides the path: missing data shows an
                // error toast, a deficit result of "0" asks the user to confirm, and anything else
                // counts as added.
                if (result.isSuccess() && result.getData() != null && result.getData() instanceof AddShopCartBean) {
                    AddShopCartBean bean = (AddShopCartBean) result.getData();
                    AddShopCartBean.DataBean data_bean = bean.getData();
                    if (data_bean == null) {
                        ToastUtil.showMessage(getString(R.string.add_cart_error));
                        return;
                    }
                    if (data_bean.getCheckResult() != null) {
                        String checkDeficitResult = data_bean.getCheckResult().getCheckDeficitResult();
                        if ("0".equals(checkDeficitResult)) {
                            showCheckDeficitDialog();
                            return;
                        }
                    }

                    onAddCartSuccess(data_bean);
                } else {
                    if (result.getErrorMessage() != null) {
                        // An error tip is shown only when the error message is a String; for any
                        // other failure nothing is shown.
                        if (result.getErrorMessage() instanceof String) {
                            showAddCartError((BaseRespBean) result.getData());
                        }
                    }
                }
                break;
        }
    }

    private void showCheckDeficitDialog() {
        // Confirm resends the add with checkDeficitFlag "0", where the first attempt from
        // checkBuyAmount used "1"; cancel only records the click.
        displayDialog("", getString(R.string.check_deficit_tip), "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CHECK_DEFICIT_CANCEL);
                    }
                }, getString(R.string.btn_ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestAddToCart("0");
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CHECK_DEFICIT_CONFIRM);
                    }
                });
    }

    private void showAddCartError(BaseRespBean resp) {
        ErrorTipUtil.showErrorTip(resp);
    }

    private void onAddCartSuccess(AddShopCartBean.DataBean bean) {
        if (bean != null) {
            canFinish = false;
            ToastUtil.showMessage(getString(R.string.add_cart_success));
            // The cart code is saved and the cart count event posted before finish, so listeners
            // get the new total even though this page closes.
            MSTCommonUtil.saveCartCode(bean.getCartCode());
            //通知购物车数量更新
            ShopcartEvent shopcartEvent = new ShopcartEvent(bean.getTotalQuantity());
            SuningApplication.getInstance().postEvent(shopcartEvent);

            // finish() runs without setResult, unlike closePage and onBackKeyPressed, which report
            // -100.
            canFinish = true;
            finish();
        } else {
            ToastUtil.showMessage(getString(R.string.add_cart_error));
        }

    }

    private void showCheckStockError(BaseRespBean resp) {
        ErrorTipUtil.showErrorTip(resp);
    }

    /**
     * show remaining stock
     */
    private void showStockRemain(String amount, boolean toShow) {
        if (stockRemainView != null) {
            // Shows or hides the line; the amount is formatted into product_detail_stock_remain
            // only when shown.
            stockRemainView.setVisibility(toShow ? View.VISIBLE : View.GONE);
            if (toShow) {
                stockRemainView.setText(getResources().getString(R.string.product_detail_stock_remain, amount ));
            }
        }
    }

    /**
     * 处理库存检查结果，库存足够时继续更新购买数量，不足时提示剩余库存
     */
    private void handleInventoryResult(CheckInventoryResp resp) {
        buyAmountModel.setEnable(true);
        CheckInventoryResp.DataBean dataBean = resp.getData();
        if (dataBean != null) {
            // reliableQuantity is the server's available count and becomes the new buy amount when
            // stock falls short.
            String reliableQuantity = dataBean.getReliableQuantity();
            String checkStock = dataBean.getCheckStock();
            String reliableQuantityInstruction = dataBean.getReliableQuantityInstruction();
            if (!TextUtils.isEmpty(reliableQuantityInstruction)) {
                // A non-empty instruction replaces the remain tip; an empty one leaves the
                // previous tip in place.
                buyAmountModel.setRemainTip(reliableQuantityInstruction);
            }
            if (checkStock != null) {
                // checkStock "0" means the requested amount fits, so the change waiting on this
                // check is applied according to where it came from.
                if ("0".equals(dataBean.getCheckStock())) {
                    showStockRemain(reliableQuantity, false);
                    buyAmountModel.setLimitedStoreTip("");
                    standardAdapter.notifyDataSetChanged();
                    switch (resp.getFromWhere()) {
                        case 1010:
                            increaseAmount();
                            break;
                        case 1009:
                            decreaseAmount();
                            break;
                        case 1011:
                            applyEditedAmount();
                            break;
                        // 1004 changes nothing; any code not listed falls to a generic error tip
                        // with no response body.
                        case 1004:
                            break;
                        default:
                            showCheckStockError((BaseRespBean) null);
                            break;
                    }

                } else {
                    // Short stock forces the amount to the available count. For example, asking
                    // for 10 with reliableQuantity "6" sets the amount to "6", shows the tip and
                    // toasts "库存不足". currentAmount keeps its earlier value, and the next plus or
                    // minus re-reads the model.
                    buyAmountModel.setLimitedStoreTip(getResources().getString(R.string.product_detail_stock_remain, reliableQuantity));
                    buyAmountModel.setBuyAmount(reliableQuantity);
                    standardAdapter.notifyDataSetChanged();
                    showStockRemain(reliableQuantity, true);
                    if ("0".equals(reliableQuantity)) {
                        onNoStock();
                    }
                    switch (resp.getFromWhere()) {
                        case 1004:
                            ToastUtil.showMessage(getString(R.string.product_detail_check_stock_no_stock));
                            break;
                        default:
                            ToastUtil.showMessage("库存不足");
                            break;
                    }
                }
            } else {
                // A reply without checkStock clears the tips and applies no pending change; the
                // buttons were already re-enabled in onNetResult.
                showStockRemain(reliableQuantity, false);
                buyAmountModel.setLimitedStoreTip("");
                standardAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onNoStock() {
    }

    /**
     * close the page
     */
    private void closePage() {
        // Closing reports -100 together with the current amount, so the caller can keep the
        // quantity chosen here.
        if (canFinish) {
            if ("0".equals(funcKey)) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.B2C_STANDARD_CLOSE);
            } else {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.B2B_STANDARD_CLOSE);
            }
            setResultAndCode(-100);
            finish();
        }
    }
    /**
     * on click confirm button
     */
    private void checkBuyAmount() {
        // An empty code means no complete spec is resolved, since every spec click clears it until
        // one is.
        if (TextUtils.isEmpty(selectedGoodsCode)) {
            ToastUtil.showMessage("请选择规格");
            return;
        }
        try {
            int amount = GeneralUtils.parseInt(buyAmountModel.getBuyAmount());
            if (amount < 1) {
                ToastUtil.showMessage(getResources().getString(R.string.add_cart_at_least_one));
                return;
            }
            // The first attempt sends checkDeficitFlag "1"; a retry from showCheckDeficitDialog
            // sends "0".
            requestAddToCart("1");
        } catch (Exception e) {
            ToastUtil.showMessage(getString(R.string.product_detail_can_not_check_stock));
        }
    }

    public void requestAddToCart(String checkDeficitFlag) {
        // The cart line uses the code carried by productData, not selectedGoodsCode, which only
        // gates the button in checkBuyAmount.
        String goodsCode = "";
        if (productData instanceof MSTProductData) {
            goodsCode = ((MSTProductData) productData).getGoodsCode();
        } else if (productData instanceof LsyProductData) {
            goodsCode = ((LsyProductData) productData).getSnCmmdtyCode();
        }
        // Joins the chosen item codes with commas, skipping empty codes, and strips the trailing
        // comma; {A→"x1", B→"x2"} gives "x1,x2" in HashMap iteration order.
        sunPackageCodes = new ArrayList<String>(selectedSunPackageMap.values());
        String spItemArray = "";
        if (GeneralUtils.isNotNullOrZeroSize(sunPackageCodes)) {
            for (int i = 0; i < sunPackageCodes.size(); i++) {
                if (GeneralUtils.isNotNullOrZeroLenght(sunPackageCodes.get(i))) {
                    spItemArray += sunPackageCodes.get(i) + ",";
                }
            }
            if (spItemArray.endsWith(",")) {
                spItemArray = spItemArray.substring(0, spItemArray.length() - 1);
            }
        }
        // storeInfo comes from the Intent; when absent the login session's store is used, since
        // the region codes below read from it.
        if (GeneralUtils.isNull(storeInfo)) {
            storeInfo = LoginSession.getStoreInfo();
        }
        String distributorCode = "";
        String combinationFlag = "";
        if (productData instanceof MSTProductData) {
            distributorCode = ((MSTProductData) productData).getDistributorCode();
            combinationFlag = "0";
        } else if (productData instanceof LsyProductData) {
            distributorCode = ((LsyProductData) productData).getDistributorCode();
            combinationFlag = ((LsyProductData) productData).getCombinationFlag();
        }
        AddShopCartReq req = new AddShopCartReq();
        // goodsType is "0" only for funcKey "B2c" and "1" for every other value.
        req.setGoodsCode(goodsCode)
                .setGoodsType("B2c".equals(funcKey) ? "0" : "1")
                .setQuantity("" + buyAmountModel.getBuyAmount())
                .setDistributorCode(distributorCode)
                .setCombinationFlag(combinationFlag)
                .setSpItemArray(spItemArray)
                .setProvinceCode(storeInfo.getProvCode())
                .setCityCode(storeInfo.getCityCode())
                .setDistrictCode(storeInfo.getDistrictCode())
                .setTownCode(storeInfo.getTownCode())
                .setCheckDeficitFlag(checkDeficitFlag);
        addToCart(req);
    }


    /**
     * 获取前一个页面传递过来的商品数据
     */
    private void initData() {
        Intent intent = getIntent();
        // A missing funcKey schedules a close, but the extras below are still read on this call.
        funcKey = intent.getStringExtra(getString(R.string.FLAG_FUNCKEY));
        if (TextUtils.isEmpty(funcKey)) {
            SuningLog.e(TAG, "initData: no funckey!");
            finish();
        }
        keyWord = intent.getStringExtra(getString(R.string.FLAG_KEY_WORD));
        sourceType = intent.getStringExtra("sourceType");
        shopCode = intent.getStringExtra("shopCode");
        selectedGoodsCode = intent.getStringExtra("goodsCode");
        number = intent.getStringExtra("number");
        productData = intent.getParcelableExtra("dataBeanFromDetailPage");
        storeInfo = (StoreInfo) intent.getSerializableExtra("storeInfo");
        // Without product data no rows are built and the adapter never receives any.
        if (productData != null) {
            SuningLog.e(TAG, "initData: 从四级页加载规格选择页面>>>>>>>" + productData);
            pageItems = new ArrayList<>();
            // initBuyAmount must come before initStandard because initSelectedText reads the buy
            // amount to build the summary text.
            initBuyAmount();
            initStandard();
            // Called for its side effect: it shows the minimum-buy tip for the incoming code; the
            // returned number is not used here.
            getMinBuyNum(selectedGoodsCode);
            // The amount row is added after the spec rows and before the sun-package row, which
            // fixes their order on screen.
            pageItems.add(buyAmountModel);
            initSunPackage();
            standardAdapter.setData(pageItems);
        }
    }

    /**
     * 获取商品的起购数量，大于1时同时显示起售提示
     */
    private int getMinBuyNum(String goodsCode) {
        // Only Lsy products carry a minimum here; MST products always get 1. Each cluster item
        // whose code matches and whose buyMinNum parses above 1 sets the tip and the result, e.g.
        // "3" returns 3. A value of "1" or unreadable text keeps 1.
        int minNum = 1;
        if (productData instanceof LsyProductData) {
            LsyProductData productData = (LsyProductData) this.productData;
            if (!TextUtils.isEmpty(goodsCode)) {
                if (GeneralUtils.isNotNull(productData.getClusterInfo())) {
                    if (GeneralUtils.isNotNullOrZeroSize(productData.getClusterInfo().getClusterItemList())) {
                        for (CmmdtyClusterItemVO itemVO : productData.getClusterInfo().getClusterItemList()) {
                            if (goodsCode.equals(itemVO.getCmmdtyCode())) {
                                try {
                                    int num = Integer.parseInt(itemVO.getBuyMinNum());
                                    if (num > 1) {
                                        String minbuynumStr = num + "件起售";
                                        buyAmountModel.setMinBuyTip(minbuynumStr);
                                        standardAdapter.notifyDataSetChanged();
                                        minNum = num;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

        }
        return minNum;
    }

    /**
     * 初始化套餐
     */
    private void initSunPackage() {
        // The map is created before either early return, so onSunPackageCheck and requestAddToCart
        // always have a map to use.
        selectedSunPackageMap = new HashMap<>();
        GoodsStandardSunPackage goodsStandardSunPackage = new GoodsStandardSunPackage();
        List<GoodsStandardSunPackage.SunPackageBean> packageBeans = new ArrayList<GoodsStandardSunPackage.SunPackageBean>();
        if (productData instanceof MSTProductData) {
            MSTProductData productData = (MSTProductData) this.productData;
            // No packages means no sun-package row at all.
            if (GeneralUtils.isNullOrZeroSize(productData.getSunpackageList())) {
                return;
            }

            if (GeneralUtils.isNotNullOrZeroSize(productData.getSunpackageList())) {
                List<MSTProductSunPack> sunpackageList = productData.getSunpackageList();
                for (int i = 0; i < sunpackageList.size(); i++) {
                    GoodsStandardSunPackage.SunPackageBean sunPackageBean = new GoodsStandardSunPackage.SunPackageBean();
                    if (GeneralUtils.isNotNullOrZeroLenght(sunpackageList.get(i).getSpName())) {
                        sunPackageBean.setTitle(sunpackageList.get(i).getSpName());
                    }
                    if (GeneralUtils.isNotNullOrZeroLenght(sunpackageList.get(i).getSpImgUrl())) {
                        sunPackageBean.setImage(sunpackageList.get(i).getSpImgUrl());
                    }
                    if (GeneralUtils.isNotNullOrZeroLenght(sunpackageList.get(i).getServiceDetailsUrl())) {
                        sunPackageBean.setServiceDetailsUrl(sunpackageList.get(i).getServiceDetailsUrl());
                    }
                    List<GoodsStandardSunPackage.SunPackageBean.ItemBean> itemBeans = new ArrayList<GoodsStandardSunPackage.SunPackageBean.ItemBean>();
                    if (GeneralUtils.isNotNullOrZeroSize(sunpackageList.get(i).getSpItemList())) {
                        List<MSTProductSplItem> spItemList = sunpackageList.get(i).getSpItemList();
                        for (int j = 0; j < spItemList.size(); j++) {
                            GoodsStandardSunPackage.SunPackageBean.ItemBean itemBean = new GoodsStandardSunPackage.SunPackageBean.ItemBean();
                            // Null entries are skipped, so the item list can be shorter than the
                            // source list.
                            if (GeneralUtils.isNotNull(spItemList.get(j))) {
                                MSTProductSplItem splItem = spItemList.get(j);
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxGoodsName())) {
                                    itemBean.setName(splItem.getBxGoodsName());
                                } else {
                                    itemBean.setName("");
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxGoodsCode())) {
                                    itemBean.setCode(splItem.getBxGoodsCode());
                                } else {
                                    itemBean.setCode("");
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxPromotionFlag())) {
                                    // "01" marks the item as a promotion and "02" does not; any
                                    // other non-empty flag leaves the bean's default untouched.
                                    if ("01".equals(splItem.getBxPromotionFlag())) {
                                        itemBean.setPromotion(true);
                                    } else if ("02".equals(splItem.getBxPromotionFlag())) {
                                        itemBean.setPromotion(false);
                                    }
                                } else {
                                    itemBean.setPromotion(false);
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxCommisionPrice())) {
                                    itemBean.setBxCommisionPrice(splItem.getBxCommisionPrice());
                                } else {
                                    itemBean.setBxCommisionPrice("");
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxCommisionFlag())) {
                                    itemBean.setBxCommisionFlag(splItem.getBxCommisionFlag());
                                } else {
                                    itemBean.setBxCommisionFlag(splItem.getBxCommisionFlag());
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxOriginalSalePrice())) {
                                    itemBean.setDashPrice(splItem.getBxOriginalSalePrice());
                                } else {
                                    itemBean.setDashPrice("");
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxSalePrice())) {
                                    itemBean.setPrice(splItem.getBxSalePrice());
                                } else {
                                    itemBean.setPrice("");
                                }
                                // Unlike spec chips, sun-package items are never narrowed; every
                                // item starts selectable.
                                itemBean.setCanChoice(true);
                                itemBeans.add(itemBean);
                            }
                        }
                    }
                    sunPackageBean.setItemList(itemBeans);
                    packageBeans.add(sunPackageBean);
                }
            }

        } else if (productData instanceof LsyProductData) {
            // Same mapping as the MST branch, read from the Lsy package and item types.
            LsyProductData productData = (LsyProductData) this.productData;
            if (GeneralUtils.isNullOrZeroSize(productData.getSunpackageList())) {
                return;
            }
            if (GeneralUtils.isNotNullOrZeroSize(productData.getSunpackageList())) {
                List<SunpackageInfoVO> sunpackageList = productData.getSunpackageList();
                for (int i = 0; i < sunpackageList.size(); i++) {
                    GoodsStandardSunPackage.SunPackageBean sunPackageBean = new GoodsStandardSunPackage.SunPackageBean();
                    if (GeneralUtils.isNotNullOrZeroLenght(sunpackageList.get(i).getSpName())) {
                        sunPackageBean.setTitle(sunpackageList.get(i).getSpName());
                    }
                    if (GeneralUtils.isNotNullOrZeroLenght(sunpackageList.get(i).getSpImgUrl())) {
                        sunPackageBean.setImage(sunpackageList.get(i).getSpImgUrl());
                    }
                    if (GeneralUtils.isNotNullOrZeroLenght(sunpackageList.get(i).getServiceDetailsUrl())) {
                        sunPackageBean.setServiceDetailsUrl(sunpackageList.get(i).getServiceDetailsUrl());
                    }
                    List<GoodsStandardSunPackage.SunPackageBean.ItemBean> itemBeans = new ArrayList<GoodsStandardSunPackage.SunPackageBean.ItemBean>();
                    if (GeneralUtils.isNotNullOrZeroSize(sunpackageList.get(i).getSpItemList())) {
                        List<SunpackageItemVO> spItemList = sunpackageList.get(i).getSpItemList();
                        for (int j = 0; j < spItemList.size(); j++) {
                            GoodsStandardSunPackage.SunPackageBean.ItemBean itemBean = new GoodsStandardSunPackage.SunPackageBean.ItemBean();
                            if (GeneralUtils.isNotNull(spItemList.get(j))) {
                                SunpackageItemVO splItem = spItemList.get(j);
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxGoodsName())) {
                                    itemBean.setName(splItem.getBxGoodsName());
                                } else {
                                    itemBean.setName("");
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxGoodsCode())) {
                                    itemBean.setCode(splItem.getBxGoodsCode());
                                } else {
                                    itemBean.setCode("");
                                }

                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxPromotionFlag())) {
                                    if ("01".equals(splItem.getBxPromotionFlag())) {
                                        itemBean.setPromotion(true);
                                    } else if ("02".equals(splItem.getBxPromotionFlag())) {
                                        itemBean.setPromotion(false);
                                    }
                                } else {
                                    itemBean.setPromotion(false);
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxOriginalSalePrice())) {
                                    itemBean.setDashPrice(splItem.getBxOriginalSalePrice());
                                } else {
                                    itemBean.setDashPrice("");
                                }

                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxCommisionPrice())) {
                                    itemBean.setBxCommisionPrice(splItem.getBxCommisionPrice());
                                } else {
                                    itemBean.setBxCommisionPrice("");
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxCommisionFlag())) {
                                    itemBean.setBxCommisionFlag(splItem.getBxCommisionFlag());
                                } else {
                                    itemBean.setBxCommisionFlag(splItem.getBxCommisionFlag());
                                }
                                if (GeneralUtils.isNotNullOrZeroLenght(splItem.getBxSalePrice())) {
                                    itemBean.setPrice(splItem.getBxSalePrice());
                                } else {
                                    itemBean.setPrice("");
                                }
                                itemBean.setCanChoice(true);
                                itemBeans.add(itemBean);
                            }
                        }
                    }
                    sunPackageBean.setItemList(itemBeans);
                    packageBeans.add(sunPackageBean);
                }
            }

        }
        // Reached with an empty list only when productData is neither MST nor Lsy.
        goodsStandardSunPackage.setSunPackageBeans(packageBeans);
        pageItems.add(goodsStandardSunPackage);
    }

    /**
     * 初始化规格
     */
    private void initStandard() {
        // The order matters. initProductInfo sets selectedGoodsCode, initSelectedText uses that
        // code to fill selectedNames, and parseClusterInfo then preselects those names and narrows
        // the choices.
        initProductInfo();
        initSelectedText();
        parseClusterInfo();
    }

    private void parseClusterInfo() {
        if (productData instanceof MSTProductData) {
            parseMstClusterInfo();
        } else if (productData instanceof LsyProductData) {
            parseLsyClusterInfo();
        }
    }

    private List<CmmdtyClusterItemVO> lsyClusterItems;

    /**
     * Builds the two cross maps from the cluster items. For example, items (Red,64G), (Red,128G)
     * and (Blue,64G) give colorToVersions {Red:[64G,128G], Blue:[64G]} and versionToColors
     * {64G:[Red,Blue], 128G:[Red]}. A map is created only when its dimension has a title; an empty
     * name list leaves it empty but non-null.
     */
    private void parseLsyClusterInfo() {
        LsyProductData productData = (LsyProductData) this.productData;
        CmmdtyClusterInfoVO clusterInfoVO = productData.getClusterInfo();
        if (clusterInfoVO != null) {
            SuningLog.e(TAG, "parseDataFrom4Page: " + clusterInfoVO);
            lsyClusterItems = clusterInfoVO.getClusterItemList();
            if (GeneralUtils.isNotNullOrZeroSize(lsyClusterItems)) {
                String colorName = clusterInfoVO.getColorName();
                String versionName = clusterInfoVO.getVersionName();
                List<String> colorInfo = clusterInfoVO.getColorInfo();
                List<String> versionInfo = clusterInfoVO.getVersionInfo();
                if (!TextUtils.isEmpty(colorName)) {
                    colorToVersions = new HashMap<>();
                    if (GeneralUtils.isNotNullOrZeroSize(colorInfo)) {
                        for (int i = 0; i < colorInfo.size(); i++) {
                            String name = colorInfo.get(i);
                            List<String> items = new ArrayList<>();
                            for (int j = 0; j < lsyClusterItems.size(); j++) {
                                CmmdtyClusterItemVO clusterItemVO = lsyClusterItems.get(j);
                                String colorDispalyName = clusterItemVO.getColorDispalyName();
                                // Items whose display name is missing on the other dimension add
                                // nothing, so that name narrows to an empty list and every chip in
                                // the other row is disabled.
                                if (name.equals(colorDispalyName)) {
                                    String versionDisplayName = clusterItemVO.getVersionDisplayName();
                                    if (!TextUtils.isEmpty(versionDisplayName)) {
                                        items.add(versionDisplayName);
                                    }
                                }
                            }
                            if (colorInfo.size() > 0) {
                                colorToVersions.put(name, items);
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(versionName)) {
                    versionToColors = new HashMap<>();
                    if (GeneralUtils.isNotNullOrZeroSize(versionInfo)) {
                        for (int i = 0; i < versionInfo.size(); i++) {
                            String name = versionInfo.get(i);
                            List<String> items = new ArrayList<>();
                            for (int j = 0; j < lsyClusterItems.size(); j++) {
                                CmmdtyClusterItemVO clusterItemVO = lsyClusterItems.get(j);
                                String versionDisplayName = clusterItemVO.getVersionDisplayName();
                                if (name.equals(versionDisplayName)) {
                                    String colorDispalyName = clusterItemVO.getColorDispalyName();
                                    if (!TextUtils.isEmpty(colorDispalyName)) {
                                        items.add(colorDispalyName);
                                    }
                                }
                            }
                            if (versionInfo.size() > 0) {
                                versionToColors.put(name, items);
                            }
                        }
                    }
                }
                SuningLog.e(TAG, "parseDataFrom4Page: mColorMap = " + colorToVersions);
                SuningLog.e(TAG, "parseDataFrom4Page: mVersionMap = " + versionToColors);
                if (!TextUtils.isEmpty(colorName)) {
                    // buildStandardItem also sets selectedColor or selectedVersion from
                    // selectedNames, so the checks below narrow choices against the preselected
                    // item.
                    GoodsStandardItem item = buildStandardItem(111, colorInfo, colorName, selectedNames);
                    pageItems.add(item);
                }
                if (!TextUtils.isEmpty(versionName)) {
                    GoodsStandardItem item = buildStandardItem(112, versionInfo, versionName, selectedNames);
                    pageItems.add(item);
                }
                // Both directions are run after preselection. With nothing selected, HashMap.get
                // on a null or empty key returns null, which leaves every chip selectable.
                checkStandardCanChoice(111);
                checkStandardCanChoice(112);
            }
        }
    }

    private List<MSTProductClusterItem> mstClusterItems;
    /**
     * Mirrors parseLsyClusterInfo for MST cluster types and fills mstClusterItems, which
     * getSelectedCluster searches for MST products.
     */
    private void parseMstClusterInfo() {
        MSTProductData productData = (MSTProductData) this.productData;
        MSTProductClusterInfoVO clusterInfo = productData.getClusterInfo();
        if (clusterInfo != null) {
            SuningLog.e(TAG, "parseDataFrom4Page: " + clusterInfo);
            mstClusterItems = clusterInfo.getClusterItemList();
            if (GeneralUtils.isNotNullOrZeroSize(mstClusterItems)) {
                String colorName = clusterInfo.getColorName();
                String versionName = clusterInfo.getVersionName();
                List<String> colorInfo = clusterInfo.getColorInfo();
                List<String> versionInfo = clusterInfo.getVersionInfo();
                if (!TextUtils.isEmpty(colorName)) {
                    colorToVersions = new HashMap<>();
                    if (GeneralUtils.isNotNullOrZeroSize(colorInfo)) {
                        for (int i = 0; i < colorInfo.size(); i++) {
                            String name = colorInfo.get(i);
                            List<String> items = new ArrayList<>();
                            for (int j = 0; j < mstClusterItems.size(); j++) {
                                MSTProductClusterItem clusterItemVO = mstClusterItems.get(j);
                                String colorDispalyName = clusterItemVO.getColorDispalyName();
                                if (name.equals(colorDispalyName)) {
                                    String versionDisplayName = clusterItemVO.getVersionDisplayName();
                                    if (!TextUtils.isEmpty(versionDisplayName)) {
                                        items.add(versionDisplayName);
                                    }
                                }
                            }
                            if (colorInfo.size() > 0) {
                                colorToVersions.put(name, items);
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(versionName)) {
                    versionToColors = new HashMap<>();
                    if (GeneralUtils.isNotNullOrZeroSize(versionInfo)) {
                        for (int i = 0; i < versionInfo.size(); i++) {
                            String name = versionInfo.get(i);
                            List<String> items = new ArrayList<>();
                            for (int j = 0; j < mstClusterItems.size(); j++) {
                                MSTProductClusterItem clusterItemVO = mstClusterItems.get(j);
                                String versionDisplayName = clusterItemVO.getVersionDisplayName();
                                if (name.equals(versionDisplayName)) {
                                    String colorDispalyName = clusterItemVO.getColorDispalyName();
                                    if (!TextUtils.isEmpty(colorDispalyName)) {
                                        items.add(colorDispalyName);
                                    }
                                }
                            }
                            if (versionInfo.size() > 0) {
                                versionToColors.put(name, items);
                            }
                        }
                    }
                }
                SuningLog.e(TAG, "parseDataFrom4Page: mColorMap = " + colorToVersions);
                SuningLog.e(TAG, "parseDataFrom4Page: mVersionMap = " + versionToColors);
                if (!TextUtils.isEmpty(colorName)) {
                    GoodsStandardItem item = buildStandardItem(111, colorInfo, colorName, selectedNames);
                    pageItems.add(item);
                }
                if (!TextUtils.isEmpty(versionName)) {
                    GoodsStandardItem item = buildStandardItem(112, versionInfo, versionName, selectedNames);
                    pageItems.add(item);
                }
                checkStandardCanChoice(111);
                checkStandardCanChoice(112);
            }
        }
    }

    private void initBuyAmount() {
        buyAmountModel = new GoodsStandardBuyAmount();
        // The extra may be null, and the model then holds a null amount until a spec click or a
        // stock reply writes one.
        buyAmountModel.setBuyAmount(number);
        buyAmountModel.setEnable(true);
    }

    private TextView stockRemainView;
    /**
     * Also called from onSuningEvent, where it overwrites selectedGoodsCode with the refreshed
     * product's code and redraws only the header: code, image, price and buy button.
     */
    private void initProductInfo() {
        if (productData != null) {
            if (productData instanceof MSTProductData) {
                selectedGoodsCode = ((MSTProductData) productData).getGoodsCode();
            } else if (productData instanceof LsyProductData) {
                selectedGoodsCode = ((LsyProductData) productData).getSnCmmdtyCode();
            }
            String cmmdtyCodeSB = selectedGoodsCode;
            if (productData instanceof MSTProductData) {
                cmmdtyCodeSB = StringUtil.trimStartZero(((MSTProductData) productData).getSnCmmdtyCode());
            } else if (productData instanceof LsyProductData) {
                cmmdtyCodeSB = StringUtil.trimStartZero(((LsyProductData) productData).getSnCmmdtyCode());
            }
            cmmdtyCodeView.setText("商品编码：" + cmmdtyCodeSB);

            List<String> picList = null;
            if (productData instanceof MSTProductData) {
                picList = ((MSTProductData) productData).getImageUrlList();
            } else if (productData instanceof LsyProductData) {
                picList = ((LsyProductData) productData).getImageUrlList();
            }
            if (GeneralUtils.isNotNullOrZeroSize(picList)) {
                // Only the first image is used, passed through get400PixelsImage before loading.
                String urlPic = GeneralUtils.get400PixelsImage(picList.get(0));
                ActivityStack.getInstance().loadImage(this, urlPic, cmmdtyPicView);
            }

            String priceString = null;
            checkBuyButtonState();
            if (productData instanceof MSTProductData) {
                priceString = ((MSTProductData) productData).getSellingPrice();
            } else if (productData instanceof LsyProductData) {
                // For Lsy products the price is read through getPriceInfo(), with no null check on
                // that object.
                priceString = ((LsyProductData) productData).getPriceInfo().getSellingPrice();
            }
            if (!TextUtils.isEmpty(priceString)) {
                priceView.setText(getString(R.string.cps_goods_detail_price, StringUtil.formatPrice2(priceString)));
            } else {
                // With no price, the label text is copied into the price view, so the price slot
                // is never left empty.
                priceView.setText(priceLabelView.getText());
            }
        }
    }

    /**
     * Disabled buttons keep the server message or the "no price" text as their label.
     */
    private void setBuyButtonState(boolean enable, String btnString) {
        buyButton.setEnabled(enable);
        buyButton.setTextColor(enable ? Color.parseColor("#ffffff") : Color.parseColor("#FDF2EC"));
        buyButton.setText(btnString);
    }

    /**
     * 检查购买按钮可用与不可用状态
     */
    private void checkBuyButtonState() {
        if (productData == null) {
            return;
        }
        // A failure code wins over price: a B2b product with failCode set stays disabled and shows
        // failMsg even if it has a price. A funcKey other than "B2b" or "B2c" leaves the button
        // unchanged.
        if ("B2b".equals(funcKey)) {
            LsyProductData lsyProductData = (LsyProductData) productData;
            String failCode = lsyProductData.getFailCode();
            String failMsg = lsyProductData.getFailMsg();
            String priceString = lsyProductData.getPriceInfo().getSellingPrice();
            if (!TextUtils.isEmpty(failCode)) {
                setBuyButtonState(false, failMsg);
            } else if (!TextUtils.isEmpty(priceString)) {
                setBuyButtonState(true, "加入购物车");
            } else {
                setBuyButtonState(false, getResources().getString(R.string.product_detail_no_price));
            }
        } else if ("B2c".equals(funcKey)) {
            MSTProductData mstProductData = (MSTProductData) productData;

            String saleStatus = mstProductData.getSaleStatus();
            String saleStatusMsg = mstProductData.getSaleStatusMsg();
            String priceString = mstProductData.getSellingPrice();
            // For B2c any non-empty sale status disables the button and shows its message.
            if (!TextUtils.isEmpty(saleStatus)) {
                setBuyButtonState(false, saleStatusMsg);
            } else if (!TextUtils.isEmpty(priceString)) {
                setBuyButtonState(true, "加入购物车");
            } else {
                setBuyButtonState(false, getResources().getString(R.string.product_detail_no_price));
            }
        }
    }

    /**
     * 根据传入的货号找到已选规格并显示
     */
    private void initSelectedText() {
        // Scans every cluster item, so when several share the code the last match sets the text
        // and selectedNames. With no match, e.g. number "2", the text is "已选：2件".
        boolean has = false;
        if (productData != null) {
            if (productData instanceof MSTProductData) {
                MSTProductClusterInfoVO clusterInfo = ((MSTProductData) productData).getClusterInfo();
                if (clusterInfo != null) {
                    List<MSTProductClusterItem> clusterItemList = clusterInfo.getClusterItemList();
                    if (GeneralUtils.isNotNullOrZeroSize(clusterItemList)) {
                        has = false;
                        for (int j = 0; j < clusterItemList.size(); j++) {
                            MSTProductClusterItem clusterItem = clusterItemList.get(j);
                            String goodsCode = clusterItem.getCmmdtyCode();
                            if (selectedGoodsCode != null && selectedGoodsCode.equals(goodsCode)) {
                                String nameColor = clusterItem.getColorDispalyName();
                                String nameVersion = clusterItem.getVersionDisplayName();
                                selectedText = buildSelectedText(nameColor, nameVersion, buyAmountModel.getBuyAmount());
                                selectedTextView.setText(selectedText);
                                if (selectedNames == null) {
                                    selectedNames = new ArrayList<String>();
                                }
                                selectedNames.clear();
                                if (!TextUtils.isEmpty(nameColor)) {
                                    selectedNames.add(nameColor);
                                }
                                if (!TextUtils.isEmpty(nameVersion)) {
                                    selectedNames.add(nameVersion);
                                }
                                has = true;
                            }
                        }
                    }
                }
            } else if (productData instanceof LsyProductData) {
                CmmdtyClusterInfoVO clusterInfo = ((LsyProductData) productData).getClusterInfo();
                if (clusterInfo != null) {
                    List<CmmdtyClusterItemVO> clusterItemList = clusterInfo.getClusterItemList();
                    if (GeneralUtils.isNotNullOrZeroSize(clusterItemList)) {
                        has = false;
                        for (int j = 0; j < clusterItemList.size(); j++) {
                            CmmdtyClusterItemVO clusterItem = clusterItemList.get(j);
                            String goodsCode = clusterItem.getCmmdtyCode();
                            if (selectedGoodsCode != null && selectedGoodsCode.equals(goodsCode)) {
                                String nameColor = clusterItem.getColorDispalyName();
                                String nameVersion = clusterItem.getVersionDisplayName();
                                selectedText = buildSelectedText(nameColor, nameVersion, buyAmountModel.getBuyAmount());
                                selectedTextView.setText(selectedText);
                                if (selectedNames == null) {
                                    selectedNames = new ArrayList<String>();
                                }
                                selectedNames.clear();
                                if (!TextUtils.isEmpty(nameColor)) {
                                    selectedNames.add(nameColor);
                                }
                                if (!TextUtils.isEmpty(nameVersion)) {
                                    selectedNames.add(nameVersion);
                                }
                                has = true;
                            }
                        }
                    }
                }
            }
        }
        if (!has) {
            selectedTextView.setText("已选：" + number + "件");
        }
    }

    /**
     * Joins whichever names are present, then appends the amount. ("Red","64G","2") gives "已选：Red
     * 64G 2件", ("","64G","1") gives "已选：64G 1件", and both empty give "已选：1件".
     */
    private String buildSelectedText(String colorName, String versionName, String amount) {
        String selectedString;
        if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(versionName)) {
            selectedString = colorName + " " + versionName;
        } else if (TextUtils.isEmpty(colorName)) {
            selectedString = versionName;
        } else {
            selectedString = colorName;
        }
        if (TextUtils.isEmpty(selectedString)) {
            selectedString = "已选：" + amount + "件";
        } else {
            selectedString = "已选：" + selectedString + " " + amount + "件";
        }
        return selectedString;
    }

    /**
     * 检查规格：根据已选的颜色或版本，标记另一规格中哪些选项可选
     *
     * @param chosedStandardStyle 111：颜色，112：版本
     */
    private void checkStandardCanChoice(int chosedStandardStyle) {
        // Choosing in one dimension updates the chips of the other: 111 (color chosen) updates the
        // 112 row. With Blue chosen and colorToVersions {Blue:[64G]}, 128G becomes unselectable. A
        // cleared or unknown selection maps to null and re-enables every chip.
        List<String> canChoiceList = null;
        if (chosedStandardStyle == 111 && colorToVersions != null) {
            canChoiceList = colorToVersions.get(selectedColor);
        } else if (chosedStandardStyle == 112 && versionToColors != null) {
            canChoiceList = versionToColors.get(selectedVersion);
        }
        SuningLog.e(TAG, "checkStandardCanChoice: canChoiceList = " + canChoiceList + ", choicedStandardStyle =" + chosedStandardStyle);
        for (int i = 0; i < pageItems.size(); i++) {
            Object tempData = pageItems.get(i);
            if (tempData instanceof GoodsStandardItem) {
                GoodsStandardItem standardItem = (GoodsStandardItem) tempData;
                int viewId = chosedStandardStyle == 112 ? 111 : 112;
                if (standardItem.getStyleId() == viewId) {
                    List<GoodsStandardItem.ItemBean> itemBeanList = standardItem.getItemList();
                    // Only the canChoice flag is touched, so a chip already checked in that row
                    // stays checked even when it becomes unselectable.
                    for (int j = 0; j < itemBeanList.size(); j++) {
                        GoodsStandardItem.ItemBean temp = itemBeanList.get(j);
                        temp.setCanChoice(canChoiceList == null || canChoiceList.contains(temp.getName()));
                    }
                }
            }
        }
    }

    /**
     * @param styleID     111：颜色，112：版本
     * @param standards：颜色版本等具体的选项
     * @param title：代表颜色还是版本
     * @param selectedStandards：已选的选项
     */
    private GoodsStandardItem buildStandardItem(int styleID, List<String> standards, String title, List<String> selectedStandards) {
        // Each chip starts selectable; a name found in selectedStandards is marked selected and
        // also written into selectedColor or selectedVersion, according to styleID.
        GoodsStandardItem goodsStandardItem = new GoodsStandardItem();
        List<GoodsStandardItem.ItemBean> items = new ArrayList<>();
        for (int i = 0; i < standards.size(); i++) {
            boolean isSelected = false;
            String name = standards.get(i);
            if (GeneralUtils.isNotNullOrZeroSize(selectedStandards)) {
                isSelected = selectedStandards.contains(name);
                if (isSelected) {
                    if (styleID == 111) {
                        selectedColor = name;
                    } else if (styleID == 112) {
                        selectedVersion = name;
                    }
                }
            }
            items.add(new GoodsStandardItem.ItemBean(standards.get(i), true, isSelected));
        }
        goodsStandardItem.setStyleId(styleID).setTitle(title).setItemList(items);
        return goodsStandardItem;
    }

    @Override
    public String getStatisticsTitle() {
        return "商品规格";
    }

    @Override
    public void finish() {
        // When hosted in a parent activity, the slide-up exit animation is set on the parent,
        // since that is where the transition runs.
        super.finish();
        if (getParent() != null) {
            getParent().overridePendingTransition(0, R.anim.activity_slide_up_out);
        } else {
            overridePendingTransition(0, R.anim.activity_slide_up_out);
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        // Back is always consumed, so while canFinish is false a back press does nothing.
        if (canFinish) {
            setResultAndCode(-100);
            finish();
        }
        return true;
    }

    /**
     * 返回当前购买数量，-100 表示用户关闭页面，1234 表示商品信息获取失败
     */
    private void setResultAndCode(int resultCode) {
        // The current amount string goes back with every result code, including the 1234 failure
        // code.
        Intent intent = new Intent();
        intent.putExtra("number", buyAmountModel.getBuyAmount());
        setResult(resultCode, intent);
    }

    /**
     * Any arriving response hides the loading view first. A failed or empty response shows the
     * error dialog; success swaps productData and redraws only the header, leaving the rows,
     * cluster maps and sun packages as built from the first product.
     */
    public void onSuningEvent(ProductRefreshEvent event) {
        hideLoadingView();
        if (event.getResponse() instanceof MSTProductBaseInfoResp) {
            MSTProductBaseInfoResp resp = (MSTProductBaseInfoResp) event.getResponse();
            if (resp == null) {
                showProductInfoError();
                return;
            }
            if (!resp.isSuccess()) {
                showProductInfoError();
            } else {
                MSTProductData data = resp.getData();
                if (data == null) {
                    showProductInfoError();
                } else {
                    productData = data;
                    initProductInfo();
                }
            }
        } else if (event.getResponse() instanceof LsyProductBaseInfoResp) {
            LsyProductBaseInfoResp resp = (LsyProductBaseInfoResp) event.getResponse();
            if (resp == null) {
                showProductInfoError();
                return;
            }
            if (!resp.isSuccess()) {
                showProductInfoError();
            } else {
                LsyProductData data = resp.getData();
                if (data == null) {
                    showProductInfoError();
                } else {
                    productData = data;
                    initProductInfo();
                }
            }
        }
    }

    /**
     * 商品信息获取失败时弹窗提示，确定后带结果码关闭页面
     */
    private void showProductInfoError() {
        // Acknowledging the dialog ends the page with result 1234, after which the caller cannot
        // pick specs here.
        displayAlertMessag(getString(R.string.product_detail_get_failed), getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               GoodsDetailStandardActivity.this.setResultAndCode(1234);
               GoodsDetailStandardActivity.this.finish();
            }
        });
    }
}
