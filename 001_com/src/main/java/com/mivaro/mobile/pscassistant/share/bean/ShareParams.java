/*
 * Holds the query values for the share-info request as strings, each tagged with @SerializedName.
 * ShareParamsTask reads these fields by reflection and sends each non-null one under its annotated
 * name, so the annotation values, not the getter names, decide the request's parameter names. Only
 * versionFlag has a default, "1", so it is sent even when no setter is called; every other field
 * is left out of the request until it is set to a non-null value.
 */
package com.mivaro.mobile.pscassistant.share.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享信息接口参数
 */

public class ShareParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 商品编码
     */
    @SerializedName("cmmdtyCode")
    private String cmmdtyCode;
    /**
     * 分销商编码
     */
    @SerializedName("distributorCode")
    private String distributorCode;
    /**
     * 商品类型
     */
    @SerializedName("cmmdtyType")
    private String cmmdtyType;
    /**
     * 拼购商品类型
     */
    @SerializedName("ygCmmdtyType")
    private String ygCmmdtyType;
    /**
     * 活动编码
     */
    @SerializedName("activityId")
    private String activityId;
    /**
     * 版本标识
     */
    @SerializedName("versionFlag")
    private String versionFlag = "1";
    /**
     * 门店编码
     */
    @SerializedName("storeCode")
    private String storeCode;
    /**
     * 场景类型
     */
    @SerializedName("sceneType")
    private String sceneType;
    /**
     * 场景值
     */
    @SerializedName("scene")
    private String scene;

    @Override
    public String toString() {
        if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,25609,new Class[0],String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,25609,new Class[0],String.class);
        }
        // Prints every field, with unset ones shown as null; the request parameters are not built
        // from this text.
        return "ShareParams{" +
                "cmmdtyCode='" + cmmdtyCode + '\'' +
                ", distributorCode='" + distributorCode + '\'' +
                ", cmmdtyType='" + cmmdtyType + '\'' +
                ", ygCmmdtyType='" + ygCmmdtyType + '\'' +
                ", activityId='" + activityId + '\'' +
                ", versionFlag='" + versionFlag + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", sceneType='" + sceneType + '\'' +
                ", scene='" + scene + '\'' +
                '}';
    }

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    /**
     * Renaming a field is harmless for the request, but changing its annotation value changes the
     * parameter name sent.
     */
    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getCmmdtyType() {
        return cmmdtyType;
    }

    public void setCmmdtyType(String cmmdtyType) {
        this.cmmdtyType = cmmdtyType;
    }

    public String getYgCmmdtyType() {
        return ygCmmdtyType;
    }

    public void setYgCmmdtyType(String ygCmmdtyType) {
        this.ygCmmdtyType = ygCmmdtyType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getVersionFlag() {
        return versionFlag;
    }

    /**
     * Setting null removes versionFlag from the request, since null fields are skipped during
     * conversion.
     */
    public void setVersionFlag(String versionFlag) {
        this.versionFlag = versionFlag;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getScene() {
        return scene;
    }

    /**
     * scene and sceneType go out as two separate parameters; neither is checked against the other.
     */
    public void setScene(String scene) {
        this.scene = scene;
    }
}
