/*
 * Decides, for one location request, whether to start a fresh fix or hand back the location cached
 * in mDataDelivery. intercepte records the start time and callbacks, then start checks the time
 * threshold and asks the executor to run, with this object as listener and mHandler for the
 * timeout. A valid fix in onLocationChanged is compared by distance and v() with the cached data.
 * Only a moved or city-changed fix is saved and followed by a city-code query whose result stores
 * codes, requests stores and delivers. Other paths, including the timeout, go through
 * doCacheCallback, and each callback is delivered at most once.
 */
package com.mivaro.service.ebuy.service.location.localization;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.mivaro.mobile.R;
import com.mivaro.mobile.ebuy.snsdk.statistics.BPSTools;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.location.LocationService;
import com.mivaro.service.ebuy.service.location.model.SNAddress;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;

/**
 * 定位策略拦截器
 */
public class LocationStrategyInterceptor extends BaseLocationListener implements AMapLocationListener
{
    private SNApplication mSNApplication;

    private LocationExecutor mExecutor;

    // 标记是否中断回调
    private boolean mIsInterrupted = false;

    private Localizer.OnInterceptedCallback mOnInterceptedCallback;
    // 是否策略控制模式
    private boolean mIsStrategyMode;

    private Localizer.OnGetStoreDistanceListCallback mOnGetStoreDistanceListCallback;

    /**
     * The three thresholds are copied once in the constructor; values stored later do not affect
     * this instance.
     */
    private int mTimeThreshold;
    private int mDistanceThreshold;
    private int mTimeInterruptThreshold;

    /**
     * Set in intercepte when mSNApplication is present; it is the base of the elapsed time
     * reported on a successful fix.
     */
    private long mStartLocateTime;

