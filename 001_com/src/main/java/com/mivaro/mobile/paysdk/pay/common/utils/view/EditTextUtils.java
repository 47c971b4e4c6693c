/*
 * Static helpers that attach listeners to an EditText: a clear button that follows focus and
 * content, space-grouped formatting for an ID card number, a phone number, a bank card number or
 * caller-chosen group sizes, and a password show or hide switch. Each formatter is one TextWatcher
 * whose callbacks share state. beforeTextChanged records the old length and empties buffer,
 * onTextChanged copies the new text into buffer and sets isChanged when the length changed, and
 * afterTextChanged strips every space, inserts spaces at the group boundaries, shifts the cursor
 * and writes the text back. Writing back runs the watcher again; that nested onTextChanged finds
 * isChanged already true, resets it and returns, so each edit is formatted once.
 */
package com.mivaro.mobile.paysdk.pay.common.utils.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mivaro.mobile.paysdk.pay.common.utils.log.LogUtils;

/**
 * 对于edittext 输入的修饰工具类
 *
 */
public class EditTextUtils {
    /**
     * Characters accepted as the final one once the text reaches 20 characters: the ten digits,
     * lower or upper x, and a space.
     */
    private static final String IDCARD_NO_STR = "0123456789xX ";


    /**
     * Does nothing if either view is null; otherwise the button starts hidden and is then driven
     * by focus and text changes.
     */
    public static void editTextAndDelBtn(final EditText editText, final View clrButton) {
        if ((editText == null) || (clrButton == null)) {
            return;
        }
        clrButton.setVisibility(View.GONE);
        clrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher below, which hides the button because
                // the field is now empty.
                editText.setText("");
                editText.requestFocus();
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On a focus change the button shows only when the field is focused and also
                // non-empty.
                if ((hasFocus) && !TextUtils.isEmpty(editText.getText().toString())) {
                    clrButton.setVisibility(View.VISIBLE);
                } else {
                    clrButton.setVisibility(View.GONE);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // After each edit the button follows the content alone, whether or not the field
                // has focus.
                if (editText.getText().toString().length() > 0) {
                    clrButton.setVisibility(View.VISIBLE);
                } else {
                    clrButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Formats an ID card number as groups of 6, 8 and 4 characters separated by spaces, caps it at
     * 20 characters, and switches from a numeric to a text keyboard when the last character is
     * due.
     */
    public static void addIDCardNoTextWatcher(EditText mEditText) {
        final EditText editText = mEditText;
        editText.addTextChangedListener(new TextWatcher() {
            // beforeTextLength and onTextLength compare the length before and after an edit,
            // isChanged marks an edit still waiting to be formatted, and location keeps the cursor
            // from the previous formatting pass.
            int beforeTextLength = 0;
            boolean isChanged = false;
            int location = 0;

            int onTextLength = 0;
            /**
             * 改变的字符
             */
            private char[] tempChar;

            /**
             * 新的字符串
             */
            private StringBuffer buffer = new StringBuffer();


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
            }



            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Edits that keep the length, text of three characters or fewer, and the nested
                // call caused by this watcher's own write-back are all left unformatted.
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                if (onTextLength < beforeTextLength) {
                    int selectionEnd = editText.getSelectionEnd();
                    // If the cursor after the last pass sat at 7 or 16, just after a group space,
                    // a deletion there removed that space, so the character before the new cursor
                    // is also dropped from buffer; backspacing over a space therefore removes the
                    // character in front of it too.
                    if (location == 7 || location == 16) {
                        buffer.deleteCharAt(selectionEnd-1);
                    }
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Longer input is cut back to 20 characters and formatting is skipped for this
                // pass; the delete itself fires this watcher again.
                if(editable.length() > 20){
                    editable.delete(20,editable.length());
                    return;
                }

                Context context = editText.getContext();
                if(context != null) {
                    InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    int inputType = editText.getInputType();
                    // Nineteen characters means 17 plus the two spaces, so the next one is the
                    // last and may be a letter, and the field moves to a visible-password text
                    // keyboard; below 19 it returns to a numeric keyboard. setInputType and
                    // showSoftInput only run when the type actually differs.
                    if(editable.length() == 19){
                        if(inputType != (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)){
                            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT); // 文本键盘
                            imm.showSoftInput(editText, 0); // 设置切换后直接弹出键盘

                        }
                    }else if(editable.length() < 19){
                            if(inputType != InputType.TYPE_CLASS_NUMBER){
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER); // 数字键盘
                                imm.showSoftInput(editText, 0); // 设置切换后直接弹出键盘
                            }
                    }
                }

                if(editable.length() == 20){

                    // At 20 characters the last one must appear in IDCARD_NO_STR; otherwise it is
                    // dropped with setTextKeepState, which keeps the cursor state.
                    if(!IDCARD_NO_STR.contains(editable.toString().substring(editable.length() - 1,editable.length()))){
                        String newStr = editable.toString().substring(0,editable.length() - 1);
                        editText.setTextKeepState(newStr);
                    }

                }


                if (isChanged) {
                    location = editText.getSelectionEnd();
                    int index = 0;

                    // index only advances when nothing is deleted, so runs of consecutive spaces
                    // are all removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    // The loop runs over the growing buffer, so after the insert at 6 the rest
                    // shifts right and index 15 falls at the end of the 8-character group:
                    // 110101199001011234 becomes "110101 19900101 1234".
                    for (int i = 0; i < buffer.length(); i++) {
                        if(i == 6 || i == 15){
                            buffer.insert(i,' ');
                        }
                    }
                    // Typing the seventh character leaves the cursor at 7 in raw text, but the
                    // formatted "110101 1" needs it at 8, so a cursor at 7 or 16 after growth
                    // steps past the new space.
                    if (onTextLength > beforeTextLength) {
                        if (location == 7 || location == 16) {
                            location++;
                        }
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The cursor is clamped to the formatted length, then to 20, before it is set.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    editText.setTextKeepState(str);
                    Editable editable1 = editText.getText();
                    if (location > 20) {
                        location = 20;
                    }
                    Selection.setSelection(editable1, location);
                    isChanged = false;
                }
            }
        });
    }

    /**
     * 设置手机号的格式
     * <p>
     * xxx xxxx xxxx
     *
     * @param phone
     */
    public static void editTextPhone(final EditText phone, final View btn) {

        // The clear button empties the field and hides itself; the watcher shows it again once
        // there is text.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phone.getText().clear();
                btn.setVisibility(View.GONE);
            }
        });
        // Formats a phone number as 3, 4 and 4 digits, so 13812345678 becomes "138 1234 5678", 13
        // characters long.
        phone.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0; // 记录光标的位置
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;
            char blank = ' ';

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();
                buffer.append(s);
                if (onTextLength == beforeTextLength || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                // Spaces in the old text are counted so the cursor can later be shifted by the
                // number of spaces that formatting adds.
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == blank) {
                        konggeNumberB++;
                    }
                }

            }

            public void afterTextChanged(Editable s) {

                // Button visibility follows emptiness on every pass, nested ones included.
                if (phone.getText().length() == 0) {
                    btn.setVisibility(View.GONE);
                } else {
                    btn.setVisibility(View.VISIBLE);
                }

                if (isChanged) {
                    location = phone.getSelectionEnd();
                    String phoneNum = buffer.toString();

                    if (!TextUtils.isEmpty(phoneNum)) {
                        phoneNum = phoneNum.replaceAll(blank + "", "");
                        buffer = new StringBuffer(phoneNum);
                        LogUtils.d("phoneNum =" + phoneNum);
                    }

                    int konggeNumberC = 0;
                    // After the strip buffer holds only digits, so spaces are inserted only while
                    // there are at most 13 of them.
                    if(buffer.length()<14){
                        for(int i=0; i<phoneNum.length(); i++)
                        {
                            // Spaces go at index 3 and, after that shift, index 8; with 3 digits
                            // none is added, and with 4 digits "1381" becomes "138 1".
                            if (i+1 == 4 || i+1 == 9) {
                                konggeNumberC++;
                                buffer.insert(i, blank);
                            }
                        }
                    }

                    String strPhoneNum = buffer.toString();
                    // Typing the fourth digit turns "138", with no spaces, into "138 1", with one,
                    // so a cursor at 4 moves to 5; when the space count drops the cursor is left
                    // to the clamping below.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    if (location > strPhoneNum.length()) {
                        location = strPhoneNum.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // The cursor is also capped at 13, the length of a fully formatted number.
                    if (location > 13) {
                        location = 13;
                    }
                    phone.setText(strPhoneNum);
                    Editable etable = phone.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });

    }

    /**
     *
     * @param editText
     * @param btn  类似叉叉
     * 设置银行卡号的格式 1234 1234 1234 1234 1234
     *
     */
    public static void editTextCard(final EditText editText, View btn) {
        // Returns without attaching anything when btn is null; otherwise the button starts visible
        // only if the field already holds text.
        if (btn == null) {
            return;
        }
        final View btnId = btn;
        btnId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");

            }
        });

        if(TextUtils.isEmpty(editText.getText())){
            btnId.setVisibility(View.GONE);
        }else{
            btnId.setVisibility(View.VISIBLE);
        }

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !TextUtils.isEmpty(editText.getText())) {
                    btnId.setVisibility(View.VISIBLE);
                } else {
                    btnId.setVisibility(View.GONE);
                }
            }
        });

        // Groups bank card digits in fours, with no length cap: 123456789 becomes "1234 5678 9".
        editText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0; // 记录光标的位置
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;
            char blank = ' ';

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();
                buffer.append(s);
                if (onTextLength == beforeTextLength || isChanged) {
                    isChanged = false;
                    return;
                }

                isChanged = true;
                // Here button visibility is updated only on real, non-nested length changes.
                if (TextUtils.isEmpty(s)) {
                    btnId.setVisibility(View.GONE);
                } else {
                    btnId.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == blank) {
                        konggeNumberB++;
                    }
                }

            }

            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = editText.getSelectionEnd();
                    String card = buffer.toString();

                    if (!TextUtils.isEmpty(card)) {
                        card = card.replaceAll(blank + "", "");
                        buffer = new StringBuffer(card);
                        LogUtils.d("card length =" + card.length());
                    }
                    int konggeNumberC = 0;
                    // (i+1)%5==0 puts spaces at 4, 9, 14 and so on of the growing buffer; the loop
                    // stops at the current length, so 8 digits give "1234 5678" with no trailing
                    // space.
                    for (int i = 0; i < buffer.length(); i++) {
                        if((i+1)%5 == 0){
                            konggeNumberC++;
                            buffer.insert(i,blank);
                        }
                    }

                    String strCard = buffer.toString();
                    // As with the phone number, typing the fifth digit adds one space, so a cursor
                    // at 5 moves to 6 in "1234 5".
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    if (location > strCard.length()) {
                        location = strCard.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    editText.setText(strCard);
                    Editable etable = editText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });

    }


    /**
     * 对于edittext 设置  格式化输入
     *
     * @param et
     * @param spaceIndexArr 要添加空格的间隔，如果是等间距，个人是没有使用arr 的，如果与众不同可以使用数组索引调解使用
     *      例：EditTextUtils.setEditTextAddSpace(((EditText) findViewById(R.id.et_spaceing)), 4,4);
     */
    public static void setEditTextAddSpace(final EditText et, final int... spaceIndexArr) {

        // Formats with caller-chosen group sizes, and the last size repeats for any later groups:
        // with 4,4 the input 123456789012 becomes "1234 5678 9012", and with 3,4 a phone number
        // becomes "138 1234 5678". spaceIndexArr needs at least one value, since getIndexCount
        // reads its last element.
        et.addTextChangedListener(new TextWatcher() {

            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0; // 记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            // Cursor corrections check only the first six group boundaries, i from 1 to 6; the
            // space insertion itself has no such limit.
            private int spaceCount = 7; // 默认7位，
            private int spaceNomalCount = 0;


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
            }

            /**
             * @param count 指你输入的点位
             * @return
             */
            private int getIndexCount(int count) {
                // Sums the sizes of the first count groups, without spaces, repeating the last
                // size past the end of the array: for 4,4 counts 1, 2 and 3 give 4, 8 and 12, and
                // for 3,4 they give 3, 7 and 11.
                int retuint = 0;
                if (count <= spaceIndexArr.length) {
                    for (int i = 0; i < count; i++) {
                        retuint += spaceIndexArr[i];
                    }
                    return retuint;
                } else {
                    for (int i = 0; i < spaceIndexArr.length; i++) {
                        retuint += spaceIndexArr[i];
                    }
                    int heigh = spaceIndexArr[spaceIndexArr.length - 1];
                    for (int k = spaceIndexArr.length; k < count; k++) {
                        retuint += heigh;
                    }
                }
                return retuint;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Uses the same skip rule as the ID card watcher: equal length, three characters
                // or fewer, or the nested write-back.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }

                location = et.getSelectionEnd();
                if (location != 0) {
                    if (onTextLength < beforeTextLength) {
                        int indexC = et.getSelectionEnd();
                        for (int i = 1; i < spaceCount; i++) {
                            if (location < beforeTextLength) {
                                // getIndexCount(i)+i-1 is where the i-th space sits in formatted
                                // text, 4 and 9 for 4,4. A deletion that leaves the cursor there
                                // has just removed that space, so the character before it is
                                // dropped from buffer as well and the cursor steps back one.
                                if (location == getIndexCount(i) + i - 1) {
                                    buffer.deleteCharAt(indexC - 1);
                                    location--;
                                }
                            } else {
                                if (location == getIndexCount(i) + i) {
                                    buffer.deleteCharAt(indexC - 1);
                                    location--;
                                }
                            }
                        }
                    }
                }

                isChanged = true;
            }


            @Override
            public void afterTextChanged(Editable editable) {
                if (isChanged) {
                    location = et.getSelectionEnd();
                    int index = 0;

                    spaceNomalCount = 0;

                    // 去掉所有空格
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }


                    for (int i = 0; i < buffer.length(); i++) {
                        // A space goes where i equals the characters of the groups so far plus the
                        // spaces already inserted: for 4,4 that is index 4, then 9, then 14.
                        if (i == getIndexCount(spaceNomalCount + 1) + spaceNomalCount) {
                            spaceNomalCount++;
                            buffer.insert(i, ' ');
                        }
                    }

                    // Typing the fifth digit into "1234" leaves the cursor at 5, and the formatted
                    // "1234 5" needs it at 6, so after growth a cursor at getIndexCount(i)+i moves
                    // forward one. After a shrink, a cursor at a space position moves back one.
                    if (onTextLength > beforeTextLength) {
                        for (int i = 1; i < spaceCount; i++) {
                            if (location == getIndexCount(i) + i) {
                                location++;
                            }
                        }
                    } else {
                        for (int i = 1; i < spaceCount; i++) {
                            if (location == getIndexCount(i) + i - 1) {
                                location--;
                            }
                        }
                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String temp = buffer.toString();
                    if (location > temp.length()) {
                        location = temp.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    et.setText(temp);
                    Editable ea = et.getText();
                    Selection.setSelection(ea, location);
                    isChanged = false;
                }
            }
        });
    }


    /**
     * Show the typed password or hide it
     * @param passwordEditText
     * @param isShownPassword
     */
    public static void setTransformationMethod(EditText passwordEditText, boolean isShownPassword) {
        // The text is read before the transformation changes and set back afterwards, and the
        // cursor is then moved to the end when there is text, so switching visibility leaves the
        // caret after the last character.
        String mPassword = passwordEditText.getText().toString();
        if (isShownPassword) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordEditText.setText(mPassword);
        if (!TextUtils.isEmpty(mPassword)) {
            passwordEditText.setSelection(mPassword.length());
        }
    }

}
