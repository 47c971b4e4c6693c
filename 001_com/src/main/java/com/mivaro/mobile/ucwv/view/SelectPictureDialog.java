package com.mivaro.mobile.ucwv.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mivaro.mobile.R;

/**
 * 选图方式：拍照（btn_picture_selectfrom_camera）、相册（btn_picture_selectfrom_storage）、取消
 * （btn_picture_select_cancel），从底部弹出；点击交给调用方的监听（它按 id 区分，并负责关闭对话框）。
 */
public class SelectPictureDialog extends Dialog {
    public SelectPictureDialog(Context context, View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_picture);
        findViewById(R.id.btn_picture_selectfrom_camera).setOnClickListener(listener);
        findViewById(R.id.btn_picture_selectfrom_storage).setOnClickListener(listener);
        findViewById(R.id.btn_picture_select_cancel).setOnClickListener(listener);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
