/*
 * Shows the package and after-sale service sections of a goods detail in four HTML text views
 * inflated from a layout. bindData takes the after-sale info from a GoodsDetailBean. For each of
 * the two titles and two texts, it sets empty values as plain text and renders non-empty ones as
 * HTML, after first expanding the first short hex color found. getContentView exposes the inflated
 * layout so a parent can hand it to a scroll container.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.detail.bean.GoodsDetailBean;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp;
import com.mivaro.mobile.pscassistant.detail.event.ClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PackageServiceView extends LinearLayout implements ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final View contentView;
    private final HtmlTextView packageTitleView;
    private final HtmlTextView packageTextView;
    private final HtmlTextView saleServiceTitleView;
    private final HtmlTextView saleServiceTextView;

    private boolean initialized = true;

    public PackageServiceView(Context context) {
        super(context);
        this.context = context;
        // Inflating with a null root drops the layout root's own layout params, so MATCH_PARENT
        // params are supplied when adding it.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_package_service, null);
        addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        packageTitleView = (HtmlTextView) contentView.findViewById(R.id.tv_package_title);
        packageTextView = (HtmlTextView) contentView.findViewById(R.id.tv_package_text);
        saleServiceTitleView = (HtmlTextView) contentView.findViewById(R.id.tv_sale_service_title);
        saleServiceTextView = (HtmlTextView) contentView.findViewById(R.id.tv_sale_service_text);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onClick2() {
        initialized = true;
    }

    public void bindData(GoodsDetailBean detailBean) {
        if (PatchProxy.proxy(new Object[]{detailBean}, this, changeQuickRedirect, false, 20792, new Class[]{GoodsDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing changes when the bean or its after-sale info is missing, so the views keep any
        // earlier text.
        if (detailBean != null && GeneralUtils.isNotNull(detailBean.getAfterSaleInfo())) {
            ProductInfoResp.DataBean.AfterSaleInfoVO infoVO = detailBean.getAfterSaleInfo();
            String packageTitle = infoVO.getPackageTitle();
            if (TextUtils.isEmpty(packageTitle)) { //为kong
                // Empty or null values go through setText and clear the view; only non-empty
                // strings reach the HTML renderer and the color expansion.
                packageTitleView.setText(packageTitle);
            } else {
                packageTitleView.setHtml(expandShortHexColors(packageTitle));
            }
            String packageText = infoVO.getPackageText();
            if (TextUtils.isEmpty(packageText)) { //为kong
                packageTextView.setText(packageText);
            } else {
                packageTextView.setHtml(expandShortHexColors(packageText));
            }
            // sale
            String saleTitle = infoVO.getSaleServiceTitle();
            if (TextUtils.isEmpty(saleTitle)) { //为kong
                saleServiceTitleView.setText(saleTitle);
            } else {
                saleServiceTitleView.setHtml(expandShortHexColors(saleTitle));
            }
            String saleText = infoVO.getSaleServiceText();
            if (TextUtils.isEmpty(saleText)) { //为kong
                saleServiceTextView.setText(saleText);
            } else {
                saleServiceTextView.setHtml(expandShortHexColors(saleText));
            }
        }
    }

    private String expandShortHexColors(String str) {
        // Finds the first CSS color declaration, and if its value starts with '#', doubles each
        // digit of a 3-digit or 4-digit form. For example, style="color:#f80;" gets #ff8800, and
        // #f80c becomes #ff8800cc. Only the first match is examined, but replace then swaps every
        // occurrence of that exact text in the string. Values without '#', or of other lengths,
        // leave the string unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20793, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Group 1 captures a value ended by ';' and group 2 one ended by a double quote; neither
        // value may contain ';', '"' or whitespace.
        Pattern pattern = Pattern.compile("color\\s*:\\s*([^;\"\\s]*)\\s*;|color\\s*:\\s*([^;\"\\s]*)\\s*\"");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            String color = matcher.group(1);
            // Group 1 is null when the second alternative is the one that matched.
            if (color == null) {
                color = matcher.group(2);
            }
            if (color != null && color.startsWith("#")) {
                String newColor = "";
                if (color.length() == 4) {
                    String ra = color.substring(1, 2);
                    String ga = color.substring(2, 3);
                    String ba = color.substring(3, 4);
                    newColor = "#" + ra + ra + ga + ga + ba + ba;
                } else if (color.length() == 5) {
                    String ra = color.substring(1, 2);
                    String ga = color.substring(2, 3);
                    String ba = color.substring(3, 4);
                    String aa = color.substring(4, 5);
                    newColor = "#" + ra + ra + ga + ga + ba + ba + aa + aa;
                } else {
                    // Lengths other than 4 or 5, such as #ff8800, keep the color as is, so the
                    // replace below returns an equal string.
                    newColor = color;
                }
                String res = str.replace(color, newColor);
                return res;
            }
        }
        return str;
    }


}
