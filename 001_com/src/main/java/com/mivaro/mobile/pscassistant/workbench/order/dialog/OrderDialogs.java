/*
 * Builds and shows a set of dialogs: choosing a pay way, reading rules, picking a bundle, a
 * supplement page, product parameters, three kinds of share picker and an advertisement. Each show
 * method inflates a layout, wires its list or web view and close control, sizes the window to the
 * full screen width, sets gravity and animation, then shows the dialog and returns it. Choices and
 * cancels go back through PayWayListener or ShareChannelListener, or straight into navigation
 * calls. Before running its body, each show method and most callbacks pass their arguments to
 * PatchProxy.proxy, and use its result instead when it reports the call supported. A static
 * Handler and four static fields run a one-second countdown that rewrites a text view and
 * dismisses a dialog when it reaches zero.
 */
package com.mivaro.mobile.pscassistant.workbench.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.AdvertisingUtil;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.detail.adapter.BundleListAdapter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.adapter.MSTPayWayAdapter;
import com.mivaro.mobile.pscassistant.share.adapter.ShareChannelAdapter;
import com.mivaro.mobile.pscassistant.share.bean.ShareChannel;
import com.mivaro.mobile.pscassistant.workbench.order.adapter.MSTRulesAdapter;
import com.mivaro.mobile.pscassistant.workbench.pay.adapter.MobilePayWayAdapter;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.service.ebuy.config.SuningUrl;

import java.util.List;

