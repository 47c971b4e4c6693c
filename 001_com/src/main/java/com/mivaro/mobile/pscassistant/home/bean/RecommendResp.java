/*
 * Models a recommendation response as a chain of nested beans: the response holds a data object,
 * which holds one floor object, which holds paging counts and a list of item records. Each level
 * can travel through an Android Parcel or through Java serialization. On the Parcel path, each
 * writeToParcel writes its own fields and then hands the nested object to the next level's
 * writeToParcel. Reading goes the other way, through each level's CREATOR into a Parcel
 * constructor that must read the fields in the same order. Every writeToParcel and
 * createFromParcel first asks the Robust PatchProxy whether a patch takes over that call.
 */
package com.mivaro.mobile.pscassistant.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer response. Its Parcel form holds only the nested data object.
 */
public class RecommendResp extends BaseRespBean implements Parcelable, Serializable {
    /**
     * Because this field is static, all instances share it and Java serialization skips it;
     * PatchProxy reads it on each guarded call to decide whether a patch handles that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null. writeParcelable writes a null marker for it, and readParcelable then returns
     * null, so a missing payload survives a round trip.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, at any nesting level.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the proxy result reports isSupported, a patch has already done the write, and the
        // default write below is skipped.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 22439, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // writeParcelable stores the class name ahead of the object's fields, so readParcelable
        // can find DataBean's CREATOR again.
        dest.writeParcelable(this.data, flags);
    }

    public RecommendResp() {
    }

    public RecommendResp(Parcel in) {
        // This must mirror writeToParcel exactly. DataBean's class loader is passed so the nested
        // class name written by writeParcelable can be resolved.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name whenever it rebuilds a RecommendResp from a Parcel,
     * for example through readParcelable.
     */
    public static final Parcelable.Creator<RecommendResp> CREATOR = new Parcelable.Creator<RecommendResp>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RecommendResp createFromParcel(Parcel source) {
            // This follows the same guard as writeToParcel, except that a patched call returns the
            // patch's object instead of running the Parcel constructor.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22440, new Class[]{Parcel.class}, RecommendResp.class);
            if (proxy.isSupported) {
                return (RecommendResp) proxy.result;
            }
            return new RecommendResp(source);
        }

