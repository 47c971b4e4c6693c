package com.mivaro.mobile.pscassistant.myinfo.homepage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选弹框：列出选项，选中的一项打勾；点一项即回调并关闭，取消时回调 onCancel。
 */
public class OptionPickerDialog {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option);

        void onCancel();
    }

    private final Context context;
    private final List<String> options = new ArrayList<>();
    private String selectedOption;
    private OnOptionSelectedListener listener;
    private AlertDialog dialog;

    public OptionPickerDialog(Context context) {
        this.context = context;
    }

    public OptionPickerDialog(Context context, String selectedOption, List<String> options) {
        this(context);
        this.selectedOption = selectedOption;
        setOptions(options);
    }

    public void setOptions(List<String> options) {
        this.options.clear();
        if (options != null) {
            this.options.addAll(options);
        }
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /** 按当前的选项与选中项重建列表（下次 show 时生效） */
    public void refreshSelection() {
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            final String[] items = options.toArray(new String[0]);
            dialog = new AlertDialog.Builder(context)
                    .setSingleChoiceItems(items, options.indexOf(selectedOption), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            selectedOption = items[which];
                            d.dismiss();
                            if (listener != null) {
                                listener.onOptionSelected(items[which]);
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    })
                    .create();
        }
        dialog.show();
    }
}
