/*
 * A vertical index strip that draws the strings in letterList evenly spaced from top to bottom and
 * turns touches on it into letter selections. Slot height comes from letters.length, but only
 * letterList entries are drawn and can be selected, so a shorter list fills only the top slots.
 * While touched, it locks drawerLayout closed, turns off SearchScrollView dragging, shows a
 * pressed background and reports each new letter to the listener and the hint view; any other
 * action undoes all of this. setLetters supplies the list and redraws.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.service.ebuy.utils.DimenUtils;

import java.util.List;

public class SideBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Here only its length and first entry are read: the length sets the slot size in onDraw and
     * dispatchTouchEvent, and the first entry is compared in showLetterHint.
     */
    public static String[] letters = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "#"};
    public List<String> letterList;// 侧边栏字母列表
    private Paint paint;
    /**
     * -1 means no letter is selected; it is set back to -1 on every release.
     */
    private int selectedIndex = -1;
    private DrawerLayout drawerLayout;
    private SearchScrollView scrollView;
    private TextView letterHint;
    private LetterChangeListener listener;

    public SideBar(Context context) {
        super(context);
        paint = new Paint();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 22165, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            super.onDraw(canvas);
            int height = getHeight();
            int width = getWidth();
            if (this.letterList != null && this.letterList.size() > 0) {
                int size = this.letterList.size();
                // Example: with a height of 540 px and the 27 entries of letters, singleHeight is
                // 20; integer division leaves any remainder pixels unused at the bottom.
                int singleHeight = height / letters.length;
                for (int i = 0; i < size; i++) {
                    // Paint settings are reapplied on each pass because paint.reset() at the end
                    // of the loop clears them.
                    this.paint.setColor(Color.parseColor(""));
                    this.paint.setTypeface(Typeface.DEFAULT_BOLD);
                    this.paint.setAntiAlias(true);
                    this.paint.setTextSize(DimenUtils.sp2px(getContext(), 12.0f));
                    String letter = this.letterList.get(i);
                    float xPos = (width / 2) - (this.paint.measureText(letter) / 2.0f);
                    // Each letter's baseline is the bottom of its slot: with singleHeight 20,
                    // entry i = 2 is drawn at y = 60, horizontally centred by its measured width.
                    float yPos = (singleHeight * i) + singleHeight;
                    canvas.drawText(letter, xPos, yPos, this.paint);
                    this.paint.reset();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 22166, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            int action = event.getAction();
            float y = event.getY();
            int oldSelectedIndex = this.selectedIndex;
            int wordSize = letters.length;
            // With a null or empty list, indexSize is 0, so no index passes the range check and
            // touches only toggle the pressed state.
            int indexSize = (this.letterList == null || this.letterList.size() <= 0) ? 0 : this.letterList.size();
            // Same slot mapping as onDraw: with a height of 540 and 27 slots, a touch at y = 100
            // gives 100 / 540 * 27 = 5.0, index 5; touches above the view give a negative index
            // and fail the range check.
            int newSelectedIndex = (int) ((y / getHeight()) * wordSize);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    if (this.drawerLayout != null) {
                        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);// 屏蔽滑出事件
                    }
                    if (this.scrollView != null) {
                        this.scrollView.scrollEnabled = false;// 显示索引时，结果区域拖动关闭
                    }
                    setBackgroundResource(R.drawable.o5);// 索引选中状态背景图
                    // Work happens only when the finger enters a different slot inside letterList,
                    // so moving within one slot does not repeat the callback. The hint is shown
                    // only when a listener is set, but selectedIndex and the redraw happen either
                    // way.
                    if (oldSelectedIndex != newSelectedIndex && newSelectedIndex >= 0 && newSelectedIndex < indexSize) {
                        if (this.listener != null) {
                            this.listener.onLetterChanged(this.letterList.get(newSelectedIndex));
                            showLetterHint(this.letterList.get(newSelectedIndex));
                        }
                        this.selectedIndex = newSelectedIndex;// 更新选中位置
                        invalidate();
                    }
                    break;
                // UP, CANCEL and every other non-DOWN, non-MOVE action end the selection and
                // restore the drawer, the scroll view and the background.
                default:
                    if (this.letterHint != null) {
                        this.letterHint.setVisibility(GONE);
                    }
                    if (this.drawerLayout != null) {
                        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    }
                    if (this.scrollView != null) {
                        this.scrollView.scrollEnabled = true;// 隐藏索引时，恢复结果区域拖动
                    }
                    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 清除索引选中背景
                    this.selectedIndex = -1;
                    invalidate();// 刷新画面
                    break;
            }
            // Returns true for every action, so this view keeps receiving the whole gesture,
            // including the MOVE and UP events that drive the branches above.
            return true;
        }
    }

    public interface LetterChangeListener {
        void onLetterChanged(String letter);
    }

    public void setOnLetterChangeListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    public void setLetters(List<String> letters) {
        if (!PatchProxy.proxy(new Object[]{letters}, this, changeQuickRedirect, false, 22167, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Stores the caller's list as given and redraws; an empty or null list draws nothing.
            this.letterList = letters;
            invalidate();
        }
    }

    // 显示字母提示
    private void showLetterHint(String letter) {
        // Nothing is shown when letterHint is unset or the letter is empty.
        if (!PatchProxy.proxy(new Object[]{letter}, this, changeQuickRedirect, false, 22168, new Class[]{String.class}, Void.TYPE).isSupported && this.letterHint != null && !TextUtils.isEmpty(letter)) {
            // When the letter equals the first entry of letters, only that entry's first character
            // is put in the hint.
            if (letters[0].equals(letter)) {
                letter = letters[0].substring(0, 1);
            }
            this.letterHint.setText(letter);
            this.letterHint.setVisibility(VISIBLE);
        }
    }
}
