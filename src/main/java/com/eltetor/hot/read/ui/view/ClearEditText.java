/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties itself when a touch is released over that icon. init picks the icon,
 * hides it, and registers the view as its own focus and text listener. onFocusChange and
 * onTextChanged then toggle the icon through setClearIconVisible, sharing the focused flag so that
 * text changes only show the icon while the field is focused. onTouchEvent checks on ACTION_UP
 * whether the icon is present and the touch falls in its band, then clears the text and notifies
 * the optional OnTextClearListener.
 */
package com.eltetor.hot.read.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.eltetor.hot.read.R;

/**
 * 带清楚功能的EditText
 *
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean focused = false;

    int previousLength = 0;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearDrawable = getCompoundDrawables()[2];
        // Index 2 is the right slot in the left, top, right, bottom order, so a right drawable set
        // in XML is reused and the resource is only the fallback.
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.delete_selector);
        }
        // setCompoundDrawables draws a drawable with the bounds it already has, unlike the
        // WithIntrinsicBounds variant, so the icon gets its intrinsic size here once and keeps it
        // across every show and hide.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (s.length() != 11) {
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot is null while the icon is hidden, so a touch in that band clears
            // nothing unless the icon is showing.
            if (getCompoundDrawables()[2] != null) {

                // getTotalPaddingRight counts the icon width and drawable padding plus the right
                // padding, so the band runs from the icon's left edge to the inner edge of the
                // right padding; with width 600, total right padding 80 and padding 16 it is 520 <
                // x < 584, and y is not checked.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));

                if (isInnerWidth) {
                    // setText("") fires onTextChanged with length 0, which hides the icon when the
                    // field is focused.
                    this.setText("");
                    if (clearListener != null) {
                        clearListener.onTextClear();
                    }
                }
            }
        }
        // The event is still passed on, so a tap on the icon also gets the normal focus and cursor
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            // Gaining focus shows the icon only if text is already there; losing focus always
            // hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清楚图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Slots 0, 1 and 3 are read back and passed through unchanged, so only the right drawable
        // is replaced.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // Without focus the icon stays hidden, even when text is set from code.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    private OnTextClearListener clearListener = null;

    public interface OnTextClearListener {
        void onTextClear();
    }

    public void setOnTextClearListener(final OnTextClearListener clearListener) {
        this.clearListener = clearListener;
    }


}
