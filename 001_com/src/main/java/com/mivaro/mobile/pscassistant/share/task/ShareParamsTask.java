/*
 * Defines the share-info GET request: getUrl joins UrlConfig.POS_DOMAIN with a fixed path, and
 * getRequestBody turns the ShareParams given to the constructor into name-value pairs. The
 * conversion reads each declared field of the bean by reflection and turns its value into a
 * string. A value is kept only when it is non-null and its field carries @SerializedName, whose
 * value becomes the parameter name. ShareParamsResult is the type argument given to BaseTask.
 */
package com.mivaro.mobile.pscassistant.share.task;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.task.BaseTask;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.share.bean.ShareParams;
import com.mivaro.mobile.pscassistant.share.bean.ShareParamsResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ShareParamsTask extends BaseTask<ShareParamsResult>{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must be non-null: toNameValuePairs calls getClass on it outside the per-field try block, so
     * a null bean throws instead of being logged.
     */
    private ShareParams params;

    public ShareParamsTask(ShareParams params) {
        this.params = params;
    }

    @Override
    public String getUrl() {
        if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,25623,new Class[0],String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,25623,new Class[0],String.class);
        }
        // The domain constant comes first with no separator added, and the path has no leading
        // slash, so the constant must end with one.
        return UrlConfig.POS_DOMAIN+"pos-dh/sharedPage/getSharingCmmdtyInfoVO.tk";
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,25624,new Class[0],List.class)){
            return (List<NameValuePair>) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,25624,new Class[0],List.class);
        }
        // The tag only serves as the log tag when a field fails to convert.
        return toNameValuePairs(params, "ReqShareInfoTask");
    }

    private List<NameValuePair> toNameValuePairs(Object bean, String tag) {
        if (changeQuickRedirect!=null&&PatchProxy.isSupport(new Object[]{bean,tag},this,changeQuickRedirect,false,25625,new Class[]{Object.class,String.class},List.class)){
            return (List<NameValuePair>) PatchProxy.accessDispatch(new Object[]{bean,tag},this,changeQuickRedirect,false,25625,new Class[]{Object.class,String.class},List.class);
        }
        List<NameValuePair> paramsList = new ArrayList<>();
        // getDeclaredFields returns only fields declared on the class itself, not inherited ones,
        // in no guaranteed order, so parameter order is not fixed; static fields such as
        // changeQuickRedirect are included but later dropped for lacking @SerializedName.
        Field[] mFields = bean.getClass().getDeclaredFields();
        for (int index = 0; index < mFields.length; index++) {
            try {
                Field mField = mFields[index];
                // Lets private fields be read; without it get would throw IllegalAccessException
                // and every field would be logged and skipped.
                mField.setAccessible(true);
                String mName = null;
                String mValue = null;
                // Null fields are skipped entirely, so unset ShareParams values never appear in
                // the request.
                if (mField.get(bean) != null) {
                    if (mField.get(bean) instanceof String) {// 判断获取的属性是否是String类型
                        mValue = (String) mField.get(bean);// 获取属性的值
                    } else if (mField.get(bean) instanceof Integer) {// 判断获取的属性是否是Integer类型
                        mValue = String.valueOf(mField.get(bean));// 获取属性的值
                    } else if (mField.get(bean) instanceof List) {
                        // Lists are sent as their JSON text from JsonParser; other values that are
                        // neither String nor Integer fall back to toString, so a Boolean becomes
                        // true or false.
                        mValue = JsonParser.toJson(mField.get(bean));
                    } else {
                        mValue = mField.get(bean).toString();
                    }
                    SerializedName mAnnotation = mField.getAnnotation(SerializedName.class);
                    // Fields without the annotation are dropped even when their value is non-null.
                    if (mAnnotation != null) {
                        mName = mAnnotation.value();
                        paramsList.add(new BasicNameValuePair(mName, mValue));
                    }
                }
            } catch (Exception e){
                // A failure on one field is logged under tag and the loop goes on, so one bad
                // field does not drop the rest.
                SuningLog.e(tag, "objectToNameValuePairList: " + e);
            }
        }
        return paramsList;
    }
}
