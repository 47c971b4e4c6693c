/*
 * Stand-in for the face-id SDK's ID card scan callback: both card sides were captured.
 */
package com.mivaro.mobile.faceid;

public interface IdCardScanCallback {
    void onCardImagesReady();
}
