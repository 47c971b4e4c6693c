/*
 * Holds one product picture record that Gson fills from JSON, mapping each field to the key named
 * in its SerializedName annotation. Every setter returns the same instance, so calls can be
 * chained, and toString prints all seven fields for logging.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MainPictureBean {
    /**
     * Gson matches on the annotated key, so renaming a Java field leaves the JSON mapping
     * unchanged, while editing the annotation string changes which key is read.
     */
    @SerializedName("domain")
    private  String domain;

    @SerializedName("partNumber")
    private String partNumber;

    @SerializedName("pictureUrl")
    private  String pictureUrl;

    /**
     * 图片位置
     */
    @SerializedName("pictureLocation")
    private String pictureLocation;

    /**
     * 非法标志
     */
    @SerializedName("illegalFlag")
    private String illegalFlag;

    /**
     * 版本号
     */
    @SerializedName("versionNo")
    private String versionNo;

    @SerializedName("supplierCode")
    private String supplierCode;

    public String getDomain() {
        return domain;
    }

    public MainPictureBean setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public MainPictureBean setPartNumber(String partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public MainPictureBean setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public String getPictureLocation() {
        return pictureLocation;
    }

    public MainPictureBean setPictureLocation(String pictureLocation) {
        this.pictureLocation = pictureLocation;
        return this;
    }

    public String getIllegalFlag() {
        return illegalFlag;
    }

    public MainPictureBean setIllegalFlag(String illegalFlag) {
        this.illegalFlag = illegalFlag;
        return this;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public MainPictureBean setVersionNo(String versionNo) {
        this.versionNo = versionNo;
        return this;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public MainPictureBean setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    /**
     * Hot-patch hook shared by every instance. Each method that consults it runs the patched
     * result when PatchProxy reports isSupported, and otherwise runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        // If a loaded patch supports toString, its string replaces the one built below. The number
        // together with the empty argument and type arrays identifies this method to the patch.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20867, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null fields print as the word null inside the quotes, e.g. domain='null', so a log line
        // always shows all seven keys.
        return "MainPictureBean{" +
                "domain='" + domain + '\'' +
                ", partNumber='" + partNumber + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", pictureLocation='" + pictureLocation + '\'' +
                ", illegalFlag='" + illegalFlag + '\'' +
                ", versionNo='" + versionNo + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                '}';
    }
}
