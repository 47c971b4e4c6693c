/*
 * Stand-in for the streaming (P2P) SDK's DRM listener.
 */
package com.mivaro.oneplayer.utils.unionsdk.sdk;

public interface UnionSdkListenter {
    void onDrmStatisticsResponse(String drmName, int drmLicense, int drmError, int reserved, long drmLicenseTime, String ft,
                                 String nemoid);

    void onDrmError(String drmFormatInfo);
}
