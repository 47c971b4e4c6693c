/*
 * Process-wide SNApplication implementation, held as a singleton created eagerly and reached
 * through getInstance. Its patched getters first ask PatchProxy and return the proxy's result when
 * it is supported. Otherwise they fetch the service from ServiceManager, while the database helper
 * comes from SuningDBHelper.getInstance and the Application from ApplicationHolder. Transaction
 * and sale services are always null and the process state is always 0. postEvent hands events on
 * to EventBusProvider.
 */
package com.mivaro.mobile.common;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.app.ApplicationHolder;
import com.mivaro.mobile.services.DatabaseProvider;
import com.mivaro.mobile.services.ServiceManager;
import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.SuningEvent;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.sale.SaleService;
import com.mivaro.service.ebuy.service.system.DeviceInfoService;
import com.mivaro.service.ebuy.service.system.NetConnectService;
import com.mivaro.service.ebuy.service.transaction.TransactionService;
import com.mivaro.service.ebuy.service.user.UserService;

public class SuningServiceApplication implements SNApplication {
 public static ChangeQuickRedirect changeQuickRedirect;
 private static final String TAG = SuningServiceApplication.class.getSimpleName();
 /**
  * Created when the class loads, so getInstance never returns null and needs no setup call first.
  */
 private static SuningServiceApplication instance = new SuningServiceApplication();
 private int processState = 0;
 private Application application;
 private DatabaseProvider serviceFactory;

 public void postEvent(SuningEvent event) {
  if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 309, new Class[]{SuningEvent.class}, void.class).isSupported) {
   EventBusProvider.postEvent(event);
  }
 }

 @Override
 public NetConnectService getNetConnectService() {
  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 310, new Class[0],
    NetConnectService.class);
  // When the proxy handles the call, its result object is cast and returned instead of the
  // ServiceManager lookup; the device info, user and location getters follow the same pattern.
  return result.isSupported ? (NetConnectService) result.result : ServiceManager.getNetConnectService();
 }

 @Override
 public DeviceInfoService getDeviceInfoService() {
  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 311, new Class[0],
    DeviceInfoService.class);
  return result.isSupported ? (DeviceInfoService) result.result : ServiceManager.getDeviceInfoService();
 }

 @Override
 public SuningDBHelper getSuningDBHelper() {
  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 312, new Class[0],
    SuningDBHelper.class);
  // Unlike the other getters, this one returns the helper the app created (null before it did)
  // rather than a ServiceManager lookup.
  return result.isSupported ? (SuningDBHelper) result.result : SuningDBHelper.getInstance();
 }

 @Override
 public TransactionService getTransactionService() {
  return null;
 }

 @Override
 public Application getApplication() {
  // Reads the holder on each call rather than the application field of this class.
  return ApplicationHolder.getApplication();
 }

 @Override
 public int getProcessState() {
  // Returns 0 whatever the processState field holds.
  return 0;
 }

 @Override
 public UserService getUserService() {
  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 315, new Class[0], UserService.class);
  return result.isSupported ? (UserService) result.result : ServiceManager.getUserService();
 }

 @Override
 public LocationService getLocationService() {
  PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 316, new Class[0],
    LocationService.class);
  return result.isSupported ? (LocationService) result.result : ServiceManager.getLocationService();
 }

 @Override
 public SaleService getSaleService() {
  return null;
 }

 public static SuningServiceApplication getInstance() {
  return instance;
 }
}
