/*
 * A GET request task that builds a goods detail URL from the goods and supplier codes plus values
 * read from the login session, then parses the JSON reply into the ProductSet given at
 * construction. bindParam must run before getUrl, since the URL is built only from fields that
 * bindParam sets. A reply flows through onNetResponse to parseResponse, then to fillProductDetail,
 * which calls fillMainPictures and finally fillSelectedSpec. The ProductSet is changed in place,
 * and its lists are appended to rather than replaced. Network errors give a failed result and
 * leave the ProductSet untouched.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.request;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.ColorBean;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsGoodsDetailParam;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.MainPictureBean;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.ProductSet;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.VersionBean;
import com.mivaro.mobile.pscassistant.ebuydetail.util.DetailUrlConfig;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情请求
 */
public class GoodsDetailTask extends SuningJsonTask {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String logTag = GoodsDetailTask.class.getSimpleName();

    /**
     * The fields from goodsCode to extraParam are set by bindParam and read by getUrl.
     */
    private String goodsCode;
    private String supplierCode;
    private String userId;
    private String cityCode;
    private String locationCode;
    /**
     * "1" only when the goods type is exactly "m", otherwise "0".
     */
    private String marketFlag;
    private String extraParam;
    private String goodsType;
    private String supplierCodeCopy;
    private String emptyField;
    private String locationCodeBackup;
    private String cityCodeBackup;

    /**
     * Object owned by the caller, filled in place by the parsing methods.
     */
    private ProductSet productSet;

    public GoodsDetailTask(ProductSet productSet) {
        this.productSet = productSet;
    }

    @Override
    public int getMethod() {
        // Every parameter travels in the URL, which is why getRequestBody returns null.
        return Method.GET;
    }

    public void bindParam(CpsGoodsDetailParam cpsGoodsDetailParam) {
        // If the argument is null or the proxy takes the call, no field is set, and getUrl then
        // appends the text "null" for each missing value.
        if (PatchProxy.proxy(new Object[]{cpsGoodsDetailParam}, this, changeQuickRedirect, false, 20990, new Class[]{CpsGoodsDetailParam.class}, Void.TYPE).isSupported || cpsGoodsDetailParam == null)
            return;

        this.goodsCode = cpsGoodsDetailParam.getGoodsCode();
        this.supplierCode = cpsGoodsDetailParam.getSupplierCode();
        // Session values are read once, at bind time; changes to the session after that do not
        // reach the URL unless bindParam is called again.
        userId = LoginSession.getUserId();
        cityCode = LoginSession.getCityCode();
        // Plain string concatenation of city, district and street codes. A null part becomes the
        // text "null".
        locationCode = cityCode + LoginSession.getDistrictCode() + LoginSession.getStreetCode();

        // Worked cases: "m" gives "1", "M" or "x" gives "0", and null or "" gives "0". The
        // comparison is case-sensitive.
        marketFlag = TextUtils.isEmpty(cpsGoodsDetailParam.getGoodsType()) ? "0" : cpsGoodsDetailParam.getGoodsType().equals("m") ? "1" : "0";

        // Turns null into an empty string, so the URL gets an empty segment instead of "null".
        extraParam = (extraParam == null ? "" : extraParam);

        goodsType = cpsGoodsDetailParam.getGoodsType();
        supplierCodeCopy = cpsGoodsDetailParam.getSupplierCode();
        emptyField = "";
        locationCodeBackup = locationCode;
        cityCodeBackup = cityCode;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20991, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(DetailUrlConfig.getBaseUrl());
        builder.append("nssnitemsale_").append(goodsCode).append("_");
        // Left-pads to 10 characters with zeros, so "12345" becomes "0000012345". The padded value
        // is written back to the field, so later calls see it already padded. Values of 10 or more
        // characters are left as they are.
        if (supplierCode != null && supplierCode.length() < 10) {
            int length = supplierCode.length();
            for (int i = 0; i < (10 - length); i++) {
                supplierCode = "0" + supplierCode;
            }
        }
        // The segments are joined by underscores in this order: goodsCode, supplierCode, userId,
        // cityCode, locationCode, marketFlag, the literal 2, extraParam, the literal 777, then
        // ".html".
        builder.append(supplierCode).append("_").append(userId).append("_").append(cityCode).append("_").append(locationCode).append("_").append(marketFlag).append("_2_")
                .append(extraParam).append("_").append("777").append(".html");
        return builder.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return null;
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // Assumes the reply is a JSONObject; any other type throws ClassCastException on the cast.
        return parseResponse((JSONObject) response);
    }