    Handler mHandler = new Handler(Looper.getMainLooper())
    {

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 2: // 定位请求超时
                    if (mExecutor != null)
                    {
                        mExecutor.stop();
                    }

                    if (mSNApplication != null)
                    {
                    	String errDetail = mSNApplication.getApplication().getString(R.string.location_smart_localizer_errdetail_out_of_time);
                    	doCacheCallback(errDetail);
                    }
                    // Set only after doCacheCallback, so the cached data still reaches the
                    // callers; any later result is then dropped by the checks in the two delivery
                    // methods.
                    mIsInterrupted = true;
                    break;
                default:
                    break;
            }
        }

    };

    protected LocationStrategyInterceptor(SNApplication application, LocationExecutor executor, LocationDataDelivery dataDelivery)
    {
        mSNApplication = application;
        mExecutor = executor;
        mDataDelivery = dataDelivery;
        
        // Read before updateThreshold, so this request keeps the values held before that call.
        mTimeThreshold = mDataDelivery.getTimeThreshold();
        mDistanceThreshold = mDataDelivery.getDistanceThreshold();
        mTimeInterruptThreshold = mDataDelivery.getTimeInterruptThreshold();
        
        mDataDelivery.updateThreshold();
    }

    // 定位策略-开始
    protected void intercepte(boolean isStrategyMode, Localizer.OnInterceptedCallback onInterceptedCallback,
    		Localizer.OnGetStoreDistanceListCallback onGetStoreDistanceListCallback)
    {
    	// 开始定位服务，计算定位耗时
    	if(mSNApplication != null){
    		mStartLocateTime = System.currentTimeMillis();
    		BPSTools.start(mSNApplication.getApplication(), mSNApplication.getApplication().getString(R.string.location_smart_localizer_module_name));
    	}
        mIsStrategyMode = isStrategyMode;
        mOnInterceptedCallback = onInterceptedCallback;
        mOnGetStoreDistanceListCallback = onGetStoreDistanceListCallback;
        // Mode and callbacks must be set before start, because start can deliver cached data
        // synchronously.
        start();
    }

    // 是否触发定位：
    // 非策略控制模式默认触发定位
    // 策略控制模式：和上次定位时间比较，大于等于设定时间才触发成功
    private boolean isOutOfTime()
    {
        // Times are milliseconds from currentTimeMillis. In strategy mode with a 60000 threshold
        // and a last locate 30000 earlier, 30000 >= 60000 is false, so cached data is delivered;
        // non-strategy mode compares against 0, so any non-negative elapsed time passes.
        return System.currentTimeMillis() - mDataDelivery.getLastLocateTimeMillis() >= (mIsStrategyMode ? mTimeThreshold : 0);
    }

    // 是否触发定位：超出设定时间阈值则开始定位服务，否则回调缓存
    private void start()
    {
        // Short-circuit: a recent locate never reaches the executor, and if the executor refuses
        // to start, the cached data is delivered the same way.
        if (!isOutOfTime() || !mExecutor.start(LocationStrategyInterceptor.this, mHandler, mTimeInterruptThreshold))
        {
            if (mSNApplication != null)
            {
            	String errDetail = mSNApplication.getApplication().getString(R.string.location_smart_localizer_errdetail_time_within_threshold);
                doCacheCallback(errDetail);
            }
        }
    }

    // 是否获取定位数据
    private boolean hasLocationData(AMapLocation aMapLocation)
    {
        if (null == aMapLocation)
        {
            StatisticsTools.customEvent("TestLocation", "success", "0");
            // A null fix zeroes the stored locate time and logs a failure event before being
            // rejected.
            mDataDelivery.putLocateTimeMillis(0);
            return false;
        }
        return true;
    }

    // 是否有效定位数据
    private boolean isCorrectLocationData(AMapLocation aMapLocation)
    {
        // Rejected when both coordinates are under 0.001 or v() is empty. A rejection zeroes the
        // stored locate time and an accepted fix records now, so this check has side effects and
        // runs only after hasLocationData.
        if (aMapLocation.getLatitude() - 0 < 0.001 && aMapLocation.getLongitude() - 0 < 0.001
                || TextUtils.isEmpty(aMapLocation.v()))
        {
            mDataDelivery.putLocateTimeMillis(0);
            return false;
        }
        else
        {
            // 定位成功保存定位时间
            mDataDelivery.putLocateTimeMillis(System.currentTimeMillis());
            return true;
        }
    }

    // 是否超出设定距离
    private boolean isOutOfDistance(AMapLocation aMapLocation)
    {
        // 和上次定位比较距离
        double distance = DistanceUtil.getDistanceWith2Point(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                mDataDelivery.getLastLatitude(), mDataDelivery.getLastLongitude());
        // With a threshold of 500, a distance of 320 returns false, leaving the decision to the
        // v() comparison against the cached cityName.
        return distance >= mDistanceThreshold;
    }

    // 是否定位到其他城市
    private boolean isCityChanged(final AMapLocation aMapLocation)
    {
        // 和上次定位比较已知所在城市
        return !aMapLocation.v().equals(mDataDelivery.getLastLocationData().cityName);
    }

    /**
     * Runs before queryLocationCityId, whose result handler reads the last latitude and longitude
     * from mDataDelivery for the store request.
     */
    private void saveLocationData(AMapLocation aMapLocation)
    {
        SuningLog.w(LocationStrategyInterceptor.this, "" + aMapLocation.n());
        SuningLog.w(LocationStrategyInterceptor.this, "********刷新的定位省份为：" + aMapLocation.u());
        SuningLog.w(LocationStrategyInterceptor.this, "********刷新的定位城市为：" + aMapLocation.v());
        SuningLog.w(LocationStrategyInterceptor.this, "********刷新的定位区域为：" + aMapLocation.w());
        SuningLog.w(LocationStrategyInterceptor.this, "********刷新的定位街道为：" + aMapLocation.A());
        SuningLog.w(LocationStrategyInterceptor.this, "********刷新的定位城市纬度为：" + aMapLocation.getLatitude());
        SuningLog.w(LocationStrategyInterceptor.this, "********刷新的定位城市经度为：" + aMapLocation.getLongitude());

        // 保存定位信息
        mDataDelivery.putLocationData(aMapLocation);
    }

    private void queryLocationCityId(AMapLocation aMapLocation)
    {
        mSNApplication.getLocationService().queryAddressByCityName(aMapLocation.v(),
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
        // An address lacking either code clears all three stored values to empty strings but still
        // delivers isNewData true, because the fix itself was saved; the store list is then
        // delivered as not new.
        if (null == snAddress || TextUtils.isEmpty(snAddress.getCityB2CCode()) || TextUtils.isEmpty(snAddress.getCityPDCode()))
        {
            mDataDelivery.putLocateCityId("");
            mDataDelivery.putLocateSnCityName("");
            mDataDelivery.putLocateCityCodePd("");
            // 即使无地址信息，此处仍然需要回调
            doOnInterceptedCallback(true);
            doOnGetStoreDistanceListCallback(false);
        }
        else
        {
            // 保存cityId等
            mDataDelivery.putLocateCityId(snAddress.getCityB2CCode());
            // The PD code is stored first because the store request below reads it back through
            // getLocateCityCodePd.
            mDataDelivery.putLocateSnCityName(snAddress.getCityName());
            mDataDelivery.putLocateCityCodePd(snAddress.getCityPDCode());

            // 根据城市编码PD和经纬度请求门店
            postStoreDistanceList(mDataDelivery.getLocateCityCodePd(), mDataDelivery.getLastLatitude(),
                    mDataDelivery.getLastLongitude());

            // Only the location callback is delivered on this branch; it does not call
            // doOnGetStoreDistanceListCallback itself.
            doOnInterceptedCallback(true);
        }
    }

    // 上报失败原因，并回调缓存的定位数据
    private void doCacheCallback(String errDetail)
    {
        // The failure statistic is sent only with a non-empty detail. Both callbacks then receive
        // isNewData false with whatever data is cached.
        if(mSNApplication != null && !TextUtils.isEmpty(errDetail)){
        	BPSTools.fail(mSNApplication.getApplication(), mSNApplication.getApplication().getString(R.string.location_smart_localizer_module_name), "", "", errDetail);
        }
    	doOnInterceptedCallback(false);
        doOnGetStoreDistanceListCallback(false);
    }

    // 回调只会触发一次
    private void doOnInterceptedCallback(boolean isNewData)
    {
        // Clearing the reference after the call makes repeated deliveries, such as a timeout after
        // a cached result, do nothing.
        if (null != mOnInterceptedCallback && !mIsInterrupted)
        {
            // 回调最终用户监听
            mOnInterceptedCallback.onDataDelivered(isNewData, mDataDelivery.getLastLocationData());
            mOnInterceptedCallback = null;
        }
    }

    @Override
    protected void doOnGetStoreDistanceListCallback(boolean isNewData)
    {
        // Same once-only rule as the location callback; a null listener, as passed by the
        // single-argument SmartLocalizer methods, makes this do nothing.
        if (null != mOnGetStoreDistanceListCallback && !mIsInterrupted)
        {
            mOnGetStoreDistanceListCallback.onDataDelivered(isNewData, mDataDelivery.getStoreDistanceList());
            mOnGetStoreDistanceListCallback = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation)
    {
        // Stopped before any check, so the executor run ends whichever branch follows.
        mExecutor.stop();

        // 是否定位成功
        if (hasLocationData(aMapLocation) && isCorrectLocationData(aMapLocation))
        {
            // 是否定位超出距离或者城市切换
            if (isOutOfDistance(aMapLocation) || isCityChanged(aMapLocation))
            {
                // Reached when the distance meets the threshold or v() differs from the cached
                // cityName; v() is non-empty here because isCorrectLocationData rejected empty
                // values.
                saveLocationData(aMapLocation);
                // 即使无地址信息，Callback里面也会回调onDataDelivered
                queryLocationCityId(aMapLocation);
                
                // 记录定位耗时
                if(mSNApplication != null){
                	// Measured right after the city query is issued, from the time recorded in
                	// intercepte.
                	long elapsedTime = System.currentTimeMillis() - mStartLocateTime;
                	BPSTools.success(mSNApplication.getApplication(), mSNApplication.getApplication().getString(R.string.location_smart_localizer_module_name), elapsedTime);
                }
            }
            else
            {
                if (mSNApplication != null)
                {
                	String errDetail = mSNApplication.getApplication().getString(R.string.location_smart_localizer_errdetail_distance_within_threshold);
                    doCacheCallback(errDetail);
                }
            }
        }
        else
        {
            // A null or rejected fix also ends in the cached delivery.
            if (mSNApplication != null)
            {
            	String errDetail = mSNApplication.getApplication().getString(R.string.location_smart_localizer_errdetail_distance_within_threshold);
                doCacheCallback(errDetail);
            }
        }
    }

}
