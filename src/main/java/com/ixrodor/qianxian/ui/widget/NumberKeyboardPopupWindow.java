/*
 * Shows a full-width numeric keypad in a popup that edits a digit string of bounded length and
 * mirrors it into an EditText inside the popup. The constructor runs setup, which inflates the
 * layout and routes the digit, delete, increment and decrement keys to one inner click listener;
 * the confirm button gets the caller's listener instead. Every key press edits the shared
 * StringBuffer digitnum, then the listener copies it into the EditText, which getTextValue reads.
 * initInputLable seeds the buffer and the maximum length, and it works only after the constructor
 * because it writes to the EditText found in setup.
 */
package com.ixrodor.qianxian.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.util.StringUtils;

/*******************************************************************************
 * com.ixrodor.qianxian.ui.widget.NumberKeyboardPopupWindow
 *
 * <p/>Description:数字键盘
 ******************************************************************************/
@SuppressLint("ViewConstructor")
public class NumberKeyboardPopupWindow extends PopupWindow {

    private View keyboardView;

    private Button digitkeypad_1;

    private Button digitkeypad_2;

    private Button digitkeypad_3;

    private Button digitkeypad_4;

    private Button digitkeypad_5;

    private Button digitkeypad_6;

    private Button digitkeypad_7;

    private Button digitkeypad_8;

    private Button digitkeypad_9;

    private Button digitkeypad_0;

    private Button digitkeypad_ok;

    private ImageView digitkeypad_c;

    private ImageView digitkeypad_reduce;

    private ImageView digitkeypad_add;

    private Context context = null;

    private EditText digitkeypad_edittext;

    /**
     * Working copy of the typed number, edited by every keypad click and replaced wholesale by
     * initInputLable; the EditText is refreshed from it after each change.
     */
    private StringBuffer digitnum = new StringBuffer();
    // 最大长度
    private int length = 6;

    /**
     * One listener shared by all keypad keys except confirm; it dispatches on the view id, edits
     * digitnum, then always rewrites the EditText and puts the cursor at the end.
     */
    private class DigitPasswordKeypadOnClickListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to the VdsAgent instrumentation before any handling.
            VdsAgent.onClick(this, view);
            int id = view.getId();

            // Digit keys append their own button label, so the appended character depends on the
            // text set in the layout, not on the id.
            if((id == R.id.digitkeypad_1) || (id == R.id.digitkeypad_2)

            || (id == R.id.digitkeypad_3) || (id == R.id.digitkeypad_4)

            || (id == R.id.digitkeypad_5) || (id == R.id.digitkeypad_6)

            || (id == R.id.digitkeypad_7) || (id == R.id.digitkeypad_8)

            || (id == R.id.digitkeypad_9)) {
                // Extra digits are ignored once the buffer holds length characters, e.g. with
                // length 6 a seventh press leaves "123456" unchanged.
                if(digitnum.length() < length) {
                    digitnum.append(((Button)view).getText());
                }
            }
            else if(id == R.id.digitkeypad_0) {
                if((digitnum.length() < length) && (digitnum.length() >= 0)) {
                    digitnum.append(((Button)view).getText());
                }
            }
            else if(id == R.id.digitkeypad_c) {
                // Backspace removes only the last character and does nothing on an empty buffer.
                if(digitnum.length() > 0) {
                    digitnum.deleteCharAt(digitnum.length() - 1);
                }
            }
            else if(id == R.id.digitkeypad_reduce) {
                if(StringUtils.isNotEmpty(digitnum)) {
                    // The value is parsed as a whole number and written back in canonical form, so
                    // leading zeros vanish and the text can shrink: "100" becomes "99", "007"
                    // becomes "6".
                    long temp = Long.parseLong(digitnum.toString()) - 1;
                    // Values below zero are refused, so decrementing "0" leaves it as "0".
                    if(temp >= 0) {
                        digitnum.replace(0, digitnum.length(), String.valueOf(temp));
                    }
                }

            }
            else if(id == R.id.digitkeypad_add) {
                if(StringUtils.isNotEmpty(digitnum)) {
                    long temp = Long.parseLong(digitnum.toString()) + 1;
                    // The increment is kept only if its decimal form still fits the maximum
                    // length: with length 6, "999999" would become 1000000 (7 digits) and is left
                    // unchanged.
                    if(String.valueOf(temp).length() <= length) {
                        digitnum.replace(0, digitnum.length(), String.valueOf(temp));
                    }
                }
            }

            // Runs after every branch, including ids that matched nothing, so the EditText always
            // matches the buffer.
            digitkeypad_edittext.setText(digitnum);

