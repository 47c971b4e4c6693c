/*
 * Models the daily-push response as a tree of beans and moves it to and from an Android Parcel.
 * DayPushResp wraps one DataBean, which holds a PosPushGoodsFloorBean, a list of PosNewsFloorBean
 * and two strings, and PosPushGoodsFloorBean holds three lists of CmmdtyListBean. Each class's
 * writeToParcel writes its fields in a fixed order, and its Parcel constructor reads them back in
 * that same order. Nested objects are handed to the child's CREATOR or class loader, so a read
 * walks the tree exactly as the write did. Every writeToParcel and createFromParcel first calls
 * PatchProxy.proxy and returns early when the result is supported.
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
 * Carries only data beyond what BaseRespBean supplies. writeToParcel writes data alone and calls
 * no superclass write, so nothing from BaseRespBean goes into the Parcel here. Because it is also
 * Serializable, every bean reachable through data must stay Serializable as well, or Java
 * serialization fails at runtime.
 */
public class DayPushResp extends BaseRespBean implements Parcelable, Serializable {
    /**
     * Static hook passed to PatchProxy.proxy by DayPushResp's own writeToParcel and by the
     * writeToParcel methods of the nested classes, which reach it through the enclosing class.
     * Each CREATOR declares its own field of the same name, which shadows this one inside that
     * creator.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Can be null: it stays null until setData is called, and reading a Parcel whose writer held a
     * null data gives null again.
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
        // Zero means no file descriptors are written; every bean in this tree returns the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the proxy reports the call as supported, nothing below runs and nothing is written
        // by this method.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)},
                this, changeQuickRedirect, false, 22403, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // writeParcelable records the object's class name before its fields. A null data writes a
        // null marker instead, which readParcelable turns back into null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Leaves data null until setData is called.
     */
    public DayPushResp() {
    }

    public DayPushResp(Parcel in) {
        // The DataBean class loader lets readParcelable resolve the class name that
        // writeParcelable stored. This single read must stay in step with the single write in
        // writeToParcel.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds a
     * DayPushResp from a Parcel.
     */
    public static final Parcelable.Creator<DayPushResp> CREATOR = new Parcelable.Creator<DayPushResp>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public DayPushResp createFromParcel(Parcel source) {
            // If the proxy reports supported, its result is returned as the new instance and the
            // Parcel is not read here.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22404, new Class[]{Parcel.class}, DayPushResp.class);
            if (result.isSupported) {
                return (DayPushResp) result.result;
            }
            // The normal path reads through the Parcel constructor, which expects the layout that
            // writeToParcel produced.
            return new DayPushResp(source);
        }

        @Override
        public DayPushResp[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills it.
            return new DayPushResp[size];
        }
    };

    /**
     * Payload of the response. Its four fields are parcelled as posPushGoodsFloor, storeCode,
     * posNewBdFloor and posNewsFloor, and any of them may come back null.
     */
    public static class DataBean implements Parcelable,Serializable {
        /**
         * posPushGoodsFloor : {"dailyPushCpsCmmdtyList":[],"dailyPushLsyCmmdtyList":[],"dailyPushCmmdtyList":[]}
         * storeCode : string
         * posNewsFloor : [{"storeCode":"string","storeName":"string","cmmdtyCode":"string","distributorCode":"string","cmmdtyType":"string","cmmdtyAmt":"string","cmmdtyImage":["x"]}]
         * posNewBdFloor : string
         */
        private PosPushGoodsFloorBean posPushGoodsFloor;
        private String storeCode;
        private String posNewBdFloor;
        private List<PosNewsFloorBean> posNewsFloor;

        public String getPosNewBdFloor() {
            return posNewBdFloor;
        }

        public void setPosNewBdFloor(String posNewBdFloor) {
            this.posNewBdFloor = posNewBdFloor;
        }

        public PosPushGoodsFloorBean getPosPushGoodsFloor() {
            return posPushGoodsFloor;
        }

        public void setPosPushGoodsFloor(PosPushGoodsFloorBean posPushGoodsFloor) {
            this.posPushGoodsFloor = posPushGoodsFloor;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public List<PosNewsFloorBean> getPosNewsFloor() {
            // Returns the stored list itself, not a copy, so the caller's changes show up in this
            // bean.
            return posNewsFloor;
        }

        public void setPosNewsFloor(List<PosNewsFloorBean> posNewsFloor) {
            this.posNewsFloor = posNewsFloor;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)},
                    this, changeQuickRedirect, false, 22405, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The nested bean goes first, then the two strings, then the list, and
            // DataBean(Parcel) reads in exactly this order. Swapping two lines on only one side
            // would shift every later read onto the wrong value.
            dest.writeParcelable(this.posPushGoodsFloor, flags);
            dest.writeString(this.storeCode);
            dest.writeString(this.posNewBdFloor);
            // writeTypedList stores a count and then each element's fields, with no class names. A
            // null list is written as count -1 and read back as null; an empty list is written as
            // count 0.
            dest.writeTypedList(this.posNewsFloor);
        }

