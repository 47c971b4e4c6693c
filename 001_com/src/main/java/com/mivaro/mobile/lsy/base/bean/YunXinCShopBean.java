package com.mivaro.mobile.lsy.base.bean;

/**
 * 发给在线客服的商品卡片：商品、价格、图片与店铺。与云信的 YunXinCShopBean 是同一个类，
 * 字段都在那里（详情页以这个名字建出，交给 YunXinUtils）。
 */
public class YunXinCShopBean extends com.mivaro.yunxin.main.config.YunXinCShopBean {
}
