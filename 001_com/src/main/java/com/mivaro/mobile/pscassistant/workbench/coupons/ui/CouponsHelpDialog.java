/*
 * Shows the coupon rules in a non-cancelable dialog that closes through its single confirm button.
 * The host supplies listeners either directly or through Builder, which copies them onto a new
 * dialog. onCreateView wires the confirm button. onStart sizes the window to 88% of the screen
 * width and attaches the show listener. onCancel and onDismiss forward to the stored listeners
 * after the default handling.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;

/**
 * 发券中心-----查看规则
 */
public class CouponsHelpDialog extends NamedDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each listener may be null and is checked before use; the button and lifecycle callbacks are
     * the only places that invoke them.
     */
    private View.OnClickListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnShowListener showListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same PatchProxy guard as in the other methods: a registered patch replaces the body.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26318, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26318, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.coupons_help_dialog_layout, container, false);
        Button confirmbtn = (Button) view.findViewById(R.id.btn_i_kown);
        confirmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this,
                        changeQuickRedirect, false, 26323, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this,
                            changeQuickRedirect, false, 26323, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The caller's listener runs before the dialog closes.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                // dismissAllowingStateLoss lets the button close the dialog even after the host
                // has saved its state, where a plain dismiss would throw.
                CouponsHelpDialog.this.dismissAllowingStateLoss();
            }
        });
        // With cancelable off, a back press or an outside touch does not close the dialog, so the
        // button is the normal way out.
        this.setCancelable(false);
        return view;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26319, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26319, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate; STYLE_NO_FRAME leaves the look to the customdialog theme and the layout.
        setStyle(STYLE_NO_FRAME, R.style.customdialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 26320, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 26320, new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 26321, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 26321, new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // Default dismissal handling runs first, then the caller's listener, as in onCancel.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26322, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26322, new Class[0], Void.TYPE);
            return;
        }
        Window window = this.getDialog().getWindow();
        WindowManager wm = window.getWindowManager();
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // The width is 88% of the display width in pixels: a 1080 px wide display gives 950 px
        // (1080 × 0.88 = 950.4, truncated by the cast).
        window.getAttributes().width = (int) (point.x * 0.88F);
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // Set before super.onStart, which shows the dialog, so the listener is in place for that
        // show event.
        getDialog().setOnShowListener(showListener);
        super.onStart();
    }

    @Override
    public String getName() {
        // Fixed name reported through NamedDialogFragment.
        return "CouponsHelpDialog";
    }

    /**
     * Only the confirm listener has a setter here; build still passes all four fields, and the
     * dialog's own setters accept the other listeners.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener confirmListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnShowListener showListener;

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public CouponsHelpDialog build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 26324, new Class[0], CouponsHelpDialog.class)) {
                return (CouponsHelpDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 26324, new Class[0], CouponsHelpDialog.class);
            }

            CouponsHelpDialog dialog = new CouponsHelpDialog();
            dialog.setConfirmListener(this.confirmListener);
            dialog.setCancelListener(this.cancelListener);
            dialog.setDismissListener(this.dismissListener);
            dialog.setShowListener(this.showListener);
            return dialog;
        }
    }
}
