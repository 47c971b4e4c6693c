/*
 * Shows a frameless, non-cancelable toast dialog with an amount and a channel label, then closes
 * it after a delay and notifies a listener. show() removes any fragment already under the same
 * tag, clears and refills the static money and channel strings from the Bundle, creates the
 * fragment and posts a delayed message. onCreateView later reads those static strings to build the
 * text, and the handler's message calls dismissDialog() and then the listener. The text, the
 * current dialog and the listener all live in static fields, so only one such dialog is tracked at
 * a time and each show() replaces the previous state.
 */
package com.mivaro.mobile.paysdk.pay.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.pay.R;

public class SingleClickPayToastDialog extends DialogFragment {
    /**
     * Fragment tag used both to find and remove an earlier instance and to add the new one.
     */
    private static final String NAME = "SingleClickPayToastDialog";

    public static final String MONEY = "money";
    public static final String CHANNEL = "channel";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static so that onCreateView, which runs after show() returns, can read what initData stored;
     * null means nothing was given.
     */
    private static String moneyContent;
    private static String channelContent;

    private static SingleClickPayToastDialog mDialog = null;
    private static TimeEndListener endListener;

    /**
     * Clears both strings before dismissing and uses state-loss dismissal, so a call after the
     * host saved its state does not throw; other exceptions are only logged.
     */
    public static void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14721, new Class[0], Void.TYPE).isSupported || mDialog == null) {
            return;
        }
        try {
            moneyContent = null;
            channelContent = null;
            mDialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    private static SingleClickPayToastDialog newInstance() {
        SingleClickPayToastDialog dialog;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14722, new Class[0], SingleClickPayToastDialog.class);
        if (result.isSupported) {
            return (SingleClickPayToastDialog) result.result;
        }
        dialog = new SingleClickPayToastDialog();
        dialog.setStyle(STYLE_NO_FRAME, R.style.paysdk_dialog);
        return dialog;
    }

    /**
     * showTime is the delay in milliseconds before the handler dismisses the dialog and calls
     * timeEndListener.
     */
    public static void show(FragmentManager fm, Bundle bundle, long showTime, TimeEndListener timeEndListener) {
        if (PatchProxy.proxy(new Object[]{fm, bundle, new Long(showTime), timeEndListener}, null, changeQuickRedirect, true, 14723, new Class[]{FragmentManager.class, Bundle.class, Long.TYPE, TimeEndListener.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Cancels a timer left by an earlier show() so that it cannot close this new dialog
            // early.
            delayHandler.removeMessages(0);
            fm.executePendingTransactions();
            SingleClickPayToastDialog dialog = (SingleClickPayToastDialog) fm.findFragmentByTag(NAME);
            FragmentTransaction ft = null;
            if (dialog != null) {
                ft = fm.beginTransaction();
            }
            if (ft != null) {
                ft.remove(dialog).commitAllowingStateLoss();
            }

            // The strings must be reset and refilled before mDialog.show(), because onCreateView
            // reads them when the view is built.
            reset();
            mDialog = newInstance();
            initData(bundle);
            endListener = timeEndListener;
            mDialog.setCancelable(false);
            mDialog.show(fm, NAME);
            delayHandler.sendEmptyMessageDelayed(0, showTime);
        } catch (IllegalStateException e) {
            LogUtils2.logError("Double remove of error dialog fragment: ");
            endListener = timeEndListener;
            delayHandler.sendEmptyMessageDelayed(0, showTime);
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    private static void initData(Bundle data) {
        if (PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 14724, new Class[]{Bundle.class}, Void.TYPE).isSupported || data == null) {
            return;
        }
        if (data.containsKey(MONEY)) {
            moneyContent = data.getString(MONEY);
        }
        if (data.containsKey(CHANNEL)) {
            channelContent = data.getString(CHANNEL);
        }
    }

    private static void reset() {
        moneyContent = null;
        channelContent = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14725, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        v = inflater.inflate(R.layout.paysdk_dialog_singleclickpay_toast, container, false);
        // The integer part is drawn at 40dp and the dot with its decimals at 20dp: for "12.50"
        // dotIndex is 2, so "12" gets 40dp and ".50" gets 20dp, while "100" has no dot and is all
        // 40dp.
        if (!TextUtils.isEmpty(moneyContent)) {//金额不为空时
            int dotIndex = moneyContent.indexOf(".");
            int len = moneyContent.length();
            SpannableString msp = new SpannableString(moneyContent);
            msp.setSpan(new AbsoluteSizeSpan(40, true), 0, dotIndex == -1 ? len : dotIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (dotIndex != -1) {
                msp.setSpan(new AbsoluteSizeSpan(20, true), dotIndex, len, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((TextView) v.findViewById(R.id.promotionMoney)).setText(msp);
        } else {
            // An empty amount is shown as "0.00", which is also written back to the static field;
            // its dot at index 1 splits it into "0" and ".00".
            moneyContent = "0.00";
            SpannableString msp = new SpannableString(moneyContent);
            int dotIndex = moneyContent.indexOf(".");
            int len = moneyContent.length();
            msp.setSpan(new AbsoluteSizeSpan(40, true), 0, dotIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new AbsoluteSizeSpan(20, true), dotIndex, len, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) v.findViewById(R.id.promotionMoney)).setText(msp);
        }
        // With no channel given, the TextView keeps whatever text the layout sets.
        if (!TextUtils.isEmpty(channelContent)) {//渠道不为空时
            ((TextView) v.findViewById(R.id.channelLab)).setText(channelContent);
        }
        return v;
    }

    /**
     * 延时关闭对话框
     */
    private static Handler delayHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Every message delivered here dismisses the dialog and then calls the stored listener;
        // the listener is not cleared, so it stays set until the next show() replaces it.
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14726, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            SingleClickPayToastDialog.dismissDialog();
            if (endListener != null) {
                endListener.timeEnd();
            }
        }
    };

    /**
     * Callback passed to show() to learn that the display time has ended.
     */
    public interface TimeEndListener {
        void timeEnd();
    }
}
