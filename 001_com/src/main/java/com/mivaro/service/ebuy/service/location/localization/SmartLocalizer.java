/*
 * Builds a new LocationStrategyInterceptor for each request, while all of them share one executor
 * and one LocationDataDelivery, so cached location and store data persist between requests.
 * trigger runs in strategy mode and applies the time threshold. locate passes false, so the time
 * threshold becomes 0 and the fix is still checked for distance and city change. The getters
 * return the cached values directly.
 */
package com.mivaro.service.ebuy.service.location.localization;

import com.mivaro.service.ebuy.SNApplication;

import java.util.ArrayList;

/**
 * 智能定位器-定位业务控制
 */
public class SmartLocalizer
{
    public final static String SMART_LOCALIZER_CLASS_NAME = SmartLocalizer.class.getName();

    private LocationExecutor mExecutor;

    private LocationDataDelivery mDataDelivery;
    
    private SNApplication mSNApplication;

    protected SmartLocalizer(SNApplication application)
    {
    	mSNApplication = application;
        mExecutor = new LocationExecutor(mSNApplication.getApplication());    
        mDataDelivery = new LocationDataDelivery(mSNApplication.getApplication());
    }

    public void trigger(Localizer.OnInterceptedCallback onInterceptedCallback)
    {
        trigger(onInterceptedCallback, null);
    }
    
    public void trigger(Localizer.OnInterceptedCallback onInterceptedCallback, Localizer.OnGetStoreDistanceListCallback onGetStoreDistanceListCallback)
    {
        // A fresh interceptor per call keeps its once-only callbacks and interrupt flag separate
        // from earlier requests.
        new LocationStrategyInterceptor(mSNApplication, mExecutor, mDataDelivery).intercepte(true, onInterceptedCallback, onGetStoreDistanceListCallback);
    }

    public void locate(Localizer.OnInterceptedCallback onInterceptedCallback)
    {
        locate(onInterceptedCallback, null);
    }
    
    public void locate(Localizer.OnInterceptedCallback onInterceptedCallback, Localizer.OnGetStoreDistanceListCallback onGetStoreDistanceListCallback)
    {
        new LocationStrategyInterceptor(mSNApplication, mExecutor, mDataDelivery).intercepte(false, onInterceptedCallback, onGetStoreDistanceListCallback);
    }

    public EBuyLocation getLocationData()
    {
        return mDataDelivery.getLastLocationData();
    }

    public ArrayList<StoreAndDistance> getStoreDistanceList()
    {
        return mDataDelivery.getStoreDistanceList();
    }

}
