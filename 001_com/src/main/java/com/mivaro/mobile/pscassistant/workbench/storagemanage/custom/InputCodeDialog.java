/*
 * A dialog fragment that lets the user type a code by hand and hands the typed text to a listener.
 * Builder collects a title, a maximum length and a listener; build copies them onto a fresh
 * dialog, and show builds one and adds it under the name from getName. The values must be on the
 * dialog before it is shown, because onCreateView reads title and maxLength only when the view is
 * inflated. onCreate picks the frameless style, onStart centres and wraps the window, and onClick
 * routes cancel and confirm.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.custom;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;

/**
 * Describe : 手动输入串码对话框，通过 Builder 创建并显示
 */

public class InputCodeDialog extends NamedDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView cancelView;
    private TextView confirmView;
    private EditText inputEdit;
    private String title;
    /**
     * May be null, in which case confirming only closes the dialog.
     */
    private OnConfirmListener listener;
    /**
     * 0 means no length limit; any other value installs a LengthFilter in onCreateView.
     */
    private int maxLength = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 29885,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) return (View) proxy.result;
        View view = inflater.inflate(R.layout.dialog_edit_input_code, container, false);
        cancelView = (TextView) view.findViewById(R.id.input_code_edit_cancel);
        confirmView = (TextView) view.findViewById(R.id.input_code_edit_confirm);
        inputEdit = (EditText) view.findViewById(R.id.et_edit_input_code);
        TextView tvTitle = view.findViewById(R.id.input_dialog_title);
        // title is null when the builder got an empty title, which leaves the title view blank.
        tvTitle.setText(title);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // getActivity() is dereferenced directly, so the view must only be created while the
        // fragment is attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEdit, 0);
        inputEdit.clearFocus();
        inputEdit.invalidate();
        // The filter is set only when a limit was given; for example, maxLength 15 stops input at
        // 15 characters, while 0 leaves the field unbounded.
        if (maxLength != 0) {
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        return view;
    }

    /**
     * Read only in onCreateView, so a call after the view exists does not change the shown title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read only in onCreateView, so it must be set before the dialog is shown to take effect.
     */
    public void setMaxLength(int length) {
        this.maxLength = length;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 29886, new Class[]{Bundle.class}, void.class);
        if (proxy.isSupported) return;
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the layout and the customdialog style
        // define the look.
        setStyle(STYLE_NO_FRAME, R.style.customdialog);
    }

    @Override
    public void onStart() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 29887, new Class[0], void.class);
        if (proxy.isSupported) return;
        // ADJUST_RESIZE lets the dialog window shrink for the keyboard instead of being covered by
        // it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window attributes are edited in place before super.onStart(), which is where
        // DialogFragment shows its dialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.onStart();
    }


    @Override
    public void onClick(View v) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this,
                changeQuickRedirect, false, 29888, new Class[]{View.class}, void.class);
        if (proxy.isSupported) return;
        switch (v.getId()) {
            case R.id.input_code_edit_cancel:
                dismiss();
                break;
            case R.id.input_code_edit_confirm:
                // The text is read before dismiss so the listener gets the typed value; an empty
                // field yields an empty string, not null.
                if (listener != null) {
                    listener.onConfirm(inputEdit.getText().toString());
                }
                dismiss();
                break;
        }
    }


    @Override
    public String getName() {
        // Also used as the fragment tag in Builder.show.
        return "MSTEditInputCodeDialog";
    }


    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String result);
    }

    /**
     * Fluent builder whose setters return this so calls chain, for example new
     * Builder().setTitle(t).setMaxLength(15).setListener(l).show(fm).
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private InputCodeDialog.OnConfirmListener listener;
        private int maxLength = 0;
        private Bundle args = new Bundle();

        public InputCodeDialog.Builder setListener(InputCodeDialog.OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public InputCodeDialog.Builder setTitle(String name) {
            this.title = name;
            return this;
        }

        public InputCodeDialog.Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public InputCodeDialog build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 29889, new Class[0], InputCodeDialog.class);
            if (proxy.isSupported) return (InputCodeDialog) proxy.result;
            InputCodeDialog dialog = new InputCodeDialog();
            // A null or empty title is skipped, leaving the dialog's title null.
            if (!TextUtils.isEmpty(this.title)) {
                dialog.setTitle(this.title);
            }
            if (maxLength != 0) {
                dialog.setMaxLength(maxLength);
            }
            // The listener is passed on even when null; onClick checks for that.
            dialog.setOnConfirmListener(listener);
            return dialog;
        }

        public void show(FragmentManager fragmentManager) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager}, this,
                    changeQuickRedirect, false, 29890, new Class[]{FragmentManager.class}, void.class);
            if (proxy.isSupported) return;
            // Without a fragment manager the dialog cannot be added, so the call logs an error and
            // returns before building anything.
            if (fragmentManager == null) {
                SuningLog.e("MSTEditInputCodeDialog", "show error : fragment manager is null.");
                return;
            }
            // Each call builds a new instance, so calling show twice adds two dialogs under the
            // same tag.
            InputCodeDialog dialog = build();
            SuningLog.d("MSTEditInputCodeDialog", "show custom dialog.");
            dialog.show(fragmentManager, dialog.getName());
        }
    }
}
