package com.mivaro.mobile.pscassistant.base.webview.ui;

import android.app.Activity;
import android.view.View;

import com.mivaro.mobile.ucwv.view.SelectPictureDialog;

/**
 * 选图片的底部弹框：拍照、从相册选、取消，点击交给调用方
 */
public class PicturePickDialog extends SelectPictureDialog {

    public PicturePickDialog(Activity activity, View.OnClickListener listener) {
        super(activity, listener);
    }
}
