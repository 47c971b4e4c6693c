package com.mivaro.mobile.epa.upload;

import com.mivaro.mobile.epa.network.RequestManager;

import java.util.List;
import java.util.Map;

/**
 * Uploads the pictures of the pay password's ID card and face checks under the capture token.
 */
public class ImageUploadManager {
    private static ImageUploadManager instance;

    public static synchronized ImageUploadManager getInstance() {
        if (instance == null) {
            instance = new ImageUploadManager();
        }
        return instance;
    }

    public void uploadImages(String token, List<String> fileNames, Map<String, ?> images,
                             RequestManager.ResponseListener listener, RequestManager.ErrorListener errorListener) {
        RequestManager.getInstance().uploadImages("ppm_" + token, fileNames, images, listener, errorListener);
    }
}
