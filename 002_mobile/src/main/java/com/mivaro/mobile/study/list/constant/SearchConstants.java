package com.mivaro.mobile.study.list.constant;

/**
 * <p>
 * 操作键名称.
 * </p>
 */
public class SearchConstants {
    /**
     * 请求热词任务
     */
    public final static int GET_HOT_WORKS_TASK = 0;

    /**
     * 清空历史到搜索列表页面
     */
    public final static int SEARCH_CLEAR_HISTORY = 3;
    /**
     * 请求默认词任务
     */
    public final static int GET_DEFAULT_TASK = 1;
    /**
     * 请求搜索的列表
     */
    public final static int GET_SEARCH_LIST_TASK = 3;
    /**
     * 获取商品编码
     */
    public final static int GET_PRODUCT_CODE = 5;
    /**
     * 保存编辑
     */
    public final static int SAVE_EDITED = 6;
    /**
     * 门店价格
     */
    public final static int GET_STORE_PRICE_LIST = 7;
    /**
     * 品类
     */
    public final static int GET_CATE_TASK = 11;
    /**
     * 品类标签列表
     */
    public final static int GET_CATEGORY_TAB_LIST_TASK = 4;
    /**
     * 购物车数量
     */
    public final static int GET_CART_NUM_TASK = 11;
    /**
     * 历史查询
     */
    public final static int GET_HISTORY_TASK = 8;
    /**
     * 清空历史
     */
    public final static int DELETE_HISTORY_TASK = 9;
    /**
     * 查询历史失败
     */
    public final static int QUERY_HISTORY_FAILER = 2;
    /**
     * 查询历史成功
     */
    public final static int QUERY_HISTORY_SUCCESS = 1;
    /**
     * 设置获取热词
     */
    public final static int GET_REACT_WORD_TASK = 10;


    /**
     * 热词标准成功
     */
    public static final String HOTWORDMODEL_SUCCESS = "1";
    /**
     * 成功code
     */
    public static final String SUCCESS_CODE = "000000";
    /**
     * 常购列表
     */
    public final static int GET_ALWAYS_BUY_TASK = 12;
    /**
     * 保存历史记录key
     */
    public static final String HISTORY_KEY_PRODUCT_MANAGE = "history_key_product_manage";
    /**
     * 返回的结果码
     */
    public static final String RESULT_CODE = "resultCode";
    /**
     * 门店开关
     */
    public final static int GET_CSTORESWITCH_TASK = 15;

    /**
     * 销售标签列表
     */
    public final static int GET_LABELS_LIST = 13;

    /**
     * 中包搜索页面销售端搜索入口参数
     */
    public static final String KEY_FROM_SEARCH_TYPE = "1";


    /**
     * 1.获取经销商列表
     */
    public final static int GET_DISTRIBUTORLIST_TASK = 14;

    /**
     * 品类列表
     */
    public final static int GS_GET_CATEGORYLIST_TASK = 16;

    /**
     * 搜索课程列表
     */
    public static final int GS_GET_SEARCH_COURSE_LIST_TASK = 17;

    /**
     * 搜索关键词
     */
    public static final String KEY_SEARCH_KEWORD = "KEY_SEARCH_KEWORD";

    /**
     *  前台搜索关键字
     */
    public static final String KEY_WHERE_FROM_SEARCH_KEWORD = "KEY_WHERE_FROM_SEARCH_KEWORD";

    /**
     *  前往搜索页的关键词
     */
    public static final String GO_SEARCH_KEYWORD = "go_search_keyWord";

    /**
     *  搜索直接输入
     */
    public static final int KEY_FROM_KEYWORD = 1;

    /**
     *  搜索历史词
     */
    public static final int KEY_FROM_HISTORY = 2;

}
