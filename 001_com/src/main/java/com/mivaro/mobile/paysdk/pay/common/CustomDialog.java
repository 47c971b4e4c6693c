package com.mivaro.mobile.paysdk.pay.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;

/**
 * The pay SDK's dialog: content text or a content view, and one or two buttons. Texts go in the
 * Bundle; the listeners set before show go to that dialog only, and the content view is held
 * until the next dialog is shown.
 */
public class CustomDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PaySdkCustomDialog";
    private static View.OnClickListener leftListener;
    private static View.OnClickListener rightListener;
    private static View contentView;
    private static CustomDialog current;
    private View.OnClickListener leftBtnListener;
    private View.OnClickListener rightBtnListener;

    public static void setLeftBtnTxt(Bundle args, String text) {
        if (PatchProxy.proxy(new Object[]{args, text}, null, changeQuickRedirect, true, 909404, new Class[]{Bundle.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        args.putString("leftBtnTxt", text);
    }

    public static void setLeftBtnTxt(Bundle args, int resId) {
        if (PatchProxy.proxy(new Object[]{args, resId}, null, changeQuickRedirect, true, 909405, new Class[]{Bundle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setLeftBtnTxt(args, ResUtil.getString(resId));
    }

    public static void setRightBtnTxt(Bundle args, String text) {
        if (PatchProxy.proxy(new Object[]{args, text}, null, changeQuickRedirect, true, 909406, new Class[]{Bundle.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        args.putString("rightBtnTxt", text);
    }

    public static void setRightBtnTxt(Bundle args, int resId) {
        if (PatchProxy.proxy(new Object[]{args, resId}, null, changeQuickRedirect, true, 909407, new Class[]{Bundle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setRightBtnTxt(args, ResUtil.getString(resId));
    }

    public static void setContent(Bundle args, String content) {
        if (PatchProxy.proxy(new Object[]{args, content}, null, changeQuickRedirect, true, 909408, new Class[]{Bundle.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        args.putString("content", content);
    }

    public static void setLeftBtnListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 909409, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        leftListener = listener;
    }

    public static void setRightBtnListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 909410, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        rightListener = listener;
    }

    public static void setContentLayoutView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 909411, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        contentView = view;
    }

    public static CustomDialog show(FragmentManager manager, Bundle args) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{manager, args}, null, changeQuickRedirect, true, 909412, new Class[]{FragmentManager.class, Bundle.class}, CustomDialog.class);
        if (proxyResult.isSupported) {
            return (CustomDialog) proxyResult.result;
        }
        dismissDialog();
        CustomDialog dialog = new CustomDialog();
        dialog.setArguments(args);
        dialog.leftBtnListener = leftListener;
        dialog.rightBtnListener = rightListener;
        leftListener = null;
        rightListener = null;
        dialog.setStyle(STYLE_NO_TITLE, R.style.paysdk_dialog);
        manager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
        current = dialog;
        return dialog;
    }

    public static void dismissDialog() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909413, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (current != null) {
            current.dismissAllowingStateLoss();
            current = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 909414, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 32, 32, 16);
        View custom = contentView;
        contentView = null;
        if (custom != null) {
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            root.addView(custom);
        } else {
            TextView content = new TextView(getActivity());
            content.setGravity(Gravity.CENTER);
            content.setTextColor(Color.parseColor("#333333"));
            content.setText(args.getString("content", ""));
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(getActivity());
        root.addView(buttons);
        addButton(buttons, args.getString("leftBtnTxt"), leftBtnListener);
        addButton(buttons, args.getString("rightBtnTxt"), rightBtnListener);
        return root;
    }

    private void addButton(LinearLayout parent, String text, final View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{parent, text, listener}, this, changeQuickRedirect, false, 909415, new Class[]{LinearLayout.class, String.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismissDialog();
                }
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
