/*
 * A four-digit code entry made of a hidden EditText that receives the typing and four TextViews
 * that each display one digit. Changes to the field reach afterTextChanged, which appends the last
 * typed character to the code buffer or shortens it, and the delete key reaches onKey, which drops
 * the last buffered digit. Both paths then call refreshViews, which redraws the boxes, selects the
 * last filled box and calls the OnCodeCompleteListener once the buffer and the field both hold
 * four characters. The code StringBuilder is the state that the text and key paths share.
 */
package com.eltetor.hot.read.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetor.hot.read.R;

public class CodeInputView extends RelativeLayout implements TextWatcher, View.OnKeyListener {

    private TextView digitView1, digitView2, digitView3, digitView4;
    private TextView[] digitViews;
    private EditText tokenInput;
    /**
     * Digits entered so far, capped at 4 by afterTextChanged; the boxes are drawn from this
     * buffer, not from the field's text.
     */
    private StringBuilder code = new StringBuilder();

    private OnCodeCompleteListener completeListener;//完成监听事件


    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_input_code, this, true);
        tokenInput = (EditText) findViewById(R.id.layout_code_et);
        digitView1 = (TextView) findViewById(R.id.layout_code_tv1);
        digitView2 = (TextView) findViewById(R.id.layout_code_tv2);
        digitView3 = (TextView) findViewById(R.id.layout_code_tv3);
        digitView4 = (TextView) findViewById(R.id.layout_code_tv4);

        // Array order maps digit position to box, and refreshViews indexes it by position, so the
        // buffer must stay within its length of 4.
        digitViews = new TextView[]{digitView1, digitView2, digitView3, digitView4};

        tokenInput.setOnKeyListener(this);
        tokenInput.addTextChangedListener(this);
        tokenInput.setFocusable(true);
        // Before any input, the first box is marked as the current position.
        digitView1.setSelected(true);
    }

    /**
     * delete last digit
     */
    private void onDeleteKey() {
        if (code != null) {
            // With digits present the last one is dropped; with none, the boxes are reset and the
            // field is emptied, and the resulting afterTextChanged with an empty field adds
            // nothing.
            if (code.length() > 0) {
                code.deleteCharAt(code.length() - 1);
                refreshViews();
            } else {
                resetViews();
                tokenInput.setText("");
            }
        }
    }

    private void resetViews() {
        // Every box is cleared and deselected; box 0 is reselected only for an empty buffer,
        // otherwise refreshViews selects the right box afterwards.
        for (int i = 0; i < digitViews.length; i++) {
            digitViews[i].setText("");
            digitViews[i].setSelected(false);
        }
        if (TextUtils.isEmpty(code) || code.length() == 0) {
            digitViews[0].setSelected(true);
        }
    }

    private void refreshViews() {
        resetViews();
        if (!TextUtils.isEmpty(code) && code.length() != 0) {
            for (int i = 0; i < code.length(); i++) {
                digitViews[i].setText(String.valueOf(code.charAt(i)));
            }
            // The box of the last entered digit is selected, e.g. buffer "12" selects box index 1.
            digitViews[code.length() - 1].setSelected(true);
            // Because this runs on every change, the listener is called again each time the code
            // returns to four digits, e.g. after one delete and one new digit.
            if (code.length() == 4 && tokenInput.getText().toString().length() == 4) {
                if (completeListener != null) {
                    completeListener.onCodeComplete(code.toString());
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() < code.length()) {
            // A delete that reached only the field, as an input method's does, shortens the code too.
            code.setLength(s.length());
            refreshViews();
        } else if (!TextUtils.isEmpty(s.toString()) && s.toString().length() > 0) {
            if (code.length() < 4 && s.length() > code.length()) {
                // Only the last character of a longer hidden field is taken on each change, and
                // input past 4 digits is dropped. A field that is not longer than the code (after
                // a delete key, or cleared with setText("")) adds nothing.
                code.append(s.toString().charAt(s.toString().length() - 1));
                refreshViews();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public EditText getEtToken() {
        return tokenInput;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // After XML inflation the hidden field takes focus, so typing goes to it rather than to
        // the display boxes.
        tokenInput.requestFocus();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                // once a press: its key-up comes here too
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onDeleteKey();
                }
                break;
            default:
                break;
        }
        // Returning false lets the EditText also handle the delete, so the field shortens after
        // the buffer already has; the following afterTextChanged then finds equal lengths and
        // changes nothing.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public interface OnCodeCompleteListener {
        void onCodeComplete(String code);
    }

    public void setCodeCompleteListener(OnCodeCompleteListener listener) {
        this.completeListener = listener;
    }

}
