/*
 * Provides a two-field range picker, with a low and a high field, for a customer filter item held
 * in a MySelectIntervalItemBean. setItem sets up both EditText fields in one of two ways: for a
 * time range they are not focusable, so values come only through OnPriceTouchListener; for a
 * decimal price range PriceInputFilter limits what can be typed. setItem then loads the bean's
 * texts through setPrices. Releasing a touch on a field records the active side in the bean with
 * setCurrentTime, restyles both fields and notifies the listener. For price ranges, each
 * IntervalTextWatcher rejects spaces and copies its field's text back into the same bean, so the
 * view and the bean stay in step while the user types.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MySelectIntervalItemBean;

/**
 * Owns the inflated layout and is the touch listener for both fields, which onTouch tells apart by
 * view id.
 */
public class MyCustomerIntervalView extends RelativeLayout implements View
        .OnTouchListener{

    /**
     * Passed to every PatchProxy.proxy call in this class; when a call's result isSupported, the
     * method returns at once, with that result if it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout intervalLayout;
    private EditText lowestPriceEdit;
    private EditText highestPriceEdit;

    private Context context;
    private OnPriceTouchListener listener;
    /**
     * The bean that setItem last received. onTouch, updateSelectedBackground and both text
     * watchers read and write it, so they all act on the same item. It stays null until setItem
     * runs with a non-null bean.
     */
    private MySelectIntervalItemBean selectedItem;

    public MyCustomerIntervalView(Context context) {
        super(context);
        init(context);
    }

    public MyCustomerIntervalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCustomerIntervalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors; bindViews must run before bindListeners because the
     * listeners attach to the views it looks up.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27508, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Inflated without a parent, so the root gets no layout params from XML; the next lines
        // give it match-parent width and wrap-content height before it is added.
        intervalLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_mycustomer_select_edit_interval, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        intervalLayout.setLayoutParams(lp);
        addView(intervalLayout);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lowestPriceEdit = (EditText) intervalLayout.findViewById(R.id.et_price_lowest);
        highestPriceEdit = (EditText) intervalLayout.findViewById(R.id.et_price_highest);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both fields share this view as touch listener, but each gets its own
        // IntervalTextWatcher, which needs its field to restore text and to pick which side of the
        // bean to update.
        lowestPriceEdit.setOnTouchListener(this);
        lowestPriceEdit.addTextChangedListener(new IntervalTextWatcher(lowestPriceEdit));

        highestPriceEdit.setOnTouchListener(this);
        highestPriceEdit.addTextChangedListener(new IntervalTextWatcher(highestPriceEdit));
    }

    public void setItem(MySelectIntervalItemBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 27511, new Class[]{MySelectIntervalItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean is ignored and leaves the previous item and field setup in place.
        if (bean == null) {
            return;
        }
        // Stored before setPrices so that the watchers fired by setText write into this bean, not
        // the previous one.
        selectedItem = bean;
        if (selectedItem.isTime()) {
            lowestPriceEdit.setInputType(InputType.TYPE_CLASS_DATETIME);
            highestPriceEdit.setInputType(InputType.TYPE_CLASS_DATETIME);
            lowestPriceEdit.setHint(R.string.workplatform_mycustomer_buytime_lowest);
            highestPriceEdit.setHint(R.string.workplatform_mycustomer_buytime_highest);
            // Non-focusable fields take no keyboard input, so a time range is chosen only through
            // onTouch and the listener, which receives the field to fill in.
            lowestPriceEdit.setFocusable(false);
            highestPriceEdit.setFocusable(false);
        } else {
            lowestPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // setFilters replaces any filter list the field had; each field gets its own filter
            // allowing at most 8 integer and 2 decimal digits.
            lowestPriceEdit.setFilters(new InputFilter[]{new PriceInputFilter(8, 2)});
            highestPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            highestPriceEdit.setFilters(new InputFilter[]{new PriceInputFilter(8, 2)});
            lowestPriceEdit.setHint(R.string.workplatform_mycustomer_totalprice_lowest);
            highestPriceEdit.setHint(R.string.workplatform_mycustomer_totalprice_highest);
            lowestPriceEdit.setFocusable(true);
            highestPriceEdit.setFocusable(true);
        }
        setPrices(selectedItem.getLowestText(), selectedItem.getHighestText());
    }

    /**
     * Sets both fields, which runs each IntervalTextWatcher; for a price item that writes the same
     * texts back into selectedItem.
     */
    public void setPrices(String lowestPrice, String highestPrice) {
        if (PatchProxy.proxy(new Object[]{lowestPrice, highestPrice}, this, changeQuickRedirect, false, 27512, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        setLowestPrice(lowestPrice);
        setHighestPrice(highestPrice);
        // 如果两个编辑框都没有数值，不需要更新状态
        if (!TextUtils.isEmpty(lowestPrice) || !TextUtils.isEmpty(highestPrice)) {
            updateSelectedBackground();
        }
    }

    public void setLowestPrice(String lowestPrice) {
        if (PatchProxy.proxy(new Object[]{lowestPrice}, this, changeQuickRedirect, false, 27513, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        lowestPriceEdit.setText(lowestPrice);
    }

    public void setHighestPrice(String highestPrice) {
        if (PatchProxy.proxy(new Object[]{highestPrice}, this, changeQuickRedirect, false, 27514, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        highestPriceEdit.setText(highestPrice);
    }

    public void updateSelectedBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectedItem == null) {
            return;
        }
        // 1 highlights the lowest field and 2 the highest; any other value, or no item yet, leaves
        // both backgrounds as they are.
        int currentText = selectedItem.getCurrentTime();
        if (currentText == 1) {
            lowestPriceEdit.setBackgroundResource(R.drawable.bg_selected_price_edit);
            highestPriceEdit.setBackgroundResource(R.drawable.bg_cps_select_price_edit);
        } else if (currentText == 2) {
            lowestPriceEdit.setBackgroundResource(R.drawable.bg_cps_select_price_edit);
            highestPriceEdit.setBackgroundResource(R.drawable.bg_selected_price_edit);
        }
    }

    public OnPriceTouchListener getListener() {
        return listener;
    }

    public void setListener(OnPriceTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 27517, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Acts only on ACTION_UP, so one tap records the side once rather than on each down and
        // move event.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // Example: releasing on the highest field sets current time to 2, gives that field the
        // selected background and the other the plain one, then calls onHighestPriceSelected with
        // the field and the bean.
        switch (view.getId()) {
            case R.id.et_price_lowest:
                selectedItem.setCurrentTime(1);
                updateSelectedBackground();
                if (listener != null) {
                    listener.onLowestPriceSelected(lowestPriceEdit, selectedItem);
                }
                break;
            case R.id.et_price_highest:
                selectedItem.setCurrentTime(2);
                updateSelectedBackground();
                if (listener != null) {
                    listener.onHighestPriceSelected(highestPriceEdit, selectedItem);
                }
                break;
            default:

        }
        // Returning false lets the EditText still handle the touch itself, such as placing the
        // cursor when it is focusable.
        return false;
    }

    /**
     * Told which side the user tapped, with that EditText and the bean, so the caller can fill in
     * a value such as a picked time.
     */
    public interface OnPriceTouchListener {
        void onLowestPriceSelected(EditText lowestPriceEdit, MySelectIntervalItemBean selectedItem);
        void onHighestPriceSelected(EditText highestPriceEdit, MySelectIntervalItemBean selectedItem);
    }

    /**
     * One instance per field; it keeps the text from before each change so that a change adding a
     * space can be undone.
     */
    class IntervalTextWatcher implements TextWatcher{

        public static ChangeQuickRedirect changeQuickRedirect;
        private EditText editText;
        private String lastText;
        private int lastCursor;

        public IntervalTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 27519, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Snapshot of the text and the start of the change, taken before each edit and used to
            // roll back an edit that adds a space.
            lastText = s.toString();
            lastCursor = start;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 27520, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            if (s.toString().contains(" ")) {
                // Detached while restoring so the setText does not re-enter this method; example:
                // typing a space at position 2 of "12.5" puts back "12.5" with the cursor at 2.
                editText.removeTextChangedListener(this);
                editText.setText(lastText);
                editText.addTextChangedListener(this);
                // lastCursor is the start of the rejected change, which lies inside the restored
                // text, so the selection stays in range.
                editText.setSelection(lastCursor);
            }
            // 将编辑框内容保存到selectedItem的中
            if (selectedItem == null) {
                return;
            }
            // Time items return here, so their bean texts are not updated from typing in the
            // fields.
            if (selectedItem.isTime()) {
                return;
            }
            int current = selectedItem.getCurrentTime();
            MySelectIntervalItemBean item = selectedItem;
            // The target side comes from which field this watcher is attached to.
            if (editText == lowestPriceEdit) {
                selectedItem.setLowestText(s.toString());
            } else if (editText == highestPriceEdit) {
                selectedItem.setHighestText(s.toString());
            }
        }
    }

    /**
     * Accepts an edit only if the field's whole resulting text fits the decimal pattern built in
     * the constructor.
     */
    class PriceInputFilter implements InputFilter {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String pattern;

        public PriceInputFilter(int maxIntegerLength, int maxDecimalLength) {
            // With 8 and 2 the pattern is (\d{0,8}(\.\d{0,2})?); String.matches needs the whole
            // text to fit, so "", ".5" and "12345678.99" pass while "123456789" and "1.234" fail.
            pattern = String.format("(\\d{0,%d}(\\.\\d{0,%d})?)", maxIntegerLength, maxDecimalLength);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 27518, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // Rebuilds the text as it would be after the edit: dest with the range dstart to dend
            // either replaced by the typed part of source, or removed when source is empty.
            StringBuilder sb = new StringBuilder(dest);
            boolean isDelete = false;
            if (TextUtils.isEmpty(source)) {
                sb.delete(dstart, dend);
                isDelete = true;
            } else {
                sb.replace(dstart, dend, source.subSequence(start, end).toString());
            }
            // Null keeps the edit as typed; an empty result drops a rejected insertion.
            if (sb.toString().matches(pattern)) {
                return null;
            } else {
                // A rejected deletion has its removed range replaced by "." instead; for example,
                // deleting the point from "1234567.12" would give the nine-digit "123456712", so
                // the point is put back and the text stays as it was.
                return isDelete ? "." : "";
            }
        }
    }
}
