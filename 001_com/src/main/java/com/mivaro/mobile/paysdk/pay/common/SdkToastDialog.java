/*
 * Shows a short, non-cancelable message dialog that dismisses itself after a given number of
 * milliseconds and then notifies a listener. Everything is kept in static fields: the current
 * dialog, its text and its listener are shared by every caller. A single static Handler message
 * (what 0) acts as the timer. show() replaces any earlier dialog, stores the text and listener,
 * and restarts the timer. When the timer fires, the handler calls dismissDialog() and then
 * TimeEndListener.timeEnd(). onCreateView reads the static text when the view is built.
 */
package com.mivaro.mobile.paysdk.pay.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.pay.R;

/**
 * 描述: sdk版本的toast提示
 */

public class SdkToastDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only the most recently shown instance; dismissDialog acts on this one, not on whatever
     * fragment the manager holds.
     */
    private static SdkToastDialog mDialog;
    public static final String NAME = "SdkToastDialog";
    private static TimeEndListener endListener;
    private static String tipContent;//提示内容


    public static void dismissDialog() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14700, new Class[0], Void.TYPE).isSupported) {
            if (mDialog != null) {
                try {
                    // The text is cleared before dismissing, so a view rebuilt later falls back to
                    // the layout's default text.
                    tipContent = null;
                    mDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
            }
        }
    }


    private static SdkToastDialog newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14701, new Class[0], SdkToastDialog.class);
        if (result.isSupported) {
            return (SdkToastDialog) result.result;
        } else {
            SdkToastDialog f = new SdkToastDialog();
            f.setStyle(STYLE_NO_FRAME, R.style.paysdk_dialog);
            return f;
        }
    }

    /**
     * @param tipContent 提示内容
     * @param delayTime  多少毫秒以后dialog消失
     * @param endListener 计时结束回调
     */
    public static void show(FragmentManager manager,
                            String tipContent,long delayTime,TimeEndListener endListener) {
        if (!PatchProxy.proxy(new Object[]{manager, tipContent,delayTime,endListener}, null, changeQuickRedirect, true, 14702, new Class[]{FragmentManager.class, String.class,long.class,TimeEndListener.class}, Void.TYPE).isSupported) {
            try {
                // Pending transactions are flushed first, so findFragmentByTag also sees a dialog
                // whose add is still queued.
                manager.executePendingTransactions();

                SdkToastDialog prev = (SdkToastDialog) manager.findFragmentByTag(NAME);
                FragmentTransaction transaction = null;
                if (prev != null) {
                    transaction = manager.beginTransaction();
                }
                if (transaction != null) {
                    // Any earlier dialog with the same tag is removed, so at most one stays
                    // attached per manager.
                    transaction.remove(prev).commitAllowingStateLoss();
                }
                mDialog = newInstance();
                // The text must be stored before show(), because onCreateView reads this static
                // field when the view is built.
                SdkToastDialog.tipContent = tipContent;
                SdkToastDialog.endListener = endListener;
                /** 无法取消 */
                mDialog.setCancelable(false);
                mDialog.show(manager, NAME);
                // Dropping the pending message first restarts the countdown. Two calls 500 ms
                // apart with delayTime 2000 give a single dismissal 2000 ms after the second call,
                // and only the second listener is notified.
                delayHandler.removeMessages(0);
                delayHandler.sendEmptyMessageDelayed(0, delayTime);
            } catch (IllegalStateException e) {
                LogUtils2.error("Double remove of error dialog fragment: ");
                SdkToastDialog.endListener = endListener;
                delayHandler.removeMessages(0);
                delayHandler.sendEmptyMessageDelayed(0, delayTime);
            } catch (Exception e) {
                LogUtils2.logException(e);

            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14703, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (!result.isSupported) {

            View view = inflater.inflate(R.layout.paysdk_dialog_toast, container, false);
            // With an empty or null text, the content view keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(tipContent)) {
                TextView tvContent = ((TextView) view.findViewById(R.id.dialog_content));
                tvContent.setText(tipContent);
            }
            return view;
        }
        return (View) result.result;
    }



    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * show() is expected to run on that thread.
     */
    private static Handler delayHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14704, new Class[]{Message.class}, Void.TYPE).isSupported) {
                super.handleMessage(msg);
                // The dialog is dismissed before the listener runs, so timeEnd() sees it already
                // gone and tipContent already null.
                dismissDialog();

                if (endListener != null) {
                    endListener.timeEnd();
                }

            }
        }
    };
    public interface TimeEndListener {
        void timeEnd();
    }
}
