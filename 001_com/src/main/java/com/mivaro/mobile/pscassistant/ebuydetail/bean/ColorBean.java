/*
 * Holds one selectable characteristic value of a goods item as Gson reads it, with setters that
 * return the same instance so that calls can be chained.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.google.gson.annotations.SerializedName;

public class ColorBean {
    /**
     * Each SerializedName repeats the field name as the JSON key, so renaming a field leaves
     * parsing unchanged as long as the annotation stays.
     */
    @SerializedName("partNumber")
    private String partNumber;
    @SerializedName("characterValueName")
    private String characterValueName;
    @SerializedName("characterName")
    private String characterName;
    /**
     * Kept as the String that was received; nothing here turns it into a boolean.
     */
    @SerializedName("imageShowFlag")
    private String imageShowFlag;
    @SerializedName("characterValueId")
    private String characterValueId;

    public String getPartNumber() {
        return partNumber;
    }

    /**
     * Returns this so calls chain, e.g. new ColorBean().setPartNumber(a).setCharacterName(b).
     */
    public ColorBean setPartNumber(String partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    public String getCharacterValueName() {
        return characterValueName;
    }

    public ColorBean setCharacterValueName(String characterValueName) {
        this.characterValueName = characterValueName;
        return this;
    }

    public String getCharacterName() {
        return characterName;
    }

    public ColorBean setCharacterName(String characterName) {
        this.characterName = characterName;
        return this;
    }

    public String getImageShowFlag() {
        return imageShowFlag;
    }

    public ColorBean setImageShowFlag(String imageShowFlag) {
        this.imageShowFlag = imageShowFlag;
        return this;
    }

    public String getCharacterValueId() {
        return characterValueId;
    }

    public ColorBean setCharacterValueId(String characterValueId) {
        this.characterValueId = characterValueId;
        return this;
    }

    /**
     * Prints all five fields with each value quoted, so a null field shows as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "ColorBean{" +
                "partNumber='" + partNumber + '\'' +
                ", characterValueName='" + characterValueName + '\'' +
                ", characterName='" + characterName + '\'' +
                ", imageShowFlag='" + imageShowFlag + '\'' +
                ", characterValueId='" + characterValueId + '\'' +
                '}';
    }

}
