/*
 * Shows the sign-up form for adding a quick-pay card at one bank and sends the card check request.
 * The bank's debit and credit entries come from the arguments: debit is rcsList index 0 and credit
 * is index 1. An ID name and number are asked for only when the no-card response says auth is
 * needed. onCreateView reads the arguments, initView binds the views and listeners, and mountData
 * fills the screen. Each selection change, edit or focus change then calls setSubmitBtnStatus. On
 * submit, CardValidateObserver takes the server reply, passes it to PayDelegateManager and on
 * success opens the bank's web sign page.
 */
package com.mivaro.mobile.paysdk.pay.qpayfirst;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.PayDelegateManager;
import com.mivaro.mobile.paysdk.kernel.utils.ActivityStateUtils;
import com.mivaro.mobile.paysdk.kernel.utils.EditTextUtil;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.StatisticsUtil;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels;
import com.mivaro.mobile.paysdk.kernel.view.LoadingDialog2;
import com.mivaro.mobile.paysdk.kernel.view.safekeyboard.SafeKeyboardPopWindow;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardBankInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardBankSuccessBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardRcsList;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.service.PayAddCardManager;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.BaseFragment;
import com.mivaro.mobile.paysdk.pay.common.imagework.ImageNetListener;
import com.mivaro.mobile.paysdk.pay.common.imagework.ImageWorker;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.view.SdkProtocolsPop;
import com.mivaro.mobile.paysdk.pay.qpayfirst.netsunion.QPayQuickAddCardWapActivity;

/**
 * 快捷添加绑卡
 */
