/*
 * Base activity that keeps dialogs and the loading indicator off the fragment manager once
 * instance state has been saved. onSaveInstanceState creates pendingDialogs, and while that list
 * exists showDialog and showLoadingView add to it instead of showing. onResume then shows
 * everything queued and drops the list, so a non-null list is the marker that showing must wait. A
 * destroyed flag set in onDestroy stops hideLoadingView after teardown, and a static flag
 * throttles the network error toast across all instances. Every override first offers the call to
 * PatchProxy and runs its own body only when the proxy does not report it as supported.
 */
package com.mivaro.mobile.common;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.R;
import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.common.statistics.pager.PagerStatisticsCallback;
import com.mivaro.mobile.common.statistics.pager.PagerStatisticsManager;
import com.mivaro.mobile.common.view.LoadingDialogFragment;
import com.mivaro.mobile.components.dialog.CustomDialog;
import com.mivaro.mobile.components.dialog.LoadingDialog;
import com.mivaro.mobile.components.dialog.SuningDialogFragment;
import com.mivaro.mobile.components.toast.SuningToaster;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SuningCBaseActivity extends SuningBaseActivity {
 /**
  * Passed to every PatchProxy.proxy call in this class; whenever that call yields a supported
  * result, the method body here is skipped.
  */
 public static ChangeQuickRedirect changeQuickRedirect;
 /**
  * Created lazily on the first showLoadingView and reused afterwards, so only the back-pressed
  * listener from that first call is kept; hideLoadingView does nothing while it is still null.
  */
 private LoadingDialogFragment.Controller loadingDialogHolder;
 /**
  * Static, so the 5000 ms toast throttle is shared by every instance of this class and its
  * subclasses, not kept per screen.
  */
 private static boolean canShowNetworkToast = true;
 /**
  * Null while dialogs may be shown directly; a list from onSaveInstanceState until the next
  * onResume, and during that time dialogs are collected instead of shown.
  */
 private List<SuningDialogFragment> pendingDialogs;
 /**
  * Set in onDestroy and reset in onCreate; hideLoadingView is the only reader.
  */
 private boolean destroyed;

 @Override
 public void onCreate(Bundle savedInstanceState) {
  if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 318, new Class[]{Bundle.class}, void.class).isSupported) {
   super.onCreate(savedInstanceState);
   this.destroyed = false;
  }
 }

 @Override
 public void onDestroy() {
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 319, new Class[0], void.class).isSupported) {
   // Flagged before super.onDestroy runs, so a hideLoadingView reached during teardown already
   // sees the activity as destroyed.
   this.destroyed = true;
   super.onDestroy();
  }
 }

 @Override
 public String getStatisticsTitle() {
  return null;
 }

 @Override
 public void onResume() {
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 320, new Class[0], void.class).isSupported) {
   super.onResume();
   // Dialogs queued after the instance state was saved are shown now
   if (this.pendingDialogs != null) {
    Iterator iterator = this.pendingDialogs.iterator();

    while(iterator.hasNext()) {
     SuningDialogFragment dialogFragment = (SuningDialogFragment)iterator.next();
     // Queued dialogs are shown in the order they were added, each with getName() as its fragment
     // tag; this includes a loading dialog queued by showLoadingView.
     dialogFragment.show(this.getFragmentManager(), dialogFragment.getName());
    }

    // Clearing and nulling the list makes later showDialog and showLoadingView calls show at once
    // again.
    this.pendingDialogs.clear();
    this.pendingDialogs = null;
   }
  }

 }

 @Override
 public void onSaveInstanceState(Bundle outState) {
  if (!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 321, new Class[]{Bundle.class}, void.class).isSupported) {
   super.onSaveInstanceState(outState);
   // A fresh list is made on every save, so anything queued by an earlier save and not yet shown
   // by onResume is discarded.
   this.pendingDialogs = new ArrayList();
  }
 }

 @Override
 public void showLoadingView(boolean canCancel, LoadingDialog.OnBackPressedListener backPressedListner) {
  if (!PatchProxy.proxy(new Object[]{new Byte(canCancel ? (byte) 1 : (byte) 0), backPressedListner}, this, changeQuickRedirect, false, 322,
    new Class[]{boolean.class, LoadingDialog.OnBackPressedListener.class}, void.class).isSupported
    && !this.isFinishing()) {
   if (this.loadingDialogHolder == null) {
    this.loadingDialogHolder = new LoadingDialogFragment.Controller();
    this.loadingDialogHolder.setOnBackPressedListener(backPressedListner);
   }

   // Cancelability is applied on every call, so it follows the latest canCancel, while the
   // listener stays the one from the first call.
   this.loadingDialogHolder.getDialog().setCancelable(canCancel);
   if (this.isFinishing()) {
    SuningLog.e("activity isFinishing, showLoadingView canceled");
   } else if (this.pendingDialogs == null) {
    this.loadingDialogHolder.show(this.getFragmentManager());
   } else if (!this.pendingDialogs.contains(this.loadingDialogHolder.getDialog())) {
    this.pendingDialogs.add(this.loadingDialogHolder.getDialog());
   }
  }

 }

 @Override
 public void hideLoadingView() {
  // Skipped after onDestroy and when no loading dialog was ever requested.
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 323, new Class[0], void.class).isSupported && !this.destroyed
    && this.loadingDialogHolder != null) {
   if (this.pendingDialogs != null) {
    // Removing it from the queue stops onResume from showing a loader that was hidden in the
    // meantime.
    this.pendingDialogs.remove(this.loadingDialogHolder.getDialog());
   }
   this.loadingDialogHolder.dismiss();
  }
 }

 @Override
 public void displayAlertMessag(CharSequence message) {
  if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 324, new Class[]{CharSequence.class}, void.class).isSupported) {
   // Non-cancelable, left-aligned message with one right button labelled by the pub_confirm string
   // and no click listener; the overloads below differ only in the button text and listener.
   this.showDialog((new CustomDialog.Builder()).setContentTextGravity(Gravity.LEFT).setMessage(message).setRightButton(this.getString(com.mivaro.mobile.R.string.pub_confirm), null).setCancelable(false).create());
  }
 }

 @Override
 public void displayAlertMessag(CharSequence message, CharSequence positiveButtonText) {
  if (!PatchProxy.proxy(new Object[]{message, positiveButtonText}, this, changeQuickRedirect, false, 325,
    new Class[]{CharSequence.class, CharSequence.class}, void.class).isSupported) {
   this.showDialog((new CustomDialog.Builder()).setContentTextGravity(Gravity.LEFT).setMessage(message).setRightButton(positiveButtonText, null).setCancelable(false).create());
  }
 }

 @Override
 public void displayAlertMessag(CharSequence message, CharSequence positiveButtonText, View.OnClickListener onClickListener) {
  if (!PatchProxy.proxy(new Object[]{message, positiveButtonText, onClickListener}, this, changeQuickRedirect, false, 326,
    new Class[]{CharSequence.class, CharSequence.class, View.OnClickListener.class}, void.class).isSupported) {
   this.showDialog((new CustomDialog.Builder()).setContentTextGravity(Gravity.LEFT).setMessage(message).setRightButton(positiveButtonText, onClickListener).setCancelable(false).create());
  }
 }

 @Override
 public void displayDialog(CharSequence titleText, CharSequence messageText, boolean cancelAble, CharSequence positiveText, View.OnClickListener positiveClick, CharSequence negativeText, View.OnClickListener negativeClick) {
  if (!PatchProxy.proxy(new Object[]{titleText, messageText, new Byte(cancelAble ? (byte) 1 : (byte) 0), positiveText, positiveClick,
    negativeText, negativeClick}, this, changeQuickRedirect, false, 327,
    new Class[]{CharSequence.class, CharSequence.class, boolean.class, CharSequence.class,
    View.OnClickListener.class, CharSequence.class, View.OnClickListener.class}, void.class).isSupported) {
   // The positive text and listener go to the left button and the negative ones to the right; only
   // this form and the next take a title and a caller-chosen cancelable flag.
   this.showDialog((new CustomDialog.Builder()).setTitle(titleText).setMessage(messageText).setContentTextGravity(Gravity.LEFT).setLeftButton(positiveText, positiveClick).setRightButton(negativeText, negativeClick).setCancelable(cancelAble).create());
  }
 }

 @Override
 public void displayDialog(CharSequence titleText, CharSequence messageText, boolean cancelAble, CharSequence positiveText, int positivePadding, int positiveTextColor, View.OnClickListener positiveClick, CharSequence negativeText, int negativePadding, int negativeTextColor, View.OnClickListener negativeClick) {
  if (!PatchProxy.proxy(new Object[]{titleText, messageText, new Byte(cancelAble ? (byte) 1 : (byte) 0), positiveText,
    new Integer(positivePadding), new Integer(positiveTextColor), positiveClick, negativeText, new Integer(negativePadding), new Integer(negativeTextColor), negativeClick},
    this, changeQuickRedirect, false, 328,
    new Class[]{CharSequence.class, CharSequence.class, boolean.class, CharSequence.class, int.class,
    int.class, View.OnClickListener.class, CharSequence.class, int.class, int.class,
    View.OnClickListener.class}, void.class).isSupported) {
   // Same layout as the shorter form, with each button's padding and text color passed through.
   this.showDialog((new CustomDialog.Builder()).setTitle(titleText).setMessage(messageText).setContentTextGravity(Gravity.LEFT).setLeftButton(positiveText, positivePadding, positiveTextColor, positiveClick).setRightButton(negativeText, negativePadding, negativeTextColor, negativeClick).setCancelable(cancelAble).create());
  }
 }

 @Override
 public void showDialog(SuningDialogFragment dialogFragment) {
  if (!PatchProxy.proxy(new Object[]{dialogFragment}, this, changeQuickRedirect, false, 330, new Class[]{SuningDialogFragment.class},
    void.class).isSupported && !this.isFinishing()) {
   // Dropped without notice when the activity is finishing; otherwise queued while pendingDialogs
   // exists, or shown at once.
   if (this.pendingDialogs != null) {
    this.pendingDialogs.add(dialogFragment);
   } else {
    dialogFragment.show(this.getFragmentManager(), dialogFragment.getName());
   }

  }
 }

 @Override
 public void showNetworkErrorToast() {
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 331, new Class[0], void.class).isSupported && canShowNetworkToast) {
   // The application context is used for the toast rather than this activity.
   SuningToaster.showMessage(this.getApplicationContext(), R.string.network_withoutnet_new);
   canShowNetworkToast = false;
  // Example: a call at t=0 shows the toast and clears the flag, calls until t=5000 ms do nothing,
  // and then this Runnable re-enables it. Because new Handler() binds to the calling thread's
  // Looper, this method must run on a thread that has one, such as the main thread.
  new Handler().postDelayed(new Runnable() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void run() {
       if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 334, new Class[0], void.class).isSupported) {
        SuningCBaseActivity.canShowNetworkToast = true;
       }
      }
     }, 5000L);
  }

 }

 @Override
 public void pagerStatisticsOnResume() {
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 332, new Class[0], void.class).isSupported) {
   super.pagerStatisticsOnResume();
   // Forwards to the globally registered callback, if any, passing this activity in both argument
   // positions; pagerStatisticsOnPause does the same for pause.
   PagerStatisticsCallback adapter = PagerStatisticsManager.getInstance().getCallback();
   if (adapter != null) {
    adapter.pagerOnResume(this, this);
   }
  }

 }

 @Override
 public void pagerStatisticsOnPause() {
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 333, new Class[0], void.class).isSupported) {
   super.pagerStatisticsOnPause();
   PagerStatisticsCallback adapter = PagerStatisticsManager.getInstance().getCallback();
   if (adapter != null) {
    adapter.pagerOnPause(this, this);
   }
  }

 }
}