        public DataBean(Parcel in) {
            // A class loader is needed here because writeParcelable stored a class name. The typed
            // list read below needs only a CREATOR.
            this.posPushGoodsFloor = in.readParcelable(PosPushGoodsFloorBean.class.getClassLoader());
            this.storeCode = in.readString();
            this.posNewBdFloor = in.readString();
            // The CREATOR given here must match the element type that was written, since the
            // Parcel holds no type information for a typed list.
            this.posNewsFloor = in.createTypedArrayList(PosNewsFloorBean.CREATOR);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DataBean createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22406, new Class[]{Parcel.class}, DataBean.class);
                if (result.isSupported) {
                    return (DataBean) result.result;
                }
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One entry of posNewsFloor: six strings and an image list, parcelled in the order they
         * are declared.
         */
        public static class PosNewsFloorBean implements Parcelable, Serializable {
            /**
             * storeCode : string
             * storeName : string
             * cmmdtyCode : string
             * distributorCode : string
             * cmmdtyType : string
             * cmmdtyAmt : string
             * cmmdtyImage : ["x"]
             */

            private String storeCode;
            private String storeName;
            private String cmmdtyCode;
            private String distributorCode;
            private String cmmdtyType;
            private String cmmdtyAmt;
            private List<String> cmmdtyImage;

            public String getStoreCode() {
                return storeCode;
            }

