/*
 * Holds one product attribute entry that Gson maps from the JSON keys partNumber, characterName,
 * characterValueName, characterValueId and imageShowFlag. Setters return this for chaining, and
 * toString formats all five fields for logs.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @类描述：商品属性类型
 */
public class VersionBean {

    /**
     * 商品编码
     */
    @SerializedName("partNumber")
    private String partNumber;

    /**
     * Like every field here, this is kept as the raw string from JSON, with no parsing or
     * validation. It is null when the key is absent.
     */
    @SerializedName("characterValueName")
    private String characterValueName;

    /**
     * 配置
     */
    @SerializedName("characterName")
    private String characterName;

    /**
     * Typed as a string, not a boolean, so callers must compare the exact text the server sends.
     */
    @SerializedName("imageShowFlag")
    private String imageShowFlag;

    /**
     * Paired with characterValueName above, both coming from the same JSON object.
     */
    @SerializedName("characterValueId")
    private String characterValueId;

    /**
     * Hot-patch hook consulted only by toString in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        // A loaded patch that supports toString returns its string here instead of the one built
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20903, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Output looks like VersionBean{partNumber='p1', characterValueName='null', ...} when a
        // field is unset.
        return "VersionBean{" +
                "partNumber='" + partNumber + '\'' +
                ", characterValueName='" + characterValueName + '\'' +
                ", characterName='" + characterName + '\'' +
                ", imageShowFlag='" + imageShowFlag + '\'' +
                ", characterValueId='" + characterValueId + '\'' +
                '}';
    }

    public String getPartNumber() {
        return partNumber;
    }

    /**
     * Each setter stores the value as given, null included, and returns this so several can be
     * chained in one expression.
     */
    public VersionBean setPartNumber(String partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    public String getCharacterValueName() {
        return characterValueName;
    }

    public VersionBean setCharacterValueName(String characterValueName) {
        this.characterValueName = characterValueName;
        return this;
    }

    public String getCharacterName() {
        return characterName;
    }

    public VersionBean setCharacterName(String characterName) {
        this.characterName = characterName;
        return this;
    }

    public String getImageShowFlag() {
        return imageShowFlag;
    }

    public VersionBean setImageShowFlag(String imageShowFlag) {
        this.imageShowFlag = imageShowFlag;
        return this;
    }

    public String getCharacterValueId() {
        return characterValueId;
    }

    public VersionBean setCharacterValueId(String characterValueId) {
        this.characterValueId = characterValueId;
        return this;
    }
}
