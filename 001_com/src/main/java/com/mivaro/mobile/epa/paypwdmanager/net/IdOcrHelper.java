package com.mivaro.mobile.epa.paypwdmanager.net;

/**
 * OCR helper of the ID card step; the card images go up through ImageUploadManager and are checked
 * by IdVerifyHelper.
 */
public class IdOcrHelper {
}
