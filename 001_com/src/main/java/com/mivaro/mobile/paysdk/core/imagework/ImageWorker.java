package com.mivaro.mobile.paysdk.core.imagework;

/**
 * Loads the first cashier's pictures (bank icons) over the pay SDK's request queue.
 */
public class ImageWorker extends com.mivaro.mobile.paysdk.pay.common.imagework.ImageWorker {
}