public class OrderDialogs {
    /**
     * Shared by every static method here and handed to PatchProxy.proxy with the call's arguments,
     * their types and the return type; each anonymous listener below declares its own field of the
     * same name for its own callback.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps the default list style by passing mode false, so rows are drawn by MSTPayWayAdapter.
     */
    public static Dialog showPayWayDialog(final Context context, final PayWayListener listener, final List<MSTPayWayBean> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, listener, list}, null, changeQuickRedirect, true, 28862, new Class[]{Context.class, PayWayListener.class, List.class}, Dialog.class);
        // When the proxy reports the call supported, its result is returned as the dialog and
        // nothing below runs.
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        return showPayWayDialogWithMode(context, listener, list, false);
    }

    /**
     * The returned dialog is already showing. Every listener call assumes listener is non-null,
     * and each row position is used directly as an index into list.
     */
    public static Dialog showPayWayDialogWithMode(final Context context, final PayWayListener listener, final List<MSTPayWayBean> list, boolean mode) {
        // A boolean can't go into the Object array as a primitive, so mode is boxed as a Byte: 1
        // for true, 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, listener, list, new Byte(mode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28863, new Class[]{Context.class, PayWayListener.class, List.class, Boolean.TYPE}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pay_method, null);
        ListView payWayList = (ListView) view.findViewById(R.id.lv_pay_way);
        ListAdapter adapter;
        // mode picks which adapter draws the same list: true gives MobilePayWayAdapter, false
        // gives MSTPayWayAdapter.
        if (mode) {
            adapter = new MobilePayWayAdapter(context, list);
        } else {
            adapter = new MSTPayWayAdapter(context, list);
        }
        payWayList.setAdapter(adapter);

        ImageView cancelButton = (ImageView) view.findViewById(R.id.iv_cancel_choose);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28887, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Records a click event with these two fixed strings before closing, so the
                    // event is logged even though onCancel follows.
                    StatisticsToolsUtil.setClickEvent("点击关闭", "1350201");
                    dialog.dismiss();
                    listener.onCancel();
                }
            }
        });

        payWayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 28890, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    // The clicked row's position is read back from list, so the adapter must show
                    // list in the same order.
                    MSTPayWayBean bean = list.get(position);
                    // A null entry only skips the pay-click statistic; the selection is still
                    // reported for that position.
                    if (bean != null) {
                        PayCashierUtil.sendPayClickStat(bean.getPayWayCode());
                    }
                    // The listener gets the position, not the bean, and is told before the dialog
                    // closes.
                    listener.onPayWaySelected(position);
                    dialog.dismiss();
                }
            }
        });

        // Back key and touches outside both close the dialog without calling listener.onCancel;
        // only the close icon calls it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width becomes the full display width in pixels, which needs the context to be an
        // Activity (see getScreenWidth).
        lp.width = getScreenWidth(context);
        // Gravity BOTTOM with the AnimBottom animation makes the dialog slide in at the bottom
        // edge; setAttributes applies the new width.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Returns the display width in pixels. The context is cast to Activity, so any other Context
     * type throws ClassCastException.
     */
    public static int getScreenWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28864, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // getMetrics fills this fresh DisplayMetrics from the activity's default display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Same as getScreenWidth but returns heightPixels; the same Activity cast applies.
     */
    public static int getScreenHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28865, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Shows rules in a list at half the screen height. Only the close icon, back key or an outside
     * touch closes it, and no rows react to clicks.
     */
    public static Dialog showRulesDialog(final Context context, List<MSTRulesAdapter.RuleBean> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, list}, null, changeQuickRedirect, true, 28867, new Class[]{Context.class, List.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_rules, null);
        ListView rulesList = (ListView) view.findViewById(R.id.lv_rules_list);
        MSTRulesAdapter adapter = new MSTRulesAdapter(context, list);
        rulesList.setAdapter(adapter);
        ImageView cancelButton = (ImageView) view.findViewById(R.id.iv_cancel_choose);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28893, new Class[]{View.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context);
        // Integer halving: a 1920-pixel-tall display gives a 960-pixel dialog, and 1921 would also
        // give 960.
        lp.height = getScreenHeight(context) / 2;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Shows bundles at half screen height. Tapping a row with a supplier and product code opens
     * that product's detail and closes the dialog.
     */
    public static Dialog showBundlesDialog(final Context context, final List<BundleListAdapter.BundleItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, list}, null, changeQuickRedirect, true, 28868, new Class[]{Context.class, List.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_bundles, null);
        ListView bundleList = (ListView) view.findViewById(R.id.lv_bundle_list);
        view.findViewById(R.id.iv_cancel_choose).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28894, new Class[]{View.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                }
            }
        });
        BundleListAdapter adapter = new BundleListAdapter(context, list);
        bundleList.setAdapter(adapter);
        bundleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's item must be non-null before anything else runs; the position indexes
                // list directly, so the adapter order must match list.
                if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 28895, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported && GeneralUtils.isNotNull(list.get(position))) {
                    BundleListAdapter.BundleItem item = list.get(position);
                    // Both codes must be non-empty; if either is missing the tap does nothing and
                    // the dialog stays open.
                    if (GeneralUtils.isNotNullOrZeroLenght(item.supplierCode) && GeneralUtils.isNotNullOrZeroLenght(item.productCode)) {
                        String productCode = item.productCode;
                        String supplierCode = item.supplierCode;
                        // Opens the product detail with the fixed "B2b" first argument and an
                        // empty last argument, then closes the dialog.
                        new IntentNavigator(context).openProductDetail("B2b", productCode, supplierCode, "");
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context);
        lp.height = getScreenHeight(context) / 2;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a bundled HTML asset in a WebView at 60 percent of screen height, with no settings
     * changed from the WebView defaults.
     */
    public static Dialog showSupplementDialog(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28869, new Class[]{Context.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_supplmeent, null);
        WebView supplementWeb = (WebView) view.findViewById(R.id.wb_supplmeent);
        supplementWeb.loadUrl("file:///android_asset/budanshuoming.html");

        ImageView cancelButton = (ImageView) view.findViewById(R.id.iv_cancel_choose);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28896, new Class[]{View.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context);
        // The 0.6 product is truncated toward zero: a 1920-pixel display gives 1152, and a
        // 1921-pixel one gives 1152 too (1152.6 cut down).
        lp.height = (int) (getScreenHeight(context) * 0.6);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Both the listener calls below are null-checked, so listener may be null; the dialog then
     * just closes on a channel tap or cancel.
     */
    public static Dialog showShareDialog(final Context context, List<ShareChannel> channels, final ShareChannelListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, channels, listener}, null, changeQuickRedirect, true, 28870, new Class[]{Context.class, List.class, ShareChannelListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_share, null);
        RecyclerView shareList = (RecyclerView) view.findViewById(R.id.rl_share_method);
        // The adapter reports the tapped channel through setChannelClickListener rather than by
        // position, so the channel object goes straight to the listener.
        ShareChannelAdapter channelAdapter = new ShareChannelAdapter(channels);
        channelAdapter.setChannelClickListener(new ShareChannelAdapter.OnChannelClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(ShareChannel channel) {
                if (!PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 28877, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
                    // The dialog is dismissed before the listener runs, so a listener that opens
                    // another dialog won't find this one still on screen.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onChannelSelected(channel);
                    }
                }
            }
        });
        shareList.setAdapter(channelAdapter);
        // A horizontal LinearLayoutManager lays the channels out in one scrolling row; without a
        // layout manager RecyclerView shows nothing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        shareList.setLayoutManager(layoutManager);
        ImageView cancelButton = (ImageView) view.findViewById(R.id.iv_cancel_choose);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28878, new Class[]{View.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onShareCancel();
                    }
                }
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Works like showShareDialog but inflates dialog_order_share, whose cancel control is a
     * TextView instead of an icon.
     */
    public static Dialog showOrderShareDialog(final Context context, List<ShareChannel> channels, final ShareChannelListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, channels, listener}, null, changeQuickRedirect, true, 28871, new Class[]{Context.class, List.class, ShareChannelListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_share, null);
        RecyclerView shareList = (RecyclerView) view.findViewById(R.id.rl_share_method);
        ShareChannelAdapter channelAdapter = new ShareChannelAdapter(channels);
        channelAdapter.setChannelClickListener(new ShareChannelAdapter.OnChannelClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(ShareChannel channel) {
                if (!PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 28879, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onChannelSelected(channel);
                    }
                }
            }
        });
        shareList.setAdapter(channelAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        shareList.setLayoutManager(layoutManager);
        // Looked up as tv_cancel_share, not iv_cancel_choose, so this layout must contain that id
        // or the next line throws.
        TextView cancelButton = (TextView) view.findViewById(R.id.tv_cancel_share);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28880, new Class[]{View.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onShareCancel();
                    }
                }
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Renders the given HTML string in a WebView at three quarters of screen height. Images and
     * links inside content load through the client set below.
     */
    public static Dialog showParamsDialog(final Context context, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content}, null, changeQuickRedirect, true, 28873, new Class[]{Context.class, String.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_4_page_params, null);
        WebView paramsView = (WebView) view.findViewById(R.id.wv_params);
        WebSettings webSettings = paramsView.getSettings();
        // Wide viewport together with overview mode zooms the page out so its full width fits the
        // view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        // LOAD_NO_CACHE makes every resource come from the network, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pinch zoom is on through the built-in controls, while setDisplayZoomControls(false)
        // hides the on-screen zoom buttons.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        paramsView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load any clicked link itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (!PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 28883, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                    // Only the production environment rejects pages with certificate errors
                    if ("prd".equals(SuningUrl.ENVIRONMENT)) {
                        handler.cancel();
                        SuningToast.showMessage(context, context.getString(R.string.goods_info_webview_error));
                    } else {
                        handler.proceed();
                    }
                }
            }
        });
        // content is loaded as inline HTML with a UTF-8 charset in the MIME type, so non-ASCII
        // text in it shows correctly.
        paramsView.loadData(content, "text/html;charset=UTF-8", null);
        ImageView cancelButton = (ImageView) view.findViewById(R.id.iv_cancel_choose);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28884, new Class[]{View.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context);
        // Multiplying before dividing keeps precision: 1920 * 3 / 4 = 1440, and 1921 gives 5763 /
        // 4 = 1440.
        lp.height = getScreenHeight(context) * 3 / 4;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Uses the same layout as showShareDialog but stacks channels vertically. A channel tap leaves
     * the dialog open, while cancel closes it.
     */
    public static Dialog showGridShareDialog(final Context context, List<ShareChannel> channels, final ShareChannelListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, channels, listener}, null, changeQuickRedirect, true, 28874, new Class[]{Context.class, List.class, ShareChannelListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_share, null);
        RecyclerView shareList = (RecyclerView) view.findViewById(R.id.rl_share_method);
        ShareChannelAdapter channelAdapter = new ShareChannelAdapter(channels);
        channelAdapter.setChannelClickListener(new ShareChannelAdapter.OnChannelClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(ShareChannel channel) {
                // Unlike the other share dialogs, a channel tap does not dismiss; the dialog stays
                // open until cancel, back or an outside touch.
                if (!PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 28885, new Class[]{ShareChannel.class}, Void.TYPE).isSupported && listener != null) {
                    listener.onChannelSelected(channel);
                }
            }
        });
        shareList.setAdapter(channelAdapter);
        // A GridLayoutManager with a span count of 1 puts one channel per row, giving a vertical
        // list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        shareList.setLayoutManager(layoutManager);
        ImageView cancelButton = (ImageView) view.findViewById(R.id.iv_cancel_choose);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28886, new Class[]{View.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onShareCancel();
                    }
                }
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Countdown state shared by countdownHandler: the seconds left, the text view it rewrites, the
     * dialog it closes and the text placed after the number.
     */
    private static int countdownRemaining;
    private static TextView countdownText;
    private static Dialog countdownDialog;
    private static String countdownSuffix;

    /**
     * Bound to the thread that loads this class. A pending message holds a reference to this
     * handler, which in turn reaches the static dialog and text view.
     */
    static Handler countdownHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {//定时器执行的内容
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28876, new Class[]{Message.class}, Void.TYPE).isSupported) {
                // what 0 is the tick message; any other value only schedules the first tick one
                // second later.
                if (msg.what == 0) {
                    // Each tick takes one off the count and reschedules itself. For example, from
                    // 3 the text reads 2, then 1, then 0, and the following tick dismisses the
                    // dialog.
                    if (countdownRemaining > 0) {
                        countdownRemaining--;
                        // The empty string in front makes this string concatenation, so the int is
                        // turned into digits before countdownSuffix is added.
                        countdownText.setText("" + countdownRemaining + countdownSuffix);
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        countdownDialog.dismiss();
                        // Clears any tick still queued so the countdown can't fire again after the
                        // dialog is gone.
                        countdownHandler.removeMessages(0);
                    }
                } else {
                    // Starts the countdown: the first tick arrives one second after a message with
                    // a what other than 0.
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
                // Runs only when the proxy does not handle the message, after this handler's own
                // work.
                super.handleMessage(msg);
            }
        }

    };

    /**
     * Shows an advertisement image centred on screen; tapping it follows the advertisement's link,
     * and the close icon logs a close event.
     */
    public static Dialog showAdvertisementDialog(final Context context, final MSTAdvertiseContentResp.DataBean.AdvertisingVO advertising) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, advertising}, null, changeQuickRedirect, true, 28875, new Class[]{Context.class, MSTAdvertiseContentResp.DataBean.AdvertisingVO.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_page_advertisement, null);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_close_home_ad);
        ImageView adImg = (ImageView) view.findViewById(R.id.iv_ad_img);
        // Loads the bitmap from the stored local path and shows it; if that returns null, the
        // bundled default drawable is shown instead.
        if (GeneralUtils.isNotNull(AdvertisingUtil.getLocalBitmap(advertising.getLocalImagePath()))) {
            adImg.setImageBitmap(AdvertisingUtil.getLocalBitmap(advertising.getLocalImagePath()));
        } else {
            adImg.setImageResource(R.drawable.home_page_ad_img);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28888, new Class[]{View.class}, Void.TYPE).isSupported) {
                    dialog.dismiss();
                    // The statistic is recorded after dismiss, from values built from the
                    // advertisement's element name and the close event id.
                    StatisticsToolsUtil.setClickEvent(AdvertisingUtil.getResolvedArray(context, advertising.getElementName(), ClickEventIds.HOME_AD_CLOSE));
                }
            }
        });
        adImg.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28889, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The image-click statistic is recorded before the link is checked, so it is
                    // logged even when there is no link to follow.
                    StatisticsToolsUtil.setClickEvent(AdvertisingUtil.getResolvedArray(context, advertising.getElementName(), ClickEventIds.HOME_AD_IMAGE));
                    String linkUrl = advertising.getLinkUrl();
                    // With an empty or null link the tap only logs the event and leaves the dialog
                    // open.
                    if (GeneralUtils.isNotNullOrZeroLenght(advertising.getLinkUrl())) {
                        // This branch casts the context to MainActivity and switches it to tab 3,
                        // so the dialog must be shown from that activity when such a link is
                        // possible.
                        if (linkUrl.contains("fromAdertToStudy1028")) {
                            ((MainActivity) context).setCurrentTab(3);
                        } else if (linkUrl.contains("snstoreTypeCode=4005") || linkUrl.contains("snstoreTypeCode=4006") ||
                                linkUrl.contains("snstoreTypeCode=4000")) {
                            // For links with one of these three store type codes, the detail
                            // screen is started through DLPluginManager; any exception is printed
                            // and the dialog still closes.
                            try {
                                DLPluginManager.getInstance(context).startPluginActivity(context, AdvertisingUtil.toStudyAdvertDetail(linkUrl));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other link builds an intent with AdvertisingUtil.toAdvertDetail
                            // and starts it; a failure to build or start is caught and printed.
                            try {
                                Intent intent = AdvertisingUtil.toAdvertDetail(context, linkUrl);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after whichever branch was taken, including after a caught
                        // exception.
                        dialog.dismiss();
                    }
                }
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(context);
        // Unlike the other dialogs here, this one is centred, though it uses the same bottom
        // animation.
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Callback for the pay-way dialog; both methods are called without a null check, so an
     * implementation is required.
     */
    public interface PayWayListener {
        /**
         * Receives the tapped row's position in the list passed to the dialog, not a pay-way code.
         */
        void onPayWaySelected(int payMethod);

        /**
         * Called only from the close icon; back key and outside touches close the dialog without
         * it.
         */
        void onCancel();
    }

    /**
     * Callback for the three share dialogs, each of which checks it for null before calling.
     */
    public interface ShareChannelListener {

        /**
         * Called with the channel object the adapter reports for the tapped item.
         */
        void onChannelSelected(ShareChannel channel);

        /**
         * Called only from each dialog's cancel control, after the dialog has been dismissed.
         */
        void onShareCancel();

    }
}
