/*
 * Parses a pay-server reply. responseCode and responseMsg come from the outer JSON. The
 * responseData string is decrypted with PayCrypto into a second JSON object that holds the
 * quick-card flag, its card list and the SMS flag. Parsing runs inside the BaseJsonModel
 * constructor, so a JSONException stops it part way and leaves the remaining fields at their
 * defaults.
 */
package com.mivaro.mobile.paysdk.kernel.password.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.utils.JsonUtils;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.PayCrypto;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:信息响应对象
 */

public class ResponseDataBean extends BaseJsonModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * None of these fields may have an initializer: parseJson runs from the super constructor, and
     * an initializer would overwrite the parsed value once that constructor returns.
     */
    private String responseCode;
    private String responseMsg;
    private boolean quickCard;
    private boolean sendSms;
    private ArrayList<CardBinItemInfo> cardBinList;
    private JSONArray quickPayAuthInfo;
    private JSONObject dataJson;

    public ResponseDataBean(JSONObject jsonObj) {
        super(jsonObj);
    }


    @Override
    public void parseJson(JSONObject jsonObj) throws JSONException {
        if (PatchProxy.proxy(new Object[]{jsonObj}, this, changeQuickRedirect, false, 12324, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!jsonObj.isNull("responseCode")) {
            responseCode = JsonUtils.getString(jsonObj, "responseCode");
        }
        if (!jsonObj.isNull("responseMsg")) {
            responseMsg = JsonUtils.getString(jsonObj, "responseMsg");
        }
        if (!jsonObj.isNull("responseData")) {
            String responseDataStr = JsonUtils.getString(jsonObj, "responseData");
            // An empty responseData leaves dataJson null, so quickCard and sendSms keep their
            // false defaults and cardBinList stays null.
            if (!TextUtils.isEmpty(responseDataStr)) {
                String responseDataStrDes = PayCrypto.decrypt(responseDataStr);
                LogUtils2.log("CashierBean responseData", "decrypted");
                // Throws JSONException if the decrypted text is not a JSON object; the base
                // constructor logs it, and the card and SMS fields stay unset.
                dataJson = new JSONObject(responseDataStrDes);
            }
            if (dataJson != null && !dataJson.isNull("quickCard")) {
                quickCard = JsonUtils.getBoolean(dataJson, "quickCard");
                // The card list is built only when quickCard is true; otherwise getCardBinList
                // returns null. quickPayAuthInfo must then be present, or getJSONArray throws,
                // parsing stops here and sendSMS is never read.
                if(quickCard) {
                    cardBinList = new ArrayList<>();
                    quickPayAuthInfo = dataJson.getJSONArray("quickPayAuthInfo");
                    // Each entry needs bankName and cardNo. For example, two entries give a
                    // two-item cardBinList in the same order.
                    for (int i = 0; i < quickPayAuthInfo.length(); i++) {
                        Object jsonOBJ = quickPayAuthInfo.get(i);
                        JSONObject jo = (JSONObject) jsonOBJ;
                        String bankName = jo.getString("bankName");
                        String cardNo = jo.getString("cardNo");
                        CardBinItemInfo cardBinInfo = new CardBinItemInfo(bankName, cardNo);
                        cardBinList.add(cardBinInfo);
                    }

                }
            }
            if (dataJson != null && !dataJson.isNull("sendSMS")){
                sendSms = JsonUtils.getBoolean(dataJson, "sendSMS");
            }
        }

    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public boolean getQuickCard() {
        return quickCard;
    }

    public boolean getSendSms() {
        return sendSms;
    }

    public ArrayList<CardBinItemInfo> getCardBinList(){
        return cardBinList;
    }
}
