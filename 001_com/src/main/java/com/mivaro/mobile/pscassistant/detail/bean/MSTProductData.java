/*
 * Holds one product's summary fields and passes them between Android components as a Parcelable.
 * writeToParcel writes twenty-four values in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. A field added on one side must therefore be
 * added at the same position on the other, or every later value shifts. Nested lists and objects
 * are handled by the CREATOR or writeParcelable of their own classes. Both createFromParcel and
 * writeToParcel first ask the Robust PatchProxy whether a registered patch replaces their body.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.IProductInfo;

import java.util.List;

public class MSTProductData implements Parcelable, IProductInfo{

	/**
	 * Robust patch hook shared by all instances; PatchProxy reads it in writeToParcel to decide
	 * whether a patched body runs instead of the one below.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    	private String goodsCode;
	private String goodsName;
	private String cmmdtyType;
	private String snCmmdtyCode;
	private String distributorCode;
	private String soldStatus;
	private String saleStatus;
	private String saleStatusMsg;
	/**
	 * Price and inventory are kept as the raw strings received; nothing in this class parses or
	 * checks them.
	 */
	private String sellingPrice;
	private String inventoryAmount;
	private String  mainPartVedioUrl;
        private List<String> imageUrlList;
        private List<String> propertyValues;
        private List<MSTProductVisualParam> visualParamsList;
        private List<MSTProductSnCmmdtyParam> snCmmdtyParamList;
        /**
         * Despite its name this holds a single MSTProductTagInfo, parcelled with writeParcelable
         * rather than as a list.
         */
        private MSTProductTagInfo tagInfoList;
        private String sellingPoint;
        private String studyInfo;
        private String studyState;
        private String courseCode;
        private String specParamsHtml;
        private String spLearningUrl;
	private List<MSTProductSunPack> sunpackageList;
	private MSTProductClusterInfoVO clusterInfo;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}


	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSnCmmdtyCode() {
        return snCmmdtyCode;
    }

    public void setSnCmmdtyCode(String snCmmdtyCode) {
        this.snCmmdtyCode = snCmmdtyCode;
    }

        public String getSpecParamsHtml() {
        return specParamsHtml;
    }

    public void setSpecParamsHtml(String specParamsHtml) {
        this.specParamsHtml = specParamsHtml;
    }

	public String getCmmdtyType() {
		return cmmdtyType;
	}
	public void setCmmdtyType(String cmmdtyType) {
		this.cmmdtyType = cmmdtyType;
	}
	public String getSoldStatus() {
		return soldStatus;
	}
	public void setSoldStatus(String soldStatus) {
		this.soldStatus = soldStatus;
	}
	public String getSaleStatus() {
		return saleStatus;
	}
	public void setSaleStatus(String saleStatus) {
		this.saleStatus = saleStatus;
	}
	public String getSaleStatusMsg() {
		return saleStatusMsg;
	}
	public void setSaleStatusMsg(String saleStatusMsg) {
		this.saleStatusMsg = saleStatusMsg;
	}
	public String getSellingPrice() {
		return sellingPrice;
	}
	public void setSellingPrice(String sellingPrice) {
		this.sellingPrice = sellingPrice;
	}
	public String getInventoryAmount() {
		return inventoryAmount;
	}
	public void setInventoryAmount(String inventoryAmount) {
		this.inventoryAmount = inventoryAmount;
	}
	public String getMainPartVedioUrl() {
		return  mainPartVedioUrl;
	}
	public void setMainPartVedioUrl(String  mainPartVedioUrl) {
		this. mainPartVedioUrl =  mainPartVedioUrl;
	}
	public List<String> getImageUrlList() {
		return imageUrlList;
	}
	public void setImageUrlList(List<String> imageUrlList) {
		this.imageUrlList = imageUrlList;
	}
	public List<String> getPropertyValues() {
		return propertyValues;
	}

	public void setPropertyValues(List<String> propertyValues) {
		this.propertyValues = propertyValues;
	}

	public List<MSTProductVisualParam> getVisualParamsList() {
		return visualParamsList;
	}

	public void setVisualParamsList(List<MSTProductVisualParam> visualParamsList) {
		this.visualParamsList = visualParamsList;
	}

	public List<MSTProductSnCmmdtyParam> getSnCmmdtyParamList() {
        return snCmmdtyParamList;
    }

    public void setSnCmmdtyParamList(List<MSTProductSnCmmdtyParam> snCmmdtyParamList) {
        this.snCmmdtyParamList = snCmmdtyParamList;
    }

    public MSTProductTagInfo getTagInfoList() {
		return tagInfoList;
	}
	public void setTagInfoList(MSTProductTagInfo tagInfoList) {
		this.tagInfoList = tagInfoList;
	}

	public String getSellingPoint() {
		return sellingPoint;
	}

	public void setSellingPoint(String sellingPoint) {
		this.sellingPoint = sellingPoint;
	}

	public String getStudyInfo() {
		return studyInfo;
	}

	public void setStudyInfo(String studyInfo) {
		this.studyInfo = studyInfo;
	}
        public String getStudyState() {
        return studyState;
    }

    public void setStudyState(String studyState) {
        this.studyState = studyState;
    }
        public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }
    public String getSpLearningUrl() {
        return spLearningUrl;
    }

    public void setSpLearningUrl(String spLearningUrl) {
        this.spLearningUrl = spLearningUrl;
    }

	public List<MSTProductSunPack> getSunpackageList() {
		return sunpackageList;
	}

	public void setSunpackageList(List<MSTProductSunPack> sunpackageList) {
		this.sunpackageList = sunpackageList;
	}

	public MSTProductClusterInfoVO getClusterInfo() {
		return clusterInfo;
	}

	public void setClusterInfo(MSTProductClusterInfoVO clusterInfo) {
		this.clusterInfo = clusterInfo;
	}

	/**
	 * Entry point Android uses to rebuild instances from a Parcel, for example when this object
	 * travels in an Intent or Bundle.
	 */
	public static final Creator<MSTProductData> CREATOR = new Creator<MSTProductData>() {
		public static ChangeQuickRedirect changeQuickRedirect;

		public MSTProductData createFromParcel(Parcel parcel) {
			// If a patch is registered and reports isSupported, its result is returned as the
			// product; otherwise the Parcel constructor does the reading.
			PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 20195, new Class[]{Parcel.class}, MSTProductData.class);
			return result.isSupported ? (MSTProductData) result.result : new MSTProductData(parcel);
		}

		// Returns an array of nulls of the requested size, which Parcel fills when it reads typed
		// arrays.
		public MSTProductData[] newArray(int size) {
			return new MSTProductData[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; each readString or create call
	 * consumes the next value, so a reordering here without the same change there corrupts all
	 * following fields.
	 */
	public MSTProductData(Parcel in) {
		goodsCode = in.readString();
		goodsName = in.readString();
		cmmdtyType = in.readString();
		this.snCmmdtyCode = in.readString();
		this.distributorCode = in.readString();
		this.soldStatus = in.readString();
		this.saleStatus = in.readString();
		this.saleStatusMsg = in.readString();
		this.sellingPrice = in.readString();
		this.inventoryAmount = in.readString();
		this. mainPartVedioUrl = in.readString();
		// createStringArrayList gives null when writeStringList was given a null list, so a null
		// list survives the round trip as null rather than as an empty list.
		this.imageUrlList = in.createStringArrayList();
		this.propertyValues = in.createStringArrayList();
		// The class loader lets the nested Parcelable's CREATOR be found; a null tagInfoList
		// written by writeParcelable comes back as null.
		this.tagInfoList = in.readParcelable(MSTProductTagInfo.class.getClassLoader());
		this.visualParamsList = in.createTypedArrayList(MSTProductVisualParam.CREATOR);
		this.snCmmdtyParamList = in.createTypedArrayList(MSTProductSnCmmdtyParam.CREATOR);
		this.sellingPoint = in.readString();
		this.studyInfo = in.readString();
		this.studyState = in.readString();
		this.courseCode = in.readString();
                // spLearningUrl is read before specParamsHtml, matching the write order below even
                // though the fields are declared the other way round.
                this.spLearningUrl = in.readString();
		this.specParamsHtml = in.readString();
		this.sunpackageList = in.createTypedArrayList(MSTProductSunPack.CREATOR);
		this.clusterInfo = in.readParcelable(MSTProductClusterInfoVO.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// When a patch handles the call, this method writes nothing, and the patch must then
		// produce the layout the constructor expects.
		if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20194, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		dest.writeString(goodsCode);
		dest.writeString(goodsName);
		dest.writeString(cmmdtyType);
		dest.writeString(snCmmdtyCode);
		dest.writeString(distributorCode);
		dest.writeString(soldStatus);
		dest.writeString(saleStatus);
		dest.writeString(saleStatusMsg);
		dest.writeString(sellingPrice);
		dest.writeString(inventoryAmount);
		dest.writeString( mainPartVedioUrl);
		dest.writeStringList(imageUrlList);
		dest.writeStringList(propertyValues);
		// tagInfoList goes between the string lists and visualParamsList, the same slot the
		// constructor reads it from.
		dest.writeParcelable(tagInfoList, flags);
		dest.writeTypedList(visualParamsList);
		dest.writeTypedList(snCmmdtyParamList);
		dest.writeString(sellingPoint);
		dest.writeString(studyInfo);
		dest.writeString(studyState);
		dest.writeString(courseCode);
                dest.writeString(spLearningUrl);
		dest.writeString(specParamsHtml);
		dest.writeTypedList(sunpackageList);
		dest.writeParcelable(clusterInfo, flags);
	}

	/**
	 * distributorCode is parcelled fifth, between snCmmdtyCode and soldStatus, though its
	 * accessors sit at the end of the class.
	 */
	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}


}
