/*
 * Drives the SDK's fingerprint dialogs: two plain information dialogs, an open-verification flow
 * and a payment-verification flow, all built on VerifyDialog. Each verification flow takes the
 * manager from FpProxyUtils, shows a dialog and sends the manager a request carrying the caller's
 * data. It then turns the manager's status and result callbacks into dialog text changes and calls
 * on OpenVerifyCallback or PayVerifyCallback. Flags and counters live in static fields shared by
 * every flow, and each show method resets the ones it uses, so starting a second verification
 * while one is running overwrites the first one's state.
 */
package com.mivaro.mobile.epa.fingerprintsdk.util;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.customsecuritykeyboard.safekeyboard.SafeLogUtil;
import com.mivaro.mobile.epa.fingerprintsdk.R;
import com.mivaro.mobile.epa.fingerprintsdk.view.VerifyDialog;

public class FingerprintDialogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Combined number of failed attempts after which payment verification gives up. */
    private static final int FAILED_COUNT_ALL = 3;
    /**
     * Set by the pay dialog's try-again button before it calls c() on the manager. The 102 result
     * branch reads and clears it and answers with onRetry.
     */
    private static boolean retryRequested;
    /**
     * Set by the pay dialog's cancel button before c(). The 102 branch reads and clears it only
     * when the attempt limit has not been reached.
     */
    private static boolean cancelRequested;
    /**
     * Number of 101 results in the current payment verification. Only showFpPayVerifyDialog resets
     * it, so it keeps growing across the re-requests made after each 101.
     */
    private static int failCount;
    /**
     * Number of 103 status updates in the current payment verification. It is added to failCount
     * and the sum is compared with FAILED_COUNT_ALL.
     */
    private static int errorCount;
    /**
     * Shared by both verification flows. Once a dialog button sets it, the 100 and 102 result
     * branches stop calling back, so a result that arrives after the press produces no second
     * callback.
     */
    private static boolean userCancelled;

    public static void showNoEnrolledDialog(final Activity activity) {
        // As in every method here, PatchProxy lets an installed Robust patch handle the call, and
        // the original body is then skipped.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 6996, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is shown when ActivityUtils reports the activity unusable.
        if (ActivityUtils.isActivityUnusable(activity)) {
            return;
        }
        // The single button closes the host activity. It checks usability again because the click
        // happens later than the check above.
        VerifyDialog.showDialogWithOptions(activity.getFragmentManager(), -1, R.string.fp_no_enrolled_dialog_content,
                -1, null, R.string.fp_dialog_know, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7001, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ActivityUtils.isActivityUnusable(activity)) {
                            return;
                        }
                        activity.finish();
                    }
                });
    }

    public static void showOpenVerifyDialog(final Activity activity, String data,
                                            final OpenVerifyCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, data, callback}, null, changeQuickRedirect, true, 6997, new Class[]{Activity.class, String.class, OpenVerifyCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ActivityUtils.isActivityUnusable(activity)) {
            return;
        }
        // Without a manager no verification can run, so the activity is finished instead of
        // showing a dialog.
        final com.zenletra.sdk.c.g ifaaManager = FpProxyUtils.getInstance().getIfaaManager();
        if (ifaaManager == null) {
            activity.finish();
            return;
        }
        // The cancel button calls c() on the manager, sets userCancelled, and then either tells
        // the callback onClose or, with no callback, finishes the activity.
        final VerifyDialog dialog = VerifyDialog.showVerifyDialog(activity.getFragmentManager(),
                R.string.fp_verify_open_dialog_title, R.string.fp_verify_open_dialog_small_content, R.string.fp_dialog_cancel,
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7002, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ifaaManager != null) {
                            ifaaManager.c();
                        }
                        userCancelled = true;
                        if (callback != null) {
                            callback.onClose();
                        } else {
                            if (ActivityUtils.isActivityUnusable(activity)) {
                                return;
                            }
                            activity.finish();
                        }
                    }
                });
        // Cleared after the dialog exists and before the request goes out, so a cancel left over
        // from an earlier verification does not silence this one's results.
        userCancelled = false;
        // The request carries the caller's data. The pay flow builds its request with the
        // constructor arguments (3, 2) instead of (2, 2).
        com.zenletra.sdk.c.a.a request = new com.zenletra.sdk.c.a.a(2, 2);
        request.a(data);
        // The listener implements two a overloads: the int one only changes dialog text, and the
        // result one decides which callback runs.
        ifaaManager.a(request, new com.zenletra.sdk.c.c() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(int status) {
                if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 7003, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                SafeLogUtil.debug("FingerprintDialogUtil", "showOpenVerifyDialog onStatus  status:" + status);
                // Only statuses 100 and 103 change anything; every other status is just logged.
                // For 100 the new text also comes with a button that closes through the callback,
                // or finishes the activity when there is none.
                switch (status) {
                    case 100:
                        if (dialog != null) {
                            dialog.setStatusText(R.string.fp_verify_success_submit, R.string.fp_verify_dialog_small_content,
                                    new View.OnClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onClick(View v) {
                                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7005, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            if (callback == null) {
                                                activity.finish();
                                            } else {
                                                // This button sets userCancelled as well, so a later
                                                // 100 or 102 result cannot add a second callback
                                                // after onClose.
                                                userCancelled = true;
                                                callback.onClose();
                                            }
                                        }
                                    });
                        }
                        break;
                    case 103:
                        if (dialog != null) {
                            dialog.setStatusText(R.string.fp_verify_dialog_try_again, R.string.fp_verify_dialog_small_content);
                        }
                        break;
                }
            }

            @Override
            public void a(com.zenletra.sdk.c.a.b result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7004, new Class[]{com.zenletra.sdk.c.a.b.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Results for an unusable activity are dropped. With no callback the activity is
                // finished and the code is not examined.
                if (ActivityUtils.isActivityUnusable(activity)) {
                    return;
                }
                if (callback == null) {
                    activity.finish();
                    return;
                }
                String data = result.c();
                int errorCode = result.f();
                SafeLogUtil.debug("FingerprintDialogUtil", "showOpenVerifyDialog onResult code:" + errorCode);
                // Label order matters only for fall-through. 103 dismisses the dialog and falls
                // into default, so it reports onFailure with the string b.d gives for the code.
                // 129 sits after default but is still matched by its own label.
                switch (errorCode) {
                    case 100:
                        if (!userCancelled) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            callback.onSuccess(data);
                        }
                        break;
                    case 102:
                        // Unless a button was pressed first, a 102 result closes through onClose,
                        // the same path the cancel button takes.
                        if (!userCancelled) {
                            callback.onClose();
                        }
                        break;
                    case 103:
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    default:
                        callback.onFailure(com.zenletra.sdk.c.a.b.d(errorCode));
                        break;
                    case 129:
                        // The message dialog is posted through runOnUiThread, so it appears on the
                        // main thread whichever thread delivers the result. The verify dialog is
                        // not dismissed, and the close button reports onFailure for 129.
                        activity.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7006, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                VerifyDialog.showMessageDialog(activity.getFragmentManager(), R.string.fp_verify_system_block,
                                        R.string.fp_dialog_close, new View.OnClickListener() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void onClick(View v) {
                                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7007, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                if (callback != null) {
                                                    callback.onFailure(com.zenletra.sdk.c.a.b.d(129));
                                                } else {
                                                    if (ActivityUtils.isActivityUnusable(activity)) {
                                                        return;
                                                    }
                                                    activity.finish();
                                                }
                                            }
                                        });
                            }
                        });
                        break;
                }
            }
        });
    }

    public static void showFpPayVerifyDialog(final Activity activity, String data,
                                             final PayVerifyCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, data, callback}, null, changeQuickRedirect, true, 6998, new Class[]{Activity.class, String.class, PayVerifyCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ActivityUtils.isActivityUnusable(activity)) {
            return;
        }
        final com.zenletra.sdk.c.g ifaaManager = FpProxyUtils.getInstance().getIfaaManager();
        // Same rule as the open flow: with no manager the activity is finished and no dialog
        // appears.
        if (ifaaManager == null) {
            activity.finish();
            return;
        }
        // All shared flags start false for this verification before its buttons or result handler
        // can read them.
        retryRequested = false;
        cancelRequested = false;
        userCancelled = false;
        // Both buttons follow one pattern: set their request flag, call c() on the manager, set
        // userCancelled, then report onCancel or onRetry, or finish the activity when there is no
        // callback. The request flag is set before c() and userCancelled after it.
        final VerifyDialog dialog = VerifyDialog.showRetryDialog(activity.getFragmentManager(), R.string.fp_verify_dialog_title,
                R.string.fp_verify_dialog_small_content, R.string.fp_dialog_cancel, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7008, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ifaaManager != null) {
                            cancelRequested = true;
                            ifaaManager.c();
                        }
                        userCancelled = true;
                        if (callback != null) {
                            callback.onCancel();
                        } else {
                            if (ActivityUtils.isActivityUnusable(activity)) {
                                return;
                            }
                            activity.finish();
                        }
                    }
                }, R.string.fp_verify_dialog_try_again_btn, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7009, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ifaaManager != null) {
                            retryRequested = true;
                            ifaaManager.c();
                        }
                        userCancelled = true;
                        if (callback != null) {
                            callback.onRetry();
                        } else {
                            if (ActivityUtils.isActivityUnusable(activity)) {
                                return;
                            }
                            activity.finish();
                        }
                    }
                });
        // The counters are reset once per verification here and not in showFpPayVerifyDialogAgain,
        // so failures add up across every re-request made by the 101 branch.
        errorCount = 0;
        failCount = 0;
        showFpPayVerifyDialogAgain(ifaaManager, dialog, activity, data, callback);
    }

    private static void showFpPayVerifyDialogAgain(final com.zenletra.sdk.c.g ifaaManager,
                                                   final VerifyDialog dialog, final Activity activity, final String data, final PayVerifyCallback callback) {
        if (PatchProxy.proxy(new Object[]{ifaaManager, dialog, activity, data, callback}, null, changeQuickRedirect, true, 6999, new Class[]{com.zenletra.sdk.c.g.class, VerifyDialog.class, Activity.class, String.class, PayVerifyCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each round sends a new request with the same data and reuses the dialog, callback and
        // manager from the first round.
        com.zenletra.sdk.c.a.a request = new com.zenletra.sdk.c.a.a(3, 2);
        request.a(data);
        ifaaManager.a(request, new com.zenletra.sdk.c.c() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(int status) {
                if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 7010, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                SafeLogUtil.debug("FingerprintDialogUtil", "showFpPayVerifyDialog onStatus  status:" + status);
                // Only status 103 is handled. It counts an error and, once at least one 101 result
                // has happened and the two counts reach FAILED_COUNT_ALL, calls c() on the manager
                // instead of changing the text. Example: with failCount 1, a second 103 makes the
                // sum 3 and triggers c(); with failCount 0, even five 103 statuses only change the
                // text.
                switch (status) {
                    default:
                        break;
                    case 103:
                        ++errorCount;
                        if (failCount > 0 && (errorCount + failCount) >= FAILED_COUNT_ALL && ifaaManager != null) {
                            ifaaManager.c();
                        } else if (dialog != null) {
                            dialog.setStatusText(R.string.fp_verify_dialog_try_again);
                        }
                        break;
                }
            }

            @Override
            public void a(com.zenletra.sdk.c.a.b result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7011, new Class[]{com.zenletra.sdk.c.a.b.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (ActivityUtils.isActivityUnusable(activity)) {
                    return;
                }
                // Without a callback the activity is finished and the result is not reported.
                if (callback == null) {
                    activity.finish();
                    return;
                }
                String responseData = result.c();
                int errorCode = result.f();
                SafeLogUtil.debug("FingerprintDialogUtil", "showFpPayVerifyDialog onResult code:" + errorCode);
                switch (errorCode) {
                    case 100:
                        if (!userCancelled) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            callback.onSuccess(responseData);
                        }
                        break;
                    case 129:
                        // Shows a message dialog on the main thread and leaves the verify dialog
                        // open. Unlike the open flow, its two buttons map to onCancel and onRetry
                        // instead of onFailure.
                        activity.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7013, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                VerifyDialog.showDialogWithButtons(activity.getFragmentManager(),
                                        R.string.fp_verify_system_block, R.string.fp_dialog_cancel, new View.OnClickListener() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void onClick(View v) {
                                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7014, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                if (callback != null) {
                                                    callback.onCancel();
                                                } else {
                                                    if (ActivityUtils.isActivityUnusable(activity)) {
                                                        return;
                                                    }
                                                    activity.finish();
                                                }
                                            }
                                        }, R.string.fp_verify_dialog_try_again_btn,
                                        new View.OnClickListener() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void onClick(View v) {
                                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7015, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                if (callback != null) {
                                                    callback.onRetry();
                                                } else {
                                                    if (ActivityUtils.isActivityUnusable(activity)) {
                                                        return;
                                                    }
                                                    activity.finish();
                                                }
                                            }
                                        });
                            }
                        });
                        break;
                    case 102:
                        // The 102 branch runs only if no button set userCancelled. It then checks,
                        // in this order: a pending retry request, the attempt limit (reported as
                        // onFailure with b.d(103)), a pending cancel request, and otherwise
                        // onRetry. Example: errorCount 2 plus failCount 1 gives 3, so the failure
                        // is reported even if cancelRequested is set.
                        if (!userCancelled) {
                            if (retryRequested) {
                                callback.onRetry();
                                retryRequested = false;
                            } else {
                                if ((errorCount + failCount) >= FAILED_COUNT_ALL) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    callback.onFailure(com.zenletra.sdk.c.a.b.d(103));
                                } else if (cancelRequested) {
                                    cancelRequested = false;
                                    callback.onCancel();
                                } else {
                                    callback.onRetry();
                                }
                            }
                        }
                        break;
                    case 101:
                        // Each 101 result counts a failure. Below the limit, the dialog text is
                        // updated and a new request is sent from the main thread; at the limit,
                        // the dialog is dismissed and onFailure gets b.d(103). Example: with no
                        // 103 statuses, the first and second 101 trigger re-requests and the third
                        // ends the verification.
                        ++failCount;
                        if ((errorCount + failCount) >= FAILED_COUNT_ALL) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            callback.onFailure(com.zenletra.sdk.c.a.b.d(103));
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7012, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (dialog != null) {
                                        dialog.setStatusText(R.string.fp_verify_dialog_try_again);
                                    }
                                    // The new round reads and writes the same static counters, so
                                    // its results are counted against the same FAILED_COUNT_ALL
                                    // total.
                                    showFpPayVerifyDialogAgain(ifaaManager, dialog, activity, data, callback);
                                }
                            });
                        }
                        break;
                    case 103:
                        // 103 dismisses the dialog and then falls through to default, so it also
                        // reports onFailure with the string b.d gives for the code.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    default:
                        callback.onFailure(com.zenletra.sdk.c.a.b.d(errorCode));
                        break;
                }
            }
        });
    }

    public static void showFindPwdDialog(final Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 7000, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ActivityUtils.isActivityUnusable(activity)) {
            return;
        }
        // Passes no click listener, so nothing here finishes the activity or calls back.
        VerifyDialog.showInfoDialog(activity.getFragmentManager(), R.string.fp_verify_find_pwd_text,
                R.string.fp_dialog_know, null);
    }

    /**
     * Callback of the fingerprint opening verification.
     */
    public interface OpenVerifyCallback {

        /**
         * Called by the cancel button, by the success-text button, and by a 102 result that
         * arrives before any button press.
         */
        void onClose();

        /**
         * Receives the result's c() string on a 100 result, after the dialog is dismissed, if no
         * button was pressed before.
         */
        void onSuccess(String token);

        /**
         * Receives the b.d string for a 103 or any unhandled result code, or b.d(129) when the
         * blocking message is closed.
         */
        void onFailure(String errorMessage);

    }

    /**
     * Callback of the fingerprint payment verification.
     */
    public interface PayVerifyCallback {

        /**
         * Called by both try-again buttons, and by the 102 branch for a pending retry request or
         * when the attempt limit has not been reached.
         */
        void onRetry();

        /**
         * Receives the result's c() string on a 100 result, after the dialog is dismissed, if no
         * button was pressed first.
         */
        void onSuccess(String responseData);

        /**
         * Called by both cancel buttons, and by the 102 branch when a cancel request is pending
         * and the limit has not been reached.
         */
        void onCancel();

        /**
         * Receives b.d(103) when the attempt limit is reached, or b.d of the code for a 103 or any
         * other unhandled result.
         */
        void onFailure(String errorMessage);
    }

}
