package com.mivaro.mobile.study.base.main.bean;

import java.io.Serializable;

/**
 * 分页的课程列表。
 */
public class PaginationVO implements Serializable {
}
