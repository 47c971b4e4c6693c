/*
 * Activity base that pairs each screen with an MVP presenter: createPresenter builds it right
 * after the base onCreate, and it is detached from its view before the base onDestroy runs.
 */
package com.mivaro.mobile.common;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.common.mvp.MvpPresenter;
import com.mivaro.mobile.common.mvp.MvpView;

public abstract class SuningMVPActivity<V extends Object , P extends MvpPresenter<V>> extends SuningCBaseActivity implements MvpView<V, P> {
 /**
  * 当前Activity绑定的Presenter
  */
 protected P presenter;
 public static ChangeQuickRedirect changeQuickRedirect;

 @Override
 public void onCreate(Bundle savedInstanceState) {
  if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 335, new Class[]{Bundle.class}, void.class).isSupported) {
   super.onCreate(savedInstanceState);
   // createPresenter must not return null, since onDestroy calls detachView on the result without
   // a check.
   presenter = createPresenter();
  }
 }

 @Override
 public void onDestroy() {
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 336, new Class[0], void.class).isSupported) {
   presenter.detachView();
   super.onDestroy();
  }
 }

}