            int pos = digitnum == null ? 0 : digitnum.length();
            digitkeypad_edittext.setSelection(pos);
        }
    }

    /**
     * The confirm button is wired only here and only to itemsOnClick, so the caller decides what
     * confirm does, typically by calling getTextValue and dismissing.
     */
    public NumberKeyboardPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        this.context = context;
        // 初始化界面
        setup();

        // 确定按钮监听
        digitkeypad_ok.setOnClickListener(itemsOnClick);

    }

    /**
     * Reads the EditText rather than digitnum; the two agree because every edit path rewrites the
     * EditText.
     */
    public String getTextValue() {
        return digitkeypad_edittext.getText().toString();
    }

    /**
     * Builds the popup content and looks up every key; it must run before any listener or
     * initInputLable touches those fields, and it returns the inflated root.
     */
    public View setup() {

        keyboardView = LayoutInflater.from(context).inflate(R.layout.popupnumberkeyboard, null);
        // 设置弹出窗体的View
        this.setContentView(keyboardView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwin_anim_style);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // keyboardView添加OnTouchListener监听判断获取触屏位置如果在键盘外面则销毁弹出框
        keyboardView.setOnTouchListener(new View.OnTouchListener() {

            // Closes the popup when a touch is released above the top edge of keyboard_linear,
            // which is the translucent area over the keyboard; taps on the keys themselves reach
            // the buttons, so only the remaining touches land here.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = keyboardView.findViewById(R.id.keyboard_linear).getTop();
                int y = (int)event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if(y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes the touch, so presses in the dimmed area and releases
                // below the keyboard top do nothing else.
                return true;
            }
        });

        // 数字加减按钮
        digitkeypad_reduce = (ImageView)keyboardView.findViewById(R.id.digitkeypad_reduce);
        digitkeypad_add = (ImageView)keyboardView.findViewById(R.id.digitkeypad_add);

        // 1-9数字
        digitkeypad_1 = (Button)keyboardView.findViewById(R.id.digitkeypad_1);
        digitkeypad_2 = (Button)keyboardView.findViewById(R.id.digitkeypad_2);
        digitkeypad_3 = (Button)keyboardView.findViewById(R.id.digitkeypad_3);
        digitkeypad_4 = (Button)keyboardView.findViewById(R.id.digitkeypad_4);
        digitkeypad_5 = (Button)keyboardView.findViewById(R.id.digitkeypad_5);
        digitkeypad_6 = (Button)keyboardView.findViewById(R.id.digitkeypad_6);
        digitkeypad_7 = (Button)keyboardView.findViewById(R.id.digitkeypad_7);
        digitkeypad_8 = (Button)keyboardView.findViewById(R.id.digitkeypad_8);
        digitkeypad_9 = (Button)keyboardView.findViewById(R.id.digitkeypad_9);
        digitkeypad_0 = (Button)keyboardView.findViewById(R.id.digitkeypad_0);
        // 可删除
        digitkeypad_c = (ImageView)keyboardView.findViewById(R.id.digitkeypad_c);
        // 确定按钮
        digitkeypad_ok = (Button)keyboardView.findViewById(R.id.digitkeypad_ok);
        // The display field that the listener and initInputLable write to; getTextValue reads it
        // back.
        digitkeypad_edittext = (EditText)keyboardView.findViewById(R.id.digitpadedittext);

        DigitPasswordKeypadOnClickListener keypadClickListener =
                new DigitPasswordKeypadOnClickListener();

        // 数字加减按钮
        digitkeypad_reduce.setOnClickListener(keypadClickListener);
        digitkeypad_add.setOnClickListener(keypadClickListener);

        // 1-9数字
        digitkeypad_1.setOnClickListener(keypadClickListener);
        digitkeypad_2.setOnClickListener(keypadClickListener);
        digitkeypad_3.setOnClickListener(keypadClickListener);
        digitkeypad_4.setOnClickListener(keypadClickListener);
        digitkeypad_5.setOnClickListener(keypadClickListener);
        digitkeypad_6.setOnClickListener(keypadClickListener);
        digitkeypad_7.setOnClickListener(keypadClickListener);
        digitkeypad_8.setOnClickListener(keypadClickListener);
        digitkeypad_9.setOnClickListener(keypadClickListener);

        digitkeypad_0.setOnClickListener(keypadClickListener);
        // 可删除
        digitkeypad_c.setOnClickListener(keypadClickListener);

        // Callers may ignore the returned view, since it is already the popup's content view.
        return keyboardView;

    }

    /**
     * 初始化键盘上的数字 length 最大长度
     *
     * @param text
     */
    public void initInputLable(String text, int length) {
        // text must be non-null because it is trimmed; the trimmed string replaces the buffer as
        // given and is not cut to length, so a longer value stays shown but refuses further digits
        // until deleted down.
        String numstr = text.trim();
        digitnum = new StringBuffer(numstr);
        // The new limit governs the digit keys and the increment key; the decrement key only
        // refuses negative results.
        this.length = length;
        digitkeypad_edittext.setText(digitnum);
        digitkeypad_edittext.setSelection(digitnum.length());
    }
}