            public void setStoreCode(String storeCode) {
                this.storeCode = storeCode;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getCmmdtyCode() {
                return cmmdtyCode;
            }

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

            public String getCmmdtyAmt() {
                return cmmdtyAmt;
            }

            public void setCmmdtyAmt(String cmmdtyAmt) {
                this.cmmdtyAmt = cmmdtyAmt;
            }

            public List<String> getCmmdtyImage() {
                return cmmdtyImage;
            }

            public void setCmmdtyImage(List<String> cmmdtyImage) {
                this.cmmdtyImage = cmmdtyImage;
            }

            public PosNewsFloorBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)},
                        this, changeQuickRedirect, false, 22407, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                dest.writeString(this.storeCode);
                dest.writeString(this.storeName);
                dest.writeString(this.cmmdtyCode);
                dest.writeString(this.distributorCode);
                dest.writeString(this.cmmdtyType);
                dest.writeString(this.cmmdtyAmt);
                // A null image list is written with count -1, and createStringArrayList then gives
                // back null, not an empty list.
                dest.writeStringList(this.cmmdtyImage);
            }

            public PosNewsFloorBean(Parcel in) {
                this.storeCode = in.readString();
                this.storeName = in.readString();
                this.cmmdtyCode = in.readString();
                this.distributorCode = in.readString();
                this.cmmdtyType = in.readString();
                this.cmmdtyAmt = in.readString();
                // createStringArrayList returns an ArrayList, which the List field accepts.
                this.cmmdtyImage = in.createStringArrayList();
            }

            public static final Parcelable.Creator<PosNewsFloorBean> CREATOR = new Parcelable.Creator<PosNewsFloorBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public PosNewsFloorBean createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect,
                            false, 22408, new Class[]{Parcel.class}, PosNewsFloorBean.class);
                    if (result.isSupported) {
                        return (PosNewsFloorBean) result.result;
                    }
                    return new PosNewsFloorBean(source);
                }

                @Override
                public PosNewsFloorBean[] newArray(int size) {
                    return new PosNewsFloorBean[size];
                }
            };
        }


        /**
         * 每日必推楼层item
         */
        public static class PosPushGoodsFloorBean implements Parcelable,Serializable {

            /**
             * These lists are parcelled in the order dailyPushCpsCmmdtyList,
             * dailyPushLsyCmmdtyList, dailyPushCmmdtyList. That matches the declaration order, not
             * the order of the getters below.
             */
            private List<CmmdtyListBean> dailyPushCpsCmmdtyList;
            private List<CmmdtyListBean> dailyPushLsyCmmdtyList;
            private List<CmmdtyListBean> dailyPushCmmdtyList;

            public List<CmmdtyListBean> getDailyPushCmmdtyList() {
                return dailyPushCmmdtyList;
            }

            public void setDailyPushCmmdtyList(List<CmmdtyListBean> dailyPushCmmdtyList) {
                this.dailyPushCmmdtyList = dailyPushCmmdtyList;
            }

            public List<CmmdtyListBean> getDailyPushCpsCmmdtyList() {
                return dailyPushCpsCmmdtyList;
            }

            public void setDailyPushCpsCmmdtyList(List<CmmdtyListBean> dailyPushCpsCmmdtyList) {
                this.dailyPushCpsCmmdtyList = dailyPushCpsCmmdtyList;
            }

            public List<CmmdtyListBean> getDailyPushLsyCmmdtyList() {
                return dailyPushLsyCmmdtyList;
            }

            public void setDailyPushLsyCmmdtyList(List<CmmdtyListBean> dailyPushLsyCmmdtyList) {
                this.dailyPushLsyCmmdtyList = dailyPushLsyCmmdtyList;
            }

            public PosPushGoodsFloorBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)},
                        this, changeQuickRedirect, false, 22409, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // All three lists use CmmdtyListBean's layout. Each list's count, -1 for null or 0
                // for empty, comes before its elements and before the next list.
                dest.writeTypedList(this.dailyPushCpsCmmdtyList);
                dest.writeTypedList(this.dailyPushLsyCmmdtyList);
                dest.writeTypedList(this.dailyPushCmmdtyList);
            }

            public PosPushGoodsFloorBean(Parcel in) {
                // Each read uses CmmdtyListBean.CREATOR, so elements always come back as plain
                // CmmdtyListBean, whichever subclass was written.
                this.dailyPushCpsCmmdtyList = in.createTypedArrayList(CmmdtyListBean.CREATOR);
                this.dailyPushLsyCmmdtyList = in.createTypedArrayList(CmmdtyListBean.CREATOR);
                this.dailyPushCmmdtyList = in.createTypedArrayList(CmmdtyListBean.CREATOR);
            }

            public static final Parcelable.Creator<PosPushGoodsFloorBean> CREATOR = new Parcelable.Creator<PosPushGoodsFloorBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public PosPushGoodsFloorBean createFromParcel(Parcel source) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22410, new Class[]{Parcel.class}, PosPushGoodsFloorBean.class);
                    if (result.isSupported) {
                        return (PosPushGoodsFloorBean) result.result;
                    }
                    return new PosPushGoodsFloorBean(source);
                }

                @Override
                public PosPushGoodsFloorBean[] newArray(int size) {
                    return new PosPushGoodsFloorBean[size];
                }
            };


            /**
             * Declares no members of its own, so it parcels exactly as CmmdtyListBean.
             */
            public static class DailyPushLsyCmmdtyListBean extends CmmdtyListBean {
            }


            /**
             * One item of any of the three daily-push lists: fifteen strings, an image list, an
             * int and a boolean, parcelled in that order.
             */
            public static class CmmdtyListBean implements Parcelable,Serializable {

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
                private String activityId;
                private String ygCmmdtyType;
                private String pgPrice;
                /**
                 * Declared as ArrayList, so setCmmdtyImage accepts only an ArrayList.
                 * createStringArrayList fills the field directly on read.
                 */
                private ArrayList<String> cmmdtyImage;
                /**
                 * Stays 0 until it is set or read from a Parcel.
                 */
                private int shareNum;
                /**
                 * Parcelled as a single byte, not as a boolean.
                 */
                private boolean isOpenEye;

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

                public boolean isOpenEye() {
                    return isOpenEye;
                }

                public void setOpenEye(boolean openEye) {
                    isOpenEye = openEye;
                }

                /**
                 * Static accessor that returns the same CREATOR field, for callers that want the
                 * Creator through a method.
                 */
                public static Creator<CmmdtyListBean> getCREATOR() {
                    return CREATOR;
                }

                public int getShareNum() {
                    return shareNum;
                }

                public void setShareNum(int shareNum) {
                    this.shareNum = shareNum;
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

                /**
                 * All strings and the image list start null, shareNum starts at 0 and isOpenEye at
                 * false.
                 */
                public CmmdtyListBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)},
                            this, changeQuickRedirect, false, 22411, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // This field order is the contract that CmmdtyListBean(Parcel) reads back: 15
                    // strings, then the image list, the int and the byte. A field added or moved
                    // on one side only would make every later read take the wrong value.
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
                    dest.writeString(this.activityId);
                    dest.writeString(this.ygCmmdtyType);
                    dest.writeString(this.pgPrice);
                    // An empty list writes count 0 and reads back as an empty ArrayList; a null
                    // list reads back as null.
                    dest.writeStringList(this.cmmdtyImage);
                    dest.writeInt(this.shareNum);
                    // true is written as 1 and false as 0.
                    dest.writeByte(this.isOpenEye ? (byte) 1 : (byte) 0);
                }

                public CmmdtyListBean(Parcel in) {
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
                    this.activityId = in.readString();
                    this.ygCmmdtyType = in.readString();
                    this.pgPrice = in.readString();
                    this.cmmdtyImage = in.createStringArrayList();
                    this.shareNum = in.readInt();
                    // Any non-zero byte reads as true, so only 0 gives false.
                    this.isOpenEye = in.readByte() != 0;
                }

                /**
                 * PosPushGoodsFloorBean's createTypedArrayList calls use this creator directly,
                 * and getCREATOR returns it.
                 */
                public static final Creator<CmmdtyListBean> CREATOR = new Creator<CmmdtyListBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public CmmdtyListBean createFromParcel(Parcel source) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22412, new Class[]{Parcel.class}, CmmdtyListBean.class);
                        if (result.isSupported) {
                            return (CmmdtyListBean) result.result;
                        }
                        return new CmmdtyListBean(source);
                    }

                    @Override
                    public CmmdtyListBean[] newArray(int size) {
                        return new CmmdtyListBean[size];
                    }
                };
            }

            /**
             * Like DailyPushLsyCmmdtyListBean, it declares nothing, so its Parcel layout is that
             * of CmmdtyListBean.
             */
            public static class DailyPushCpsCmmdtyListBean extends CmmdtyListBean {
            }
        }

    }
}