        @Override
        public RecommendResp[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for callers that
            // unparcel arrays.
            return new RecommendResp[size];
        }
    };

    /**
     * The middle level of the chain; it holds only the floor object, and that object may be null.
     */
    public static class DataBean implements Parcelable, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PosPresidentRecommendGoodsFloorBean posPresidentRecommendGoodsFloor;

        public PosPresidentRecommendGoodsFloorBean getPosPresidentRecommendGoodsFloor() {
            return posPresidentRecommendGoodsFloor;
        }

        public void setPosPresidentRecommendGoodsFloor(PosPresidentRecommendGoodsFloorBean posPresidentRecommendGoodsFloor) {
            this.posPresidentRecommendGoodsFloor = posPresidentRecommendGoodsFloor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same patch guard as the outer writeToParcel.
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 22441, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
                return;
            }
            dest.writeParcelable(this.posPresidentRecommendGoodsFloor, flags);
        }

        public DataBean() {
        }

        public DataBean(Parcel in) {
            // readParcelable returns the object typed by the stored class name, so the cast fails
            // if a different Parcelable was written in this slot.
            this.posPresidentRecommendGoodsFloor = (PosPresidentRecommendGoodsFloorBean) in.readParcelable(PosPresidentRecommendGoodsFloorBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DataBean createFromParcel(Parcel source) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22442, new Class[]{Parcel.class}, DataBean.class);
                if (proxy.isSupported) {
                    return (DataBean) proxy.result;
                }
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Holds a page of item records together with the totals reported for all pages.
         */
        public static class PosPresidentRecommendGoodsFloorBean implements Parcelable, Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Both counts are primitives and read as 0 when never set; nothing here checks them
             * against the size of dataList.
             */
            private int totalCount;
            private int totalPageCount;
            /**
             * May be null. writeTypedList writes -1 for a null list and createTypedArrayList
             * returns null for it, so null and an empty list each survive as themselves.
             */
            private List<DataListBean> dataList;

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public void setTotalPageCount(int totalPageCount) {
                this.totalPageCount = totalPageCount;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 22443, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
                    return;
                }
                // The write order is totalCount, totalPageCount, list, and the constructor reads
                // in that same order. For example, totals of 25 and 3 with two items are written
                // as 25, 3, then a count of 2 followed by each item's own writeToParcel output.
                dest.writeInt(this.totalCount);
                dest.writeInt(this.totalPageCount);
                dest.writeTypedList(this.dataList);
            }

            public PosPresidentRecommendGoodsFloorBean() {
            }

            public PosPresidentRecommendGoodsFloorBean(Parcel in) {
                this.totalCount = in.readInt();
                this.totalPageCount = in.readInt();
                // The list is read with DataListBean.CREATOR directly, and no class names are
                // stored per item. Every element therefore comes back as a plain DataListBean,
                // whatever was written.
                this.dataList = in.createTypedArrayList(DataListBean.CREATOR);
            }

            public static final Parcelable.Creator<PosPresidentRecommendGoodsFloorBean> CREATOR = new Parcelable.Creator<PosPresidentRecommendGoodsFloorBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public PosPresidentRecommendGoodsFloorBean createFromParcel(Parcel source) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22444, new Class[]{Parcel.class}, PosPresidentRecommendGoodsFloorBean.class);
                    if (proxy.isSupported) {
                        return (PosPresidentRecommendGoodsFloorBean) proxy.result;
                    }
                    return new PosPresidentRecommendGoodsFloorBean(source);
                }

                @Override
                public PosPresidentRecommendGoodsFloorBean[] newArray(int size) {
                    return new PosPresidentRecommendGoodsFloorBean[size];
                }
            };

            /**
             * One item record. All fields are Strings except the image list and isLast, so values
             * pass through as text without parsing, and any arithmetic on them needs parsing
             * first.
             */
            public static class DataListBean implements Parcelable, Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;

                private String cmmdtyCode;
                private String cmmdtyName;
                private String cmmdtyRate;
                private String sellPrice;
                private String cmmdtyType;
                private String cmmdtyAmt;
                private String guideFloorPrice;
                private String distributorCode;
                private String failCode;
                private String failMessage;
                private String categoryCode;
                private String brandId;
                private String pgPrice;
                private String activityId;
                private String ygCmmdtyType;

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

                public String getPgPrice() {
                    return pgPrice;
                }

                public void setPgPrice(String pgPrice) {
                    this.pgPrice = pgPrice;
                }

                /**
                 * May be null. writeStringList and createStringArrayList keep null distinct from
                 * an empty list.
                 */
                private ArrayList<String> cmmdtyImage;
                /**
                 * With the accessor pair isLast and setLast, bean tools see this as a property
                 * named last.
                 */
                private boolean isLast;

                public boolean isLast() {
                    return isLast;
                }

                public void setLast(boolean last) {
                    isLast = last;
                }

                /**
                 * Returns the same shared static CREATOR instance that the Parcel reads use.
                 */
                public static Creator<DataListBean> getCREATOR() {
                    return CREATOR;
                }

                public String getCmmdtyCode() {
                    return cmmdtyCode;
                }

                public void setCmmdtyCode(String cmmdtyCode) {
                    this.cmmdtyCode = cmmdtyCode;
                }

                public String getCmmdtyName() {
                    return cmmdtyName;
                }

                public void setCmmdtyName(String cmmdtyName) {
                    this.cmmdtyName = cmmdtyName;
                }

                public String getCmmdtyRate() {
                    return cmmdtyRate;
                }

                public void setCmmdtyRate(String cmmdtyRate) {
                    this.cmmdtyRate = cmmdtyRate;
                }

                public String getSellPrice() {
                    return sellPrice;
                }

                public void setSellPrice(String sellPrice) {
                    this.sellPrice = sellPrice;
                }

                public String getCmmdtyType() {
                    return cmmdtyType;
                }

                public void setCmmdtyType(String cmmdtyType) {
                    this.cmmdtyType = cmmdtyType;
                }

                public String getCmmdtyAmt() {
                    return cmmdtyAmt;
                }

                public void setCmmdtyAmt(String cmmdtyAmt) {
                    this.cmmdtyAmt = cmmdtyAmt;
                }

                public String getGuideFloorPrice() {
                    return guideFloorPrice;
                }

                public void setGuideFloorPrice(String guideFloorPrice) {
                    this.guideFloorPrice = guideFloorPrice;
                }

                public String getDistributorCode() {
                    return distributorCode;
                }

                public void setDistributorCode(String distributorCode) {
                    this.distributorCode = distributorCode;
                }

                public String getFailCode() {
                    return failCode;
                }

                public void setFailCode(String failCode) {
                    this.failCode = failCode;
                }

                public String getFailMessage() {
                    return failMessage;
                }

                public void setFailMessage(String failMessage) {
                    this.failMessage = failMessage;
                }

                public String getCategoryCode() {
                    return categoryCode;
                }

                public void setCategoryCode(String categoryCode) {
                    this.categoryCode = categoryCode;
                }

                public String getBrandId() {
                    return brandId;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public ArrayList<String> getCmmdtyImage() {
                    return cmmdtyImage;
                }

                public void setCmmdtyImage(ArrayList<String> cmmdtyImage) {
                    this.cmmdtyImage = cmmdtyImage;
                }

                public DataListBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Same patch guard as the other writeToParcel methods.
                    if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 22445, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
                        return;
                    }
                    // This is a fixed positional layout with no field tags, and the Parcel
                    // constructor reads it back slot by slot. Adding or moving a write without the
                    // matching read shifts every later field. For example, one extra string
                    // written before sellPrice would land in sellPrice, and each following field
                    // would take its neighbour's value.
                    dest.writeString(this.cmmdtyCode);
                    dest.writeString(this.cmmdtyName);
                    dest.writeString(this.cmmdtyRate);
                    dest.writeString(this.sellPrice);
                    dest.writeString(this.cmmdtyType);
                    dest.writeString(this.cmmdtyAmt);
                    dest.writeString(this.guideFloorPrice);
                    dest.writeString(this.distributorCode);
                    dest.writeString(this.failCode);
                    dest.writeString(this.failMessage);
                    dest.writeString(this.categoryCode);
                    dest.writeString(this.brandId);
                    dest.writeString(this.pgPrice);
                    dest.writeString(this.activityId);
                    dest.writeString(this.ygCmmdtyType);
                    dest.writeStringList(this.cmmdtyImage);
                    // The boolean is written as a single byte, 1 or 0.
                    dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
                }

                public DataListBean(Parcel in) {
                    this.cmmdtyCode = in.readString();
                    this.cmmdtyName = in.readString();
                    this.cmmdtyRate = in.readString();
                    this.sellPrice = in.readString();
                    this.cmmdtyType = in.readString();
                    this.cmmdtyAmt = in.readString();
                    this.guideFloorPrice = in.readString();
                    this.distributorCode = in.readString();
                    this.failCode = in.readString();
                    this.failMessage = in.readString();
                    this.categoryCode = in.readString();
                    this.brandId = in.readString();
                    this.pgPrice = in.readString();
                    this.activityId = in.readString();
                    this.ygCmmdtyType = in.readString();
                    this.cmmdtyImage = in.createStringArrayList();
                    // Any nonzero byte reads back as true.
                    this.isLast = in.readByte() != 0;
                }

                /**
                 * This CREATOR is also the one the floor bean uses to rebuild its typed list.
                 */
                public static final Creator<DataListBean> CREATOR = new Creator<DataListBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public DataListBean createFromParcel(Parcel source) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22446, new Class[]{Parcel.class}, DataListBean.class);
                        if (proxy.isSupported) {
                            return (DataListBean) proxy.result;
                        }
                        return new DataListBean(source);
                    }

                    @Override
                    public DataListBean[] newArray(int size) {
                        return new DataListBean[size];
                    }
                };
            }
        }
    }
}
