package com.mivaro.mobile.epa.fingerprintsdk.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The fingerprint dialogs: a title, a small line of content and one or two buttons. A resource id
 * of -1 leaves that part out. Each button closes the dialog before its listener runs; a null
 * listener only closes.
 */
public class VerifyDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "VerifyDialog";
    private int titleRes = -1;
    private int contentRes = -1;
    private int leftRes = -1;
    private int rightRes = -1;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;

    private static VerifyDialog show(FragmentManager manager, int title, int content, int left, View.OnClickListener leftListener,
                                     int right, View.OnClickListener rightListener) {
        VerifyDialog previous = (VerifyDialog) manager.findFragmentByTag(TAG);
        if (previous != null) {
            previous.dismissAllowingStateLoss();
        }
        VerifyDialog dialog = new VerifyDialog();
        dialog.titleRes = title;
        dialog.contentRes = content;
        dialog.leftRes = left;
        dialog.leftListener = leftListener;
        dialog.rightRes = right;
        dialog.rightListener = rightListener;
        dialog.setCancelable(false);
        manager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
        return dialog;
    }

    public static VerifyDialog showDialogWithOptions(FragmentManager manager, int title, int content, int left,
                                                     View.OnClickListener leftListener, int right, View.OnClickListener rightListener) {
        return show(manager, title, content, left, leftListener, right, rightListener);
    }

    public static VerifyDialog showVerifyDialog(FragmentManager manager, int title, int smallContent, int button,
                                                View.OnClickListener listener) {
        return show(manager, title, smallContent, button, listener, -1, null);
    }

    public static VerifyDialog showRetryDialog(FragmentManager manager, int title, int smallContent, int left,
                                               View.OnClickListener leftListener, int right, View.OnClickListener rightListener) {
        return show(manager, title, smallContent, left, leftListener, right, rightListener);
    }

    public static VerifyDialog showMessageDialog(FragmentManager manager, int content, int button, View.OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{manager, content, button, listener}, null, changeQuickRedirect, true, 909019, new Class[]{FragmentManager.class, Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, VerifyDialog.class);
        if (proxyResult.isSupported) {
            return (VerifyDialog) proxyResult.result;
        }
        return show(manager, -1, content, button, listener, -1, null);
    }

    public static VerifyDialog showDialogWithButtons(FragmentManager manager, int content, int left, View.OnClickListener leftListener,
                                                     int right, View.OnClickListener rightListener) {
        return show(manager, -1, content, left, leftListener, right, rightListener);
    }

    public static VerifyDialog showInfoDialog(FragmentManager manager, int content, int button, View.OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{manager, content, button, listener}, null, changeQuickRedirect, true, 909020, new Class[]{FragmentManager.class, Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, VerifyDialog.class);
        if (proxyResult.isSupported) {
            return (VerifyDialog) proxyResult.result;
        }
        return show(manager, -1, content, button, listener, -1, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 909021, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 32, 32, 16);
        titleView = addText(root, titleRes);
        contentView = addText(root, contentRes);
        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.CENTER);
        root.addView(buttons);
        leftButton = addButton(buttons, leftRes, true);
        addButton(buttons, rightRes, false);
        return root;
    }

    private TextView addText(LinearLayout parent, int res) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, res}, this, changeQuickRedirect, false, 909022, new Class[]{LinearLayout.class, Integer.TYPE}, TextView.class);
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        if (res > 0) {
            view.setText(res);
        } else {
            view.setVisibility(View.GONE);
        }
        parent.addView(view);
        return view;
    }

    private TextView addButton(LinearLayout parent, int res, final boolean left) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, res, left}, this, changeQuickRedirect, false, 909023, new Class[]{LinearLayout.class, Integer.TYPE, Boolean.TYPE}, TextView.class);
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        TextView button = new TextView(getActivity());
        button.setPadding(24, 16, 24, 16);
        button.setTextColor(Color.parseColor("#2A7DEB"));
        if (res > 0) {
            button.setText(res);
        } else {
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                View.OnClickListener listener = left ? leftListener : rightListener;
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Shows a new title and small content; the first button now runs the given listener. */
    public void setStatusText(int title, int smallContent, View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{title, smallContent, listener}, this, changeQuickRedirect, false, 909024, new Class[]{Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        leftListener = listener;
        setStatusText(title, smallContent);
    }

    public void setStatusText(int title, int smallContent) {
        if (PatchProxy.proxy(new Object[]{title, smallContent}, this, changeQuickRedirect, false, 909025, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleRes = title;
        contentRes = smallContent;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            contentView.setText(smallContent);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows a new title, keeping the small content. */
    public void setStatusText(int title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 909026, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleRes = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909027, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
