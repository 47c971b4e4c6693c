/*
 * Groups the data for one product as public mutable fields. String fields start as empty text and
 * the three lists start as empty ArrayLists, so a fresh instance has no nulls. clearCache empties
 * the version, color and picture lists in place and leaves every scalar field as it was.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ProductSet {
    /**
     * 商品名称
     */
    public String productName = "";
    /**
     * 商品编号
     */
    public String goodsCode = "";

    /**
     * 商家编码
     */
    public String distributorCode = "";

    /**
     * 供应商编码
     */
    public String vendorCode = "";

    /**
     * 现价
     */
    public String goodsPrice = "";

    /**
     * 划线价
     */
    public String pgPrice = "";

    /**
     * 价格显示隐藏
     */
    public String shipOffSetText = "";

    /**
     * 颜色
     */
    public String productColor = "";

    /**
     * 版本
     */
    public String productVersion = "";

    public String productType = "";

    /**
     * 图片数量
     */
    public String imgCount = "";

    /**
     * 图片版本号
     */
    public String imgVersion = "";

    /**
     * 抑制型号
     */
    public String passPartNumber = "";

    /**
     * 品类编码
     */
    public String categoryCode = "";

    /**
     * 三级类ID
     */
    public String threeCategoryId = "";

    /**
     * 品牌编码
     */
    public String brandCode = "";

    /**
     * 旗舰店编码
     */
    public String flagshipCode = "";

    public String allpowerful = "";

    public String catalogId = "";

    /**
     * 厂商类型
     */

    public String vendorType = "";

    /**
     * 品牌Id
     */
    public String brandId = "";

    /**
     * 判断是否海外购
     */
    public String invStatus = "";

    /**
     * 自营标示
     */
    public boolean ziYin;

    /**
     * 是否为海外购商品
     */
    public boolean isHwg;

    /**
     * The lists are public and can be reassigned, including to null, so clearCache checks each one
     * before clearing it.
     */
    public List<VersionBean> versionList = new ArrayList<>();

    public List<ColorBean> colorList = new ArrayList<>();

    /**
     * Holds MainPictureBean records, the Gson-mapped picture type, not PicBean.
     */
    public List<MainPictureBean> cmmdtyUrlList = new ArrayList<>();


    /**
     * Hot-patch hook consulted by clearCache.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 清空缓存信息，版本颜色 图片
     */
    public void clearCache(){
        // A supported patch replaces the whole method, so this returns before any list is touched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // clear() empties the existing list objects instead of replacing them. Any caller that
        // holds a reference to a list therefore sees it empty, not a stale copy.
        if (versionList != null){
            versionList.clear();
        }
        if (colorList != null){
            colorList.clear();
        }
        if (cmmdtyUrlList != null){
            cmmdtyUrlList.clear();
        }
    }
}