public class QPayQuickAddCardSignFragment extends BaseFragment {
    /**
     * Each method first calls PatchProxy.proxy with this field. When the proxy reports the call as
     * supported, its result takes the place of the method body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "QPayQuickAddCardSignFragment";
    /**
     * The three states passed to setCardStatus. Selected and unselect leave the card layout
     * enabled, while disable turns it off.
     */
    private static final int CARD_STATUS_SELECTED = 0;
    private static final int CARD_STATUS_UNSELECT = 1;
    private static final int CARD_STATUS_DISABLE = 2;
    /**
     * Gives the order info sent with the card validate request on submit.
     */
    private CashierResponseInfoBean cashierResponseInfoBean;
    private NoCardResponseInfoBean noCardResponseInfoBean;//快捷添加绑卡返回数据
    /**
     * Supplies the bank icon URL, the bank name and rcsList, whose entry 0 is taken as the debit
     * card and entry 1 as the credit card.
     */
    private NoCardBankInfo noCardBankInfo;
    /**
     * The rcsList entry the user picked. It stays null when no entry is enabled, and then the
     * submit button stays disabled.
     */
    private NoCardRcsList selectCard;
    /**
     * Kept so the protocol popup can be anchored to the fragment's root view.
     */
    private View mView;
    private Bundle mBundle;
    private BaseActivity mBaseActivity;
    private ImageView cardsignBankIcon;
    private TextView cardsignBankName;
    private LinearLayout cardsignBankPromotion;
    private TextView cardsignBankPromotionOne;
    private TextView cardsignBankPromotionTwo;
    private TextView cardsignBankCardType;
    private LinearLayout cardsignBankDebitCard;
    private ImageView cardsignBankDebitCardMark;
    private TextView cardsignBankDebitCardName;
    private LinearLayout cardsignBankCreditCard;
    private ImageView cardsignBankCreditCardMark;
    private TextView cardsignBankCreditCardName;
    private LinearLayout cardsignBankIdLayout;
    private EditText cardsignBankNameValue;
    private ImageView cardsignBankNameValueDelete;
    private EditText cardsignBankIdValue;
    private ImageView cardsignBankIdValueDelete;
    private LinearLayout cardsignBankProtocol;
    private Button cardsignBankSubmit;
    /**
     * Created the first time setBankIcon loads a non-empty URL, then reused.
     */
    ImageLoader mImageLoader;
    /**
     * Only created in mountData when auth is needed, so it can be null;
     * hideNewPaySafeKeyboardPopWindow checks for that.
     */
    private SafeKeyboardPopWindow iDCardNumNewPaySafeKeyboardPopWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15680, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            // The root view is inflated without attaching it to the container, and the fragment
            // returns it.
            mView = inflater.inflate(R.layout.paysdk_fragment_qpayquick_addcardsign_layout, container, false);
            interceptViewClickListener(mView);
            // The three beans must be read before initView, because mountData uses them straight
            // away. The argument keys are cashierBean, noCardResponseInfoBean and bankCardItem.
            mBundle = getArguments();
            cashierResponseInfoBean = mBundle.getParcelable("cashierBean");
            noCardResponseInfoBean = mBundle.getParcelable("noCardResponseInfoBean");
            noCardBankInfo = mBundle.getParcelable("bankCardItem");
            initView(mView);
            return mView;
        }
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15681, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // The cast needs the host activity to be a BaseActivity; the protocol popup is built
            // with it.
            mBaseActivity = (BaseActivity) getActivity();
            cardsignBankIcon = (ImageView) view.findViewById(R.id.cardsign_bank_icon);
            cardsignBankName = (TextView) view.findViewById(R.id.cardsign_bank_name);
            cardsignBankPromotion = (LinearLayout) view.findViewById(R.id.cardsign_bank_promotion);
            cardsignBankPromotionOne = (TextView) view.findViewById(R.id.cardsign_bank_promotion_one);
            cardsignBankPromotionTwo = (TextView) view.findViewById(R.id.cardsign_bank_promotion_two);
            cardsignBankCardType = (TextView) view.findViewById(R.id.cardsign_bank_cardtype);
            cardsignBankDebitCard = (LinearLayout) view.findViewById(R.id.cardsign_bank_debitcard);
            // This listener reads the mark and name fields only when clicked, so it can be
            // registered before those views are looked up below.
            cardsignBankDebitCard.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15697, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // Each side is changed only if its layout is enabled, so a disabled card
                        // is never marked as selected or unselected.
                        if (cardsignBankDebitCard.isEnabled()) {
                            // Clicking debit always takes rcsList entry 0; the credit listener
                            // below takes entry 1.
                            selectCard = noCardBankInfo.getRcsList().get(0);
                            setCardStatus(cardsignBankDebitCard, cardsignBankDebitCardMark, cardsignBankDebitCardName, CARD_STATUS_SELECTED);
                        }
                        // Clicking one card type unselects the other, so at most one looks
                        // selected at a time.
                        if (cardsignBankCreditCard.isEnabled()) {
                            setCardStatus(cardsignBankCreditCard, cardsignBankCreditCardMark, cardsignBankCreditCardName, CARD_STATUS_UNSELECT);
                        }
                        setSubmitBtnStatus();
                    }
                }
            });
            cardsignBankDebitCardMark = (ImageView) view.findViewById(R.id.cardsign_bank_debitcard_mark);
            cardsignBankDebitCardName = (TextView) view.findViewById(R.id.cardsign_bank_debitcard_name);
            cardsignBankCreditCard = (LinearLayout) view.findViewById(R.id.cardsign_bank_creditcard);
            cardsignBankCreditCard.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15698, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        if (cardsignBankDebitCard.isEnabled()) {
                            setCardStatus(cardsignBankDebitCard, cardsignBankDebitCardMark, cardsignBankDebitCardName, CARD_STATUS_UNSELECT);
                        }
                        if (cardsignBankCreditCard.isEnabled()) {
                            // Mirror of the debit listener: credit becomes selected and debit, if
                            // enabled, unselected.
                            selectCard = noCardBankInfo.getRcsList().get(1);
                            setCardStatus(cardsignBankCreditCard, cardsignBankCreditCardMark, cardsignBankCreditCardName, CARD_STATUS_SELECTED);
                        }
                        setSubmitBtnStatus();
                    }
                }
            });
            cardsignBankCreditCardMark = (ImageView) view.findViewById(R.id.cardsign_bank_creditcard_mark);
            cardsignBankCreditCardName = (TextView) view.findViewById(R.id.cardsign_bank_creditcard_name);
            cardsignBankIdLayout = (LinearLayout) view.findViewById(R.id.cardsign_bank_id_layout);
            cardsignBankNameValue = (EditText) view.findViewById(R.id.cardsign_bank_name_value);
            // Name and ID fields share one watcher, so any edit in either re-evaluates the submit
            // button.
            cardsignBankNameValue.addTextChangedListener(mTextWatcher);
            cardsignBankNameValueDelete = (ImageView) view.findViewById(R.id.cardsign_bank_name_valuedelete);
            cardsignBankIdValue = (EditText) view.findViewById(R.id.cardsign_bank_id_value);
            cardsignBankIdValue.addTextChangedListener(mTextWatcher);
            cardsignBankIdValueDelete = (ImageView) view.findViewById(R.id.cardsign_bank_id_valuedelete);
            cardsignBankProtocol = (LinearLayout) view.findViewById(R.id.cardsign_bank_protocol);
            // Shown only when the selected card has deal info (see setProtocolStatus). The popup
            // lists that card's protocols.
            cardsignBankProtocol.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15699, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // Both the system keyboard and the safe keyboard are closed first so they
                        // do not cover the popup.
                        hideSoftInput();
                        hideNewPaySafeKeyboardPopWindow();
                        SdkProtocolsPop object = new SdkProtocolsPop(mBaseActivity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        object.setAdapterAndUrl(getContext(), selectCard.getDealInfo());
                        object.showPopWindow(mView);
                    }
                }
            });
            cardsignBankSubmit = (Button) view.findViewById(R.id.cardsign_bank_submit);
            cardsignBankSubmit.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15700, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // The safe keyboard is closed before the ID length check, so the toast
                        // below is not hidden behind it.
                        hideNewPaySafeKeyboardPopWindow();

                        if (isCheckUserInfo()) {
                            // After spaces are removed, a non-empty ID shorter than 18 characters
                            // is rejected. For example "12345 67890" becomes "1234567890", which
                            // is 10 characters, so the error toast shows and no request is sent.
                            // An empty ID passes this check, but setSubmitBtnStatus keeps submit
                            // disabled in that case.
                            if (!TextUtils.isEmpty(cardsignBankIdValue.getText().toString().trim()) && getUserIdValue().length() < 18) {
                                ToastUtil2.showMessage(ResUtil.getString(R.string.paysdk_add_card_error_id));
                                return;
                            }
                        }
                        // The loading dialog stays up until CardValidateObserver, or the later
                        // delegate callback, dismisses it.
                        LoadingDialog2.getInstance().showLoading(QPayQuickAddCardSignFragment.this.getActivity(), ResUtil.getString(R.string.paysdk_loading));
                        // Sends the order info, the selected rcsList entry, the trimmed name and
                        // the ID with spaces removed. The reply goes to
                        // CardValidateObserver.onUpdate.
                        new PayAddCardManager().sendCardValidateRequest(cashierResponseInfoBean.getOrderInfo(), selectCard, cardsignBankNameValue.getText().toString().trim(), getUserIdValue(), new CardValidateObserver());
                    }
                }
            });

            // Runs last because it fills and styles every view bound above.
            mountData();
        }
    }


    /**
     * Shows the protocol row only for a selected card with at least one deal info entry. Otherwise
     * the row is INVISIBLE, which still keeps its space in the layout.
     */
    private void setProtocolStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15682, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (null != selectCard && selectCard.getDealInfo().size() > 0) {
                cardsignBankProtocol.setVisibility(View.VISIBLE);
            } else {
                cardsignBankProtocol.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Fills the screen from noCardBankInfo and picks the first selectable card. Debit wins when
     * both card types are enabled.
     */
    private void mountData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15683, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            setHeadTitle(ResUtil.getString(R.string.paysdk_quickaddcard_signbank_title));
            setBankIcon(noCardBankInfo.getBankIconUrl());
            cardsignBankName.setText(noCardBankInfo.getBankName());
            //是否需要输入证件号
            if (isCheckUserInfo()) {
                cardsignBankIdLayout.setVisibility(View.VISIBLE);
                // The ID field gets the safe keyboard, its clear button, a 20-character cap and a
                // focus listener only in the auth case. When auth is not needed, the ID layout is
                // left as the layout defines it.
                iDCardNumNewPaySafeKeyboardPopWindow = new SafeKeyboardPopWindow(getActivity(), cardsignBankIdValue, 1);
                iDCardNumNewPaySafeKeyboardPopWindow.setKeyboardEnabled(true);
                EditTextUtil.bindClearButton(cardsignBankIdValue, cardsignBankIdValueDelete);
                EditTextUtil.setMaxLength(cardsignBankIdValue, 20);
                editTextOnfocusChange(cardsignBankIdValue, cardsignBankIdValueDelete, iDCardNumNewPaySafeKeyboardPopWindow);

                // The name field gets a clear button only in the auth case, although its text
                // watcher is always attached.
                EditTextUtil.bindClearButton(cardsignBankNameValue, cardsignBankNameValueDelete);
            }

            //借记卡属性
            if (noCardBankInfo.getRcsList().size() > 0) {
                // Entry 0 is the debit card. If its status is true it becomes the default
                // selection; otherwise it is drawn disabled.
                NoCardRcsList object = noCardBankInfo.getRcsList().get(0);
                cardsignBankDebitCardName.setText(object.getSupportCardName());
                if (object.isStatus()) {
                    selectCard = object;
                    setCardStatus(cardsignBankDebitCard, cardsignBankDebitCardMark, cardsignBankDebitCardName, CARD_STATUS_SELECTED);
                } else {
                    setCardStatus(cardsignBankDebitCard, cardsignBankDebitCardMark, cardsignBankDebitCardName, CARD_STATUS_DISABLE);
                }
            }
            //信用卡属性
            if (noCardBankInfo.getRcsList().size() > 1) {
                // Entry 1 is the credit card.
                NoCardRcsList object = noCardBankInfo.getRcsList().get(1);
                cardsignBankCreditCardName.setText(object.getSupportCardName());
                if (object.isStatus()) {
                    // Credit is preselected only if debit did not already take the selection. For
                    // example, statuses [false, true] leave debit disabled and credit selected,
                    // while [true, true] leave debit selected and credit unselected.
                    if (null == selectCard) {
                        selectCard = object;
                        setCardStatus(cardsignBankCreditCard, cardsignBankCreditCardMark, cardsignBankCreditCardName, CARD_STATUS_SELECTED);
                    } else {
                        setCardStatus(cardsignBankCreditCard, cardsignBankCreditCardMark, cardsignBankCreditCardName, CARD_STATUS_UNSELECT);
                    }
                } else {
                    setCardStatus(cardsignBankCreditCard, cardsignBankCreditCardMark, cardsignBankCreditCardName, CARD_STATUS_DISABLE);
                }
            }
            // The protocol row and submit button are set once after the default pick, because no
            // click or edit has triggered them yet.
            setSubmitBtnStatus();
        }
    }


    /**
     * Decides whether submit is enabled. It needs a selected card, and in the auth case both the
     * trimmed name and the trimmed ID must be non-empty. It also refreshes the protocol row
     * whenever a card is selected.
     */
    public void setSubmitBtnStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15684, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // With no card selected, the protocol row is left unchanged and only the button is
            // disabled.
            if (null == selectCard) {
                cardsignBankSubmit.setEnabled(false);
            } else {
                setProtocolStatus();
                if (isCheckUserInfo()) {
                    if (TextUtils.isEmpty(cardsignBankNameValue.getText().toString().trim())) {
                        cardsignBankSubmit.setEnabled(false);
                        return;
                    }
                    if (TextUtils.isEmpty(cardsignBankIdValue.getText().toString().trim())) {
                        cardsignBankSubmit.setEnabled(false);
                        return;
                    }
                }
                // Reached when a card is selected and either auth is not needed or both fields
                // have text.
                cardsignBankSubmit.setEnabled(true);
            }
        }
    }


    /**
     * Only afterTextChanged does any work, and it re-evaluates the submit button after every edit
     * in the name or ID field.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 15696, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            } else {
                setSubmitBtnStatus();
            }
        }

    };


    /**
     * Returns the raw ID field text with every space removed. It is used both for the length check
     * and for the value sent in the request.
     */
    private String getUserIdValue() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15685, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return cardsignBankIdValue.getText().toString().replace(" ", "");
        }
    }

    /**
     * True only when the no-card response, its ID info and that info's isNeededAuth flag are all
     * present and true. A null at any step gives false, which means no ID form.
     */
    private boolean isCheckUserInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15686, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            if (null != noCardResponseInfoBean && null != noCardResponseInfoBean.getNoCardIdInfo() && noCardResponseInfoBean.getNoCardIdInfo().isNeededAuth()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Applies one of the three CARD_STATUS values to a card row's layout, mark image and label
     * colour. Any other value changes nothing.
     */
    private void setCardStatus(LinearLayout mLinearLayout, ImageView mImageView, TextView mTextView, int state) {
        if (PatchProxy.proxy(new Object[]{mLinearLayout, mImageView, mTextView, new Integer(state)}, this, changeQuickRedirect, false, 15687, new Class[]{LinearLayout.class, ImageView.class, TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            switch (state) {
                case CARD_STATUS_SELECTED:
                    mLinearLayout.setEnabled(true);
                    mLinearLayout.setSelected(true);
                    mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.paysdk_cardsign_bank_typeselected));
                    mTextView.setTextColor(ResUtil.getColor(R.color.paysdk_color_little_black));
                    break;
                case CARD_STATUS_UNSELECT:
                    mLinearLayout.setEnabled(true);
                    mLinearLayout.setSelected(false);
                    mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.paysdk_cardsign_bank_typeunselect));
                    mTextView.setTextColor(ResUtil.getColor(R.color.paysdk_color_little_black));
                    break;
                // Disable only turns the layout off and does not clear its selected flag. The
                // disabled drawable and grey text make the state visible.
                case CARD_STATUS_DISABLE:
                    mLinearLayout.setEnabled(false);
                    mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.paysdk_cardsign_bank_typedisable));
                    mTextView.setTextColor(ResUtil.getColor(R.color.paysdk_color_light_gray));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hooks focus changes on an ID-style field to its safe keyboard and clear button, and
     * re-checks the submit button.
     */
    private void editTextOnfocusChange(final EditText editText, final View clrButton, final SafeKeyboardPopWindow mNewPaySafeKeyboardPopWindow) {
        if (PatchProxy.proxy(new Object[]{editText, clrButton, mNewPaySafeKeyboardPopWindow}, this, changeQuickRedirect, false, 15688, new Class[]{EditText.class, View.class, SafeKeyboardPopWindow.class}, Void.TYPE).isSupported) {
            return;
        } else {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15701, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // The keyboard is hidden as soon as the field loses focus, so it does not
                        // stay open over other inputs.
                        if (!v.hasFocus()) {
                            mNewPaySafeKeyboardPopWindow.hideKeyboard();
                        }
                        // The clear button shows only while the field is focused and holds text;
                        // an empty or unfocused field hides it.
                        if (hasFocus && !TextUtils.isEmpty(editText.getText().toString())) {
                            clrButton.setVisibility(View.VISIBLE);
                        } else {
                            clrButton.setVisibility(View.GONE);
                        }
                        setSubmitBtnStatus();
                    }
                }
            });
        }
    }

    /**
     * Hides the ID safe keyboard if one was created; in the non-auth case the field is null and
     * nothing happens.
     */
    private void hideNewPaySafeKeyboardPopWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15689, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (iDCardNumNewPaySafeKeyboardPopWindow != null) {
                iDCardNumNewPaySafeKeyboardPopWindow.hideKeyboard();
            }
        }
    }

    /**
     * Closes the system keyboard for the window, and also through the name field when that field
     * is bound.
     */
    private void hideSoftInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15690, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            FunctionUtils.hideSoftInputFromWindow(getActivity());
            if (null != cardsignBankNameValue) {
                FunctionUtils.hideSoftInputByView(getActivity(), cardsignBankNameValue);
            }
        }
    }

    /**
     * Loads the bank icon into cardsignBankIcon through the listener from ImageNetListener, which
     * is given a default bank drawable. An empty URL hides the icon view instead.
     */
    private void setBankIcon(String bankIcon) {
        if (PatchProxy.proxy(new Object[]{bankIcon}, this, changeQuickRedirect, false, 15691, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if (!TextUtils.isEmpty(bankIcon)) {
                cardsignBankIcon.setVisibility(View.VISIBLE);
                ImageLoader.ImageListener listener = ImageNetListener.getImageListener(cardsignBankIcon, R.drawable.paysdk_bank_round_default);
                try {
                    if (null == mImageLoader) {
                        mImageLoader = new ImageWorker();
                    }
                    mImageLoader.get(bankIcon, listener);
                } catch (Exception e) {
                    // An exception from loading is only logged, so a bad URL leaves the screen
                    // working.
                    LogUtils2.error("logoUrl is illegal " + e.getMessage());
                }
            } else {
                cardsignBankIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens QPayQuickAddCardWapActivity with the bank's redirect URL, the HTML data from the
     * delegate and the SDK back URL. The loading dialog shown on submit is dismissed first.
     */
    private void jumpBankH5Sign(NoCardBankSuccessBean bankSuccessBean, String data) {
        if (PatchProxy.proxy(new Object[]{bankSuccessBean, data}, this, changeQuickRedirect, false, 15692, new Class[]{NoCardBankSuccessBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            LoadingDialog2.getInstance().dismissLoading();
            Intent intent = new Intent(getActivity(), QPayQuickAddCardWapActivity.class);
            intent.putExtra("url", bankSuccessBean.getRedirectUrl());
            intent.putExtra("htmlData", data);
            intent.putExtra("backUrl", bankSuccessBean.getRedirectSDKUrl());
            getActivity().startActivity(intent);
        }
    }

    /**
     * Closes both keyboards before the fragment pauses, then records the page pause with this
     * page's statistics name and TAG.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15693, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            hideNewPaySafeKeyboardPopWindow();
            hideSoftInput();

            StatisticsUtil.onFragmentPause(this, ResUtil.getString(R.string.paysdk_static_quickadd_card), TAG);

            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15694, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // super.onResume runs before the statistics call here, the reverse of onPause, where
            // super runs last.
            super.onResume();
            StatisticsUtil.onFragmentResume(this, ResUtil.getString(R.string.paysdk_static_quickadd_card));
        }
    }

    /**
     * If the fragment tagged QPayQuickAddCardFragment is still in the manager, it is asked to set
     * its title again. mountData had set this page's own head title.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15695, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (null != getFragmentManager().findFragmentByTag("QPayQuickAddCardFragment")) {
                ((QPayQuickAddCardFragment) getFragmentManager().findFragmentByTag("QPayQuickAddCardFragment")).setQpayQuickAddCardFragmentTitle();
            }
            super.onDestroyView();
        }
    }

    /**
     * 卡校验结果回调
     */
    private class CardValidateObserver implements NetworkObserver<ResponseModels.NetResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUpdate(ResponseModels.NetResponse iNetResponse) {
            // Handles the card validate reply. Replies that arrive after the fragment is no longer
            // valid are dropped at once.
            if (PatchProxy.proxy(new Object[]{iNetResponse}, this, changeQuickRedirect, false, 15702, new Class[]{ResponseModels.NetResponse.class}, Void.TYPE).isSupported) {
                return;
            } else if (ActivityStateUtils.isFragmentInvalid(getActivity(), QPayQuickAddCardSignFragment.this)) {
                return;
            } else if (null == iNetResponse) {
                // A null reply only dismisses the loading dialog, with no message.
                LoadingDialog2.getInstance().dismissLoading();
            } else if ("0000".equals(iNetResponse.getResponseCode())) {
                final NoCardBankSuccessBean bankSuccessBean = (NoCardBankSuccessBean) iNetResponse.getResponseData();
                // The redirect URL and the sec field name and value go to PayDelegateManager. Its
                // callback decides whether the bank page opens.
                Bundle bundle = new Bundle();
                bundle.putString("url", bankSuccessBean.getRedirectUrl());
                bundle.putString("secFieldName", bankSuccessBean.getSecFieldName());
                bundle.putString("secFieldValue", bankSuccessBean.getSecFieldValue());
                PayDelegateManager.getInstance().requestDelegate(bundle, new PayDelegateManager.DelegateCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDelegateCallBack(KernelConfig.SDKResult sdkResult, String data) {
                        if (PatchProxy.proxy(new Object[]{sdkResult, data}, this, changeQuickRedirect, false, 15703, new Class[]{KernelConfig.SDKResult.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        } else {
                            // On SUCCESS the bank web page opens with the returned data. On
                            // FAILURE only the loading dialog is closed, and any other result does
                            // nothing here.
                            switch (sdkResult) {
                                case SUCCESS:
                                    jumpBankH5Sign(bankSuccessBean, data);
                                    break;
                                case FAILURE:
                                    LoadingDialog2.getInstance().dismissLoading();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            } else {
                // Any other code shows the server's message and closes the loading dialog, so the
                // user can edit and submit again.
                ToastUtil2.showMessage(iNetResponse.getResponseMsg());
                LoadingDialog2.getInstance().dismissLoading();
            }
        }
    }
}
