/*
 * Holds a nested result: a return code plus a cluster whose list of display entries each carry a
 * part number, color and version names, two wholesaler price strings, a quantity string, a numeric
 * price and a stock string. Only the innermost entry type is Parcelable, so entries can cross a
 * Parcel on their own while the two outer levels stay plain holders. Entry serialization depends
 * on writeToParcel and the Parcel constructor visiting fields in one shared order. Creating an
 * entry from a Parcel and writing one both first offer the call to Robust's PatchProxy, which can
 * supply the outcome instead.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PSCGoodStandard {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String returnCode;
    private ItemClusterVOBean itemClusterVO;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public ItemClusterVOBean getItemClusterVO() {
        return itemClusterVO;
    }

    public void setItemClusterVO(ItemClusterVOBean itemClusterVO) {
        this.itemClusterVO = itemClusterVO;
    }

    public static class ItemClusterVOBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stays null until set; the getter hands back this same list reference, so changes made
         * through it land in the bean.
         */
        private List<ItemClusterDisplayBean> itemClusterDisplay;

        public List<ItemClusterDisplayBean> getItemClusterDisplay() {
            return itemClusterDisplay;
        }

        public void setItemClusterDisplay(List<ItemClusterDisplayBean> itemClusterDisplay) {
            this.itemClusterDisplay = itemClusterDisplay;
        }

        public static class ItemClusterDisplayBean implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Android looks up this static CREATOR field to rebuild entries from a Parcel, for
             * example when a list of them is read back with this class's loader.
             */
            public static final Creator<ItemClusterDisplayBean> CREATOR = new Creator<ItemClusterDisplayBean>() {
                // The creator's own redirect field, separate from the entry's, is the one
                // createFromParcel passes, with the anonymous creator itself as the target.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public ItemClusterDisplayBean createFromParcel(Parcel in) {
                    // When the proxy reports isSupported, its result is cast and returned and the
                    // Parcel constructor is skipped; otherwise the entry is rebuilt by reading the
                    // parcel.
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20561, new Class[]{Parcel.class}, ItemClusterDisplayBean.class);
                    if (proxyResult.isSupported) {
                        return (ItemClusterDisplayBean) proxyResult.result;
                    }
                    return new ItemClusterDisplayBean(in);
                }

                @Override
                public ItemClusterDisplayBean[] newArray(int size) {
                    // Returns an array of nulls of the requested length, as typed-array reads
                    // expect.
                    return new ItemClusterDisplayBean[size];
                }
            };
            private String stock;
            /**
             * price 0 and num "0" apply only to entries built with the no-arg constructor; the
             * Parcel constructor overwrites both with whatever was written, including a null num.
             */
            private double price = 0;
            private String num = "0";

            private String partNumber;
            private String colorName;
            private String colorDispalyName;
            private String versionName;
            private String versionDisplayName;
            private String lowWholesalerPrice;
            private String heightWholesalerPrice;

            public ItemClusterDisplayBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: seven strings from partNumber to
             * heightWholesalerPrice, then num, the price double, and stock last. A field added on
             * one side only shifts every later read, so price would be taken from bytes that
             * belong to a string.
             */
            public ItemClusterDisplayBean(Parcel in) {
                partNumber = in.readString();
                colorName = in.readString();
                colorDispalyName = in.readString();
                versionName = in.readString();
                versionDisplayName = in.readString();
                lowWholesalerPrice = in.readString();
                heightWholesalerPrice = in.readString();
                num = in.readString();
                price = in.readDouble();
                stock = in.readString();
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPartNumber() {
                return partNumber;
            }

            public void setPartNumber(String partNumber) {
                this.partNumber = partNumber;
            }

            public String getColorName() {
                return colorName;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName;
            }

            public String getColorDispalyName() {
                return colorDispalyName;
            }

            public void setColorDispalyName(String colorDispalyName) {
                this.colorDispalyName = colorDispalyName;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public String getVersionDisplayName() {
                return versionDisplayName;
            }

            public void setVersionDisplayName(String versionDisplayName) {
                this.versionDisplayName = versionDisplayName;
            }

            public String getLowWholesalerPrice() {
                return lowWholesalerPrice;
            }

            public void setLowWholesalerPrice(String lowWholesalerPrice) {
                this.lowWholesalerPrice = lowWholesalerPrice;
            }

            public String getHeightWholesalerPrice() {
                return heightWholesalerPrice;
            }

            public void setHeightWholesalerPrice(String heightWholesalerPrice) {
                this.heightWholesalerPrice = heightWholesalerPrice;
            }

            @Override
            public int describeContents() {
                // 0 declares that the parcelled contents hold no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // When the patch reports isSupported the method returns at once and none of the
                // fields below are written here.
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20560, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Wire layout for one entry; it must stay one to one with
                // ItemClusterDisplayBean(Parcel), including num before price and stock last.
                dest.writeString(partNumber);
                dest.writeString(colorName);
                dest.writeString(colorDispalyName);
                dest.writeString(versionName);
                dest.writeString(versionDisplayName);
                dest.writeString(lowWholesalerPrice);
                dest.writeString(heightWholesalerPrice);
                dest.writeString(num);
                dest.writeDouble(price);
                dest.writeString(stock);
            }
        }
    }
}
