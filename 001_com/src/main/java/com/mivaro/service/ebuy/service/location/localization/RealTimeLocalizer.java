/*
 * Runs a single fresh location request that ignores the cache thresholds and returns its own
 * EBuyLocation. locate resets the interrupt flag, stores the callback and starts the executor with
 * this object and mHandler. onLocationChanged builds an EBuyLocation from the fix and, when
 * province and city are present, queries city codes; doOnGetCityId then fills the codes, requests
 * stores and delivers. A fix without those names, or the timeout, delivers false with null
 * instead. The callback is cleared after use, so each request is answered once.
 */
package com.mivaro.service.ebuy.service.location.localization;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.mivaro.mobile.R;
import com.mivaro.mobile.ebuy.snsdk.statistics.BPSTools;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.location.model.SNAddress;

/**
 * 实时定位器
 */
public class RealTimeLocalizer extends BaseLocationListener implements AMapLocationListener
{
    public final static String REAL_TIME_LOCALIZER_CLASS_NAME = RealTimeLocalizer.class.getName();

    private LocationExecutor mExecutor;

    private LocationService mLocationService;

    private Context mContext;

    private Localizer.OnInterceptedCallback mOnInterceptedCallback;

    /**
     * Replaced on each processed fix and completed by doOnGetCityId; it is the object handed to
     * the caller.
     */
    private EBuyLocation mEBuyLocation;

    // 标记是否中断回调
    private boolean mIsInterrupted = false;

    Handler mHandler = new Handler(Looper.getMainLooper())
    {

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 2: // 定位请求超时
                    if (null != mOnInterceptedCallback)
                    {
                        // The timeout answers with no data, then blocks any later delivery for
                        // this request until locate is called again.
                        mOnInterceptedCallback.onDataDelivered(false, null);
                        mOnInterceptedCallback = null;
                    }
                    mIsInterrupted = true;
                    break;
                default:
                    break;
            }
        }

    };

    protected RealTimeLocalizer(SNApplication application)
    {
        mExecutor = new LocationExecutor(application.getApplication());
        mLocationService = application.getLocationService();
        // Builds its own data delivery and executor instead of sharing ones passed in.
        mDataDelivery = new LocationDataDelivery(application.getApplication());
        mContext = application.getApplication().getApplicationContext();
    }

    // 定位策略-开始
    public void locate(Localizer.OnInterceptedCallback onInterceptedCallback)
    {
    	// 开始定位服务，计算定位耗时
    	if(mContext != null){
    		mStartLocateTime = System.currentTimeMillis();
    		BPSTools.start(mContext, mContext.getString(R.string.location_busy_statistic_module_name));
    	}
    	// Cleared so that a timeout from an earlier request does not block this one; a second call
    	// before the first finishes replaces the pending callback.
    	mIsInterrupted = false;
        mOnInterceptedCallback = onInterceptedCallback;
        // Uses a fixed 5000 where LocationStrategyInterceptor passes its stored interrupt
        // threshold.
        mExecutor.start(this, mHandler, 5000);
    }

    private long mStartLocateTime;
    
    private void queryLocationCityId(AMapLocation aMapLocation)
    {
        mLocationService.queryAddressByCityName(aMapLocation.v(),
                new LocationService.QueryAddressCallback()
                {
                    @Override
                    public void onQueryResult(SNAddress snAddress)
                    {
                        doOnGetCityId(snAddress);
                    }
                });
    }

    // 平台->定位获取cityId回调结果
    private void doOnGetCityId(SNAddress snAddress)
    {
        // Missing codes still deliver isNewData true, with the coordinates and names already set
        // but no city codes.
        if (null == snAddress || TextUtils.isEmpty(snAddress.getCityB2CCode()) || TextUtils.isEmpty(snAddress.getCityPDCode()))
        {
            // 即使无地址信息，此处仍然需要回调
            doOnInterceptedCallback(true);
        }
        else
        {
            // 保存cityId等
            mEBuyLocation.cityId = snAddress.getCityB2CCode();
            mEBuyLocation.cityCodePd = snAddress.getCityPDCode();
            mEBuyLocation.snCityName = snAddress.getCityName();

            // 根据城市编码PD和经纬度请求门店
            postStoreDistanceList(mEBuyLocation.cityCodePd, mEBuyLocation.latitude, mEBuyLocation.longitude);

            doOnInterceptedCallback(true);
        }
    }

    /**
     * This localizer delivers no store lists; only the location callback is used.
     */
    @Override
    protected void doOnGetStoreDistanceListCallback(boolean isNewData)
    {
        // do nothing
    }

    private void doOnInterceptedCallback(boolean isNewData)
    {
        if (null != mOnInterceptedCallback && !mIsInterrupted)
        {
        	// 定位完成，记录定位耗时
        	if(mContext != null){
        		// Success is timed here, so the elapsed time covers both the fix and the address
        		// query.
        		long elapsedTime = System.currentTimeMillis() - mStartLocateTime;
        		
        		BPSTools.success(mContext, mContext.getString(R.string.location_busy_statistic_module_name), elapsedTime);
        	}
            mOnInterceptedCallback.onDataDelivered(isNewData, mEBuyLocation);
            mOnInterceptedCallback = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation)
    {
        mExecutor.stop();

        // Skips fixes after a timeout or after the callback has already been used.
        if (mOnInterceptedCallback != null && !mIsInterrupted)
        {
            mEBuyLocation = new EBuyLocation();
            if (aMapLocation != null)
            {
                mEBuyLocation.longitude = aMapLocation.getLongitude();
                mEBuyLocation.latitude = aMapLocation.getLatitude();
                mEBuyLocation.province = aMapLocation.u();
                mEBuyLocation.cityName = aMapLocation.v();
                mEBuyLocation.district = aMapLocation.w();
                mEBuyLocation.street = aMapLocation.A();

                // Both names must be non-empty to query codes; the early return leaves delivery to
                // doOnGetCityId.
                if (!TextUtils.isEmpty(mEBuyLocation.province) && !TextUtils.isEmpty(mEBuyLocation.cityName))
                {
                    queryLocationCityId(aMapLocation);
                    return;
                }
            }
            if (mContext != null)
            {
                String errDetail = mContext.getString(R.string.location_real_time_errdetail);
                BPSTools.fail(mContext, mContext.getString(R.string.location_busy_statistic_module_name), "", "", errDetail);
            }
            // A null fix or missing names reports a failure statistic and delivers false with
            // null.
            mOnInterceptedCallback.onDataDelivered(false, null);
            mOnInterceptedCallback = null;

        }
    }
}
