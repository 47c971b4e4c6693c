package com.mivaro.mobile.pscassistant.login.custom;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import java.util.UUID;

/**
 * 图形验证码：每次刷新换一个 uuid 取新图片，输入满 4 位即可提交
 */
public class PicVerifyHelper {
    private final ImageView imageView;
    private final EditText codeInput;
    private final ImageLoader imageLoader;
    private String uuid;

    public PicVerifyHelper(Activity activity, ImageView imageView, EditText codeInput, ImageLoader imageLoader) {
        this.imageView = imageView;
        this.codeInput = codeInput;
        this.imageLoader = imageLoader;
    }

    public void refresh() {
        uuid = UUID.randomUUID().toString();
        codeInput.setText("");
        imageLoader.loadImage(UrlConfig.PSC_BASE_URL + "register/captcha.tk?uuid=" + uuid, imageView);
    }

    public boolean isReady() {
        return uuid != null && codeInput.getText().toString().trim().length() >= 4;
    }

    public String getUuid() {
        return uuid;
    }
}
