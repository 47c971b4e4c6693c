/*
 * Callback for a list click carrying a string tag, the item position and its comments bean.
 */
package com.mivaro.mobile.study.learningfiles.interfaces;

import com.mivaro.mobile.study.learningfiles.bean.MainCommentsListBean;

public interface IListItemClick {
    void  itemClicked(String tag, int position, MainCommentsListBean bean);
}
