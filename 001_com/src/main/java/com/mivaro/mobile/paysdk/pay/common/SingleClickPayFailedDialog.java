/*
 * Builds and shows a dialog that reports failed one-click payments as a list of channel and reason
 * rows, with an optional title, tip text and bottom button. Callers fill a Bundle through the
 * static setters, which store values under fixed keys, and then pass it to show(). show() removes
 * any earlier dialog with the same tag, creates a new one, applies the Bundle's "isCancelable"
 * flag, sets the Bundle as arguments and adds the dialog with a state-loss-tolerant commit.
 * onCreateView reads the same keys back to fill the layout. The two click listeners are static
 * fields that onCreateView attaches to the bottom button and the top-right cancel area. The
 * current dialog is also kept in a static field, which dismissDialog() and getInstance() use.
 */
package com.mivaro.mobile.paysdk.pay.common;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.utils.DeviceUtils;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.PayResources;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayFailInfoList;

import java.util.ArrayList;

/**
 * 一键支付失败提示
 */

public class SingleClickPayFailedDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last instance created by show(); getInstance() and dismissDialog() both rely on
     * it.
     */
    private static SingleClickPayFailedDialog mDialog;
    public static final String NAME = "SingleClickPayFailedDialog";


    /**
     * These listeners are static, so they stay set for every later dialog until replaced, and are
     * attached only when the view is built.
     */
    private static View.OnClickListener rightTopCancelBtnListener;

    private static View.OnClickListener bottomBtnListener;


    public static void dismissDialog() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14705, new Class[0], Void.TYPE).isSupported) {
            if (mDialog != null) {
                try {
                    mDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
            }
        }
    }

    /**
     * 右上角取消按钮点击事件
     *
     * @param rightTopCancelBtnListener
     */
    public static void setRightTopCancelBtnListener(View.OnClickListener rightTopCancelBtnListener) {
        SingleClickPayFailedDialog.rightTopCancelBtnListener = rightTopCancelBtnListener;
    }

    /**
     * 底部按钮颜色
     *
     * @param bundle
     * @param bottomBtnColorId
     */
    public static void setBottomBtnColor(Bundle bundle, int bottomBtnColorId) {
        if (!PatchProxy.proxy(new Object[]{bundle, bottomBtnColorId}, null, changeQuickRedirect, true, 14706, new Class[]{Bundle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The resource id is resolved to a color value now, so the Bundle carries the final
            // color under "bottomBtnColor".
            bundle.putInt("bottomBtnColor", PayResources.getColor(bottomBtnColorId));
        }
    }

    /**
     * 标题颜色
     *
     * @param bundle
     * @param titleColor
     */
    public static void setTitleColor(Bundle bundle, int titleColor) {
        if (!PatchProxy.proxy(new Object[]{bundle, titleColor}, null, changeQuickRedirect, true, 14707, new Class[]{Bundle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bundle.putInt("titleColor", PayResources.getColor(titleColor));
        }
    }


    /**
     * 底部按钮文案
     *
     * @param bundle
     * @param text   底部按钮文案 内容
     */
    public static void setBottomBtnTxt(Bundle bundle, String text) {
        if (!PatchProxy.proxy(new Object[]{bundle, text}, null, changeQuickRedirect, true, 14708, new Class[]{Bundle.class, String.class}, Void.TYPE).isSupported) {
            bundle.putString("bottomBtnTxt", text);
        }
    }

    /**
     * 底部按钮文案
     *
     * @param bundle
     * @param id     底部按钮文案 资源ID
     */
    public static void setBottomBtnTxt(Bundle bundle, int id) {
        if (!PatchProxy.proxy(new Object[]{bundle, id}, null, changeQuickRedirect, true, 14709, new Class[]{Bundle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The string is resolved from the resource id at call time and stored under the same
            // "bottomBtnTxt" key as the String overload, so whichever is called last wins.
            bundle.putString("bottomBtnTxt", PayResources.getString(id));
        }
    }

    /**
     * 底部按钮点击事件
     *
     * @param bottomBtnListener
     */
    public static void setBottomBtnListener(View.OnClickListener bottomBtnListener) {
        SingleClickPayFailedDialog.bottomBtnListener = bottomBtnListener;
    }


    /**
     * dialog 背景资源
     *
     * @param bundle
     * @param backgroundResouse
     */
    public static void setDialogBackground(Bundle bundle, int backgroundResouse) {
        if (!PatchProxy.proxy(new Object[]{bundle, backgroundResouse}, null, changeQuickRedirect, true, 14710, new Class[]{Bundle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Stored under "backgroundResouse", a key that onCreateView does not read.
            bundle.putInt("backgroundResouse", backgroundResouse);
        }
    }

    /**
     * 标题 id
     *
     * @param titleRes
     */
    public static void setTitle(Bundle bundle, int titleRes) {
        if (!PatchProxy.proxy(new Object[]{bundle, titleRes}, null, changeQuickRedirect, true, 14711, new Class[]{Bundle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bundle.putString("title", PayResources.getString(titleRes));
        }
    }

    /**
     * 标题 Str
     *
     * @param bundle
     * @param title
     */
    public static void setTitle(Bundle bundle, String title) {
        if (!PatchProxy.proxy(new Object[]{bundle, title}, null, changeQuickRedirect, true, 14712, new Class[]{Bundle.class, String.class}, Void.TYPE).isSupported) {
            bundle.putString("title", title);
        }
    }

    /**
     * 内容说明
     *
     * @param bundle
     * @param contentTips
     */
    public static void setContentTips(Bundle bundle, String contentTips) {
        if (!PatchProxy.proxy(new Object[]{bundle, contentTips}, null, changeQuickRedirect, true, 14713, new Class[]{Bundle.class, String.class}, Void.TYPE).isSupported) {
            bundle.putString("contentTips", contentTips);
        }
    }

    /**
     * 内容列表
     *
     * @param bundle
     * @param listConent
     */
    public static void setListConent(Bundle bundle, ArrayList<SingleClickPayFailInfoList> listConent) {
        if (!PatchProxy.proxy(new Object[]{bundle, listConent}, null, changeQuickRedirect, true, 14714, new Class[]{Bundle.class, ArrayList.class}, Void.TYPE).isSupported) {
            bundle.putParcelableArrayList("listContent", listConent);
        }
    }

    public static SingleClickPayFailedDialog show(FragmentManager manager, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, bundle}, null, changeQuickRedirect, true, 14715, new Class[]{FragmentManager.class, Bundle.class}, SingleClickPayFailedDialog.class);
        if (result.isSupported) {
            return (SingleClickPayFailedDialog) result.result;
        } else {
            try {
                // Pending transactions are flushed so that findFragmentByTag also finds a dialog
                // whose add is still queued.
                manager.executePendingTransactions();

                SingleClickPayFailedDialog prev = (SingleClickPayFailedDialog) manager.findFragmentByTag(NAME);
                FragmentTransaction transaction = null;
                if (prev != null) {
                    transaction = manager.beginTransaction();
                }
                if (transaction != null) {
                    transaction.remove(prev).commitAllowingStateLoss();
                }
                mDialog = newInstance();
                // Defaults to non-cancelable when the Bundle has no "isCancelable" entry; none of
                // the setters here writes that key.
                boolean cancelable = bundle.getBoolean("isCancelable", false);
                mDialog.setCancelable(cancelable);
                // The caller's Bundle becomes the fragment's arguments, so it must be fully filled
                // before show() is called.
                mDialog.setArguments(bundle);
                mDialog.show(manager, NAME);
            } catch (IllegalStateException e) {
                LogUtils2.error("Double remove of error dialog fragment: ");
            } catch (Exception e) {
                LogUtils2.logException(e);

            }
            // The dialog is returned whether or not showing succeeded; after a caught exception,
            // this may be the new instance, an earlier one, or null.
            return mDialog;
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (!PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 14716, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {

            // The dialog is added through a transaction committed with commitAllowingStateLoss, so
            // showing after the host's state is saved does not throw.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();

        }
    }

    /**
     * 获取dialog
     *
     * @return
     */
    public static SingleClickPayFailedDialog getInstance() {
        return mDialog;
    }


    private static SingleClickPayFailedDialog newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14717, new Class[0], SingleClickPayFailedDialog.class);
        if (result.isSupported) {
            return (SingleClickPayFailedDialog) result.result;
        } else {
            SingleClickPayFailedDialog f = new SingleClickPayFailedDialog();
            f.setStyle(STYLE_NO_FRAME, R.style.paysdk_dialog);
            return f;
        }
    }

    /**
     * 获取TextView的宽度
     *
     * @param tv   要求的tv
     * @param text tv该显示的文字
     * @return
     */
    private float getTextViewWidth(TextView tv, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tv, text}, this, changeQuickRedirect, false, 14718, new Class[]{TextView.class, String.class}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        } else {
            // A null view or empty text measures as 0 rather than calling the Paint.
            if (tv == null || TextUtils.isEmpty(text)) {
                return 0;
            }
            Paint paint = tv.getPaint();
            return paint.measureText(text);
        }
    }

    /**
     * 判断名字控件的宽度是否够用
     *
     * @param nameWidth   名称的宽度
     * @param idcardWidth 另一段文字的宽度
     * @return true:宽度充足，false:宽度不够
     */
    private boolean isNameWidthEnough(float nameWidth, float idcardWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(nameWidth), new Float(idcardWidth)}, this, changeQuickRedirect, false, 14719, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // True when the name still fits beside the other text and a fixed 55 dp margin. On a
            // 1080 px screen where the 55 dp margin converts to 165 px, with an idcardWidth of 400
            // and a nameWidth of 500, 1080 - 400 - 165 - 500 = 15 > 0, which gives true. The
            // context comes from the static mDialog, not from this instance.
            return DeviceUtils.getScreenWidth() - idcardWidth - PayResources.dip2px(mDialog.getContext(), 55) - nameWidth > 0 ? true : false;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14720, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (!result.isSupported) {
            View view = inflater.inflate(R.layout.paysdk_single_click_pay_failed_dialog, container, false);

            String title = null;
            ArrayList<SingleClickPayFailInfoList> listConent = null;
            String contentTips = null;
            String BottomBtnTxt = null;
            // -1 means "not set"; only a color read from the Bundle replaces the layout's own text
            // colors.
            int bottomBtnColor = -1;
            int titleColor = -1;
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Each key is read only if present, so any subset of the setters can be used and
                // the rest fall back to the layout defaults.
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title");
                }
                if (bundle.containsKey("listContent")) {
                    listConent = bundle.getParcelableArrayList("listContent");
                }
                if (bundle.containsKey("bottomBtnTxt")) {
                    BottomBtnTxt = bundle.getString("bottomBtnTxt");
                }
                if (bundle.containsKey("bottomBtnColor")) {
                    bottomBtnColor = bundle.getInt("bottomBtnColor");
                }
                if (bundle.containsKey("titleColor")) {
                    titleColor = bundle.getInt("titleColor");
                }
                if (bundle.containsKey("contentTips")) {
                    contentTips = bundle.getString("contentTips");
                }
            }

            if (listConent != null) {
                /** 内容列表  */
                ScrollView scrollView = view.findViewById(R.id.dialog_content_sv);
                scrollView.setVisibility(View.VISIBLE);
                LinearLayout dialogContent = view.findViewById(R.id.dialog_content);
                dialogContent.setVisibility(View.VISIBLE);
                // 192 dp equals three 64 dp rows, so with more than three items the list shows
                // three rows and the rest scroll.
                ViewGroup.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PayResources.dip2px(getActivity(),192));
                if (listConent.size() > 3){/** 超过三项时限制高度，内容可以滚动显示  */
                    scrollView.setLayoutParams(scrollViewParams);
                }
                for (int i = 0; i < listConent.size(); i++) {
                    // Inflated with no parent, so the row's size comes from the 64 dp LayoutParams
                    // passed to addView below.
                    View sub = inflater.inflate(R.layout.paysdk_single_click_pay_failed_item, null);
                    SingleClickPayFailInfoList singleClickPayFailInfoList = listConent.get(i);
                    String item_contentDes = singleClickPayFailInfoList.getCyclePayFaiDesc();
                    TextView tvReason = sub.findViewById(R.id.dialog_item_bank_reason);
                    tvReason.setText(item_contentDes);

                    String item_bankName = singleClickPayFailInfoList.getCyclePayFailChannel();
                    TextView tvBankName = sub.findViewById(R.id.dialog_item_bank_name);
                    tvBankName.setText(item_bankName);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PayResources.dip2px(getActivity(), 64));
                    dialogContent.addView(sub, layoutParams);
                }
            }
            //内容说明
            if (!TextUtils.isEmpty(contentTips)) {
                TextView tvContent = view.findViewById(R.id.dialog_single_content_tips);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(contentTips);
            } else {
                TextView tvDialogTitle = view.findViewById(R.id.dialog_title);
                tvDialogTitle.setVisibility(View.GONE);
            }
//顶部标题
            if (!TextUtils.isEmpty(title)) {
                TextView tvDialogTitle = view.findViewById(R.id.dialog_title);
                tvDialogTitle.setVisibility(View.VISIBLE);
                if (titleColor != -1){
                    tvDialogTitle.setTextColor(titleColor);
                }
                tvDialogTitle.setText(title);
            } else {
                TextView tvDialogTitle = view.findViewById(R.id.dialog_title);
                tvDialogTitle.setVisibility(View.GONE);
            }
//底部按钮
            Button btn = view.findViewById(R.id.dialog_confirm);
            LinearLayout linearLayout = view.findViewById(R.id.dialog_top_cancel);
            // The button keeps its layout text and color unless the Bundle supplied them.
            if (bottomBtnColor != -1) {
                btn.setTextColor(bottomBtnColor);/** 底部按钮颜色 */
            }
            if (!TextUtils.isEmpty(BottomBtnTxt)) {
                btn.setText(BottomBtnTxt);/** 底部按钮文案 */
            }

            /** 监听右上角取消按钮 */
            if (null != rightTopCancelBtnListener){
                // Without a listener, the top-right cancel area and the bottom button have no
                // click handler from this class, and the dialog does not close through them.
                linearLayout.setOnClickListener(rightTopCancelBtnListener);
            }

            if (null != bottomBtnListener){
                btn.setOnClickListener(bottomBtnListener);
            }

            return view;
        }
        return (View) result.result;
    }



}
