package com.mivaro.mobile.pscassistant.base.webview.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.mivaro.mobile.pscassistant.R;

/**
 * 选图片的底部弹框：拍照、从相册选、取消，点击交给调用方
 */
public class PicturePickDialog extends Dialog {

    public PicturePickDialog(Activity activity, View.OnClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_picture_pick);
        findViewById(R.id.btn_picture_selectfrom_camera).setOnClickListener(listener);
        findViewById(R.id.btn_picture_selectfrom_storage).setOnClickListener(listener);
        findViewById(R.id.btn_picture_select_cancel).setOnClickListener(listener);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