    /**
     * Succeeds only if the top-level "data" object exists. Otherwise it returns a failed result
     * without touching productSet. responseJson must not be null, because toString is called on it
     * first.
     */
    public SuningNetResult parseResponse(JSONObject responseJson) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{responseJson}, this, changeQuickRedirect, false, 20992, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        Log.e(logTag, "onNetResponse: " + responseJson.toString());
        JSONObject dataObject = responseJson.optJSONObject("data");
        if (dataObject != null) {
            fillProductDetail(dataObject);
            return new BasicNetResult(true, null);
        }
        return new BasicNetResult(false);
    }

    /**
     * optString returns "" for a missing key, so every string field assigned here is overwritten,
     * with an empty string when the reply lacks that key.
     */
    private void fillProductDetail(JSONObject dataObject) {
        if (PatchProxy.proxy(new Object[]{dataObject}, this, changeQuickRedirect, false, 20993, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        productSet.imgVersion = dataObject.optString("imgVersion");
        productSet.allpowerful = dataObject.optString("allpowerful");
        productSet.invStatus = dataObject.optString("invStatus");
        JSONObject priceObject = dataObject.optJSONObject("price");
        if (priceObject != null) {
            JSONArray jsonArray = priceObject.optJSONArray("saleInfo");
            // Only the first saleInfo entry is read; any others are ignored.
            if (jsonArray != null && jsonArray.optJSONObject(0) != null) {
                JSONObject priceJsonObject = jsonArray.optJSONObject(0);
                if (priceJsonObject != null) {
                    productSet.goodsPrice = priceJsonObject.optString("promotionPrice"); // 商品价格
                    productSet.pgPrice = priceJsonObject.optString("pgPrice");
                    productSet.vendorType = priceJsonObject.optString("vendorType"); // 供应商类型
                    // Both vendor types are matched ignoring case. isHwg is only ever set to true
                    // here, so for other vendor types it keeps its earlier value.
                    if ("927HWG".equalsIgnoreCase(productSet.vendorType)) {
                        productSet.isHwg = true;
                    } else if ("927HWG1".equalsIgnoreCase(productSet.vendorType)) {
                        productSet.isHwg = true;
                    }
                }
            }
        }
        JSONObject prescriptionObject = dataObject.optJSONObject("prescription");
        if (prescriptionObject != null) {
            productSet.shipOffSetText = prescriptionObject.optString("shipOffSetText");
        }

        // Item details sit in the nested object data1.data.
        JSONObject data1Object = dataObject.optJSONObject("data1");
        if (data1Object != null) {
            JSONObject dataObject2 = data1Object.optJSONObject("data");
            if (dataObject2 != null) {
                fillMainPictures(dataObject2);
                productSet.productType = dataObject2.optString("itemType");
                productSet.passPartNumber = dataObject2.optString("passPartNumber");
                productSet.flagshipCode = dataObject2.optString("brandCode");
                productSet.catalogId = dataObject2.optString("catalogId");

                JSONObject groupInfoObject = dataObject2.optJSONObject("groupInfoVO");
                if (groupInfoObject != null) {
                    productSet.threeCategoryId = groupInfoObject.optString("categoryId"); // 三级品类号
                }

                JSONObject itemInfoObject = dataObject2.optJSONObject("itemInfoVo");
                if (itemInfoObject != null) {
                    productSet.productName = itemInfoObject.optString("itemName");
                    productSet.imgCount = itemInfoObject.optString("imageCount");
                    productSet.categoryCode = itemInfoObject.optString("categoryCode");
                    productSet.brandCode = itemInfoObject.optString("brandCode");
                    productSet.brandId = itemInfoObject.optString("brandId");
                }

                JSONObject itemClusterObject = dataObject2.optJSONObject("ItemClusterDisplayVO");
                if (itemClusterObject != null) {
                    JSONArray colorArray = itemClusterObject.optJSONArray("colorList");
                    if (colorArray != null) {
                        // Entries are appended without clearing the list first, so parsing a
                        // second reply into the same ProductSet adds duplicates.
                        for (int i = 0; i < colorArray.length(); i++) {
                            JSONObject jsonObject = colorArray.optJSONObject(i);
                            ColorBean colorBean = JsonParser.fromJson(jsonObject.toString(), ColorBean.class);
                            productSet.colorList.add(colorBean);
                        }
                    }

                    JSONArray versionArray = itemClusterObject.optJSONArray("versionList");
                    if (versionArray != null) {
                        for (int i = 0; i < versionArray.length(); i++) {
                            JSONObject jsonObject = versionArray.optJSONObject(i);
                            VersionBean versionBean = JsonParser.fromJson(jsonObject.toString(), VersionBean.class);
                            productSet.versionList.add(versionBean);
                        }
                    }
                }
            }
        }
        // Runs even when data1 is missing, in which case it matches against whatever the lists
        // already hold.
        fillSelectedSpec();
    }

    private void fillMainPictures(JSONObject dataObject) {
        if (PatchProxy.proxy(new Object[]{dataObject}, this, changeQuickRedirect, false, 20994, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        // A missing mainPictureList leaves cmmdtyUrlList unchanged.
        JSONArray mainPictureArray = dataObject.optJSONArray("mainPictureList");
        if (mainPictureArray == null) return;
        for (int i = 0; i < mainPictureArray.length(); i++) {
            JSONObject pictureObject = mainPictureArray.optJSONObject(i);
            MainPictureBean mainPictureBean = JsonParser.fromJsonObject(pictureObject, MainPictureBean.class);
            productSet.cmmdtyUrlList.add(mainPictureBean);
        }
    }

    /**
     * Picks the color and version whose partNumber equals productSet.goodsCode, with the first
     * match winning. For example, if goodsCode is "A1" and the second color has partNumber "A1",
     * productColor takes that color's characterValueName. With no match, the fields keep their
     * earlier values.
     */
    private void fillSelectedSpec() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20995, new Class[0], Void.TYPE).isSupported)
            return;
        String cmmdtyCode = productSet.goodsCode;
        // Without a goods code there is nothing to match against.
        if (cmmdtyCode == null) return;

        List<ColorBean> colorBeanList = productSet.colorList;
        if (colorBeanList != null) {
            for (int i = 0; i < colorBeanList.size(); i++) {
                ColorBean colorBean = colorBeanList.get(i);
                if (cmmdtyCode.equals(colorBean.getPartNumber())) {
                    productSet.productColor = colorBean.getCharacterValueName();
                    break;
                }
            }
        }
        List<VersionBean> versionBeanList = productSet.versionList;
        if (versionBeanList != null) {
            for (int i = 0; i < versionBeanList.size(); i++) {
                VersionBean versionBean = versionBeanList.get(i);
                if (cmmdtyCode.equals(versionBean.getPartNumber())) {
                    productSet.productVersion = versionBean.getCharacterValueName();
                    break;
                }
            }
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20996, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // A failed result with an empty message; productSet is not touched.
        return new BasicNetResult(false, "");
    }
}
