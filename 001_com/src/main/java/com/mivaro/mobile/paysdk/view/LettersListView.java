package com.mivaro.mobile.paysdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivaro.mobile.paysdk.R;

/**
 * The letter index beside the bank list: touching a letter reports it; lifting the finger or
 * leaving the bar reports the letter, then an empty one.
 */
public class LettersListView extends View {
    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter, MotionEvent event);
    }

    public LettersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letters = context.getResources().getStringArray(R.array.sdk_uppercase_letters);
        paint.setColor(Color.parseColor("#2A7DEB"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener value) {
        listener = value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float row = getHeight() / (float) letters.length;
        paint.setTextSize(row * 0.7f);
        for (int i = 0; i < letters.length; i++) {
            canvas.drawText(letters[i], getWidth() / 2f, row * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || letters.length == 0) {
            return super.onTouchEvent(event);
        }
        int index = (int) (event.getY() / getHeight() * letters.length);
        boolean inside = index >= 0 && index < letters.length;
        if (event.getAction() == MotionEvent.ACTION_CANCEL || !inside) {
            listener.onLetterChanged("", event);
        } else {
            listener.onLetterChanged(letters[index], event);
        }
        return true;
    }
}
