/*
 * Provides a quantity box for the cart: a number field between minus and plus areas, with the
 * count held only as the field's text. Minus lowers the count but not below 1 and turns itself off
 * at 1; plus raises it and turns minus back on. Tapping the number hands its value to the
 * OnNumChangedListener, and getNum and setNum read and write the same text.
 */
package com.ixrodor.qianxian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;

/**
 * 购物车数量加减框
 */
public class NumberBox extends LinearLayout {

    private OnNumChangedListener listener;

    private ImageView ivSub;
    private ImageView ivAdd;
    private TextView etNum;
    private LinearLayout llSub;
    private LinearLayout llAdd;

    public NumberBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cart_numberbox, this);
        etNum = (TextView) findViewById(R.id.edit);
        ivAdd = (ImageView) findViewById(R.id.jia);
        ivSub = (ImageView) findViewById(R.id.jian);
        llSub = (LinearLayout) findViewById(R.id.ll_jian);
        llAdd = (LinearLayout) findViewById(R.id.ll_jia);
        etNum.setText("1");
        etNum.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only this tap calls the listener, not plus or minus; the listener has to be set
                // first, and parseInt throws NumberFormatException if the text is empty or not a
                // number.
                listener.onNumChanged(Integer.parseInt(etNum.getText().toString()));
            }
        });
        llSub.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int num = getNum();
                // At 1 or below, for example after setNum(0), the value is left alone and only the
                // minus area is turned off; a disabled view gets no further clicks.
                if (num <= 1) {
                    llSub.setEnabled(false);
                    llAdd.setEnabled(true);
                } else {
                    llSub.setEnabled(true);
                    llAdd.setEnabled(true);
                    etNum.setText((num - 1) + "");
                }
            }
        });
        llAdd.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int num = getNum();
                // There is no upper limit here: 5 becomes 6, and minus is turned back on in case
                // it was off.
                etNum.setText((num + 1) + "");
                llSub.setEnabled(true);
            }
        });
    }

    public int getNum() {
        // Empty or blank text counts as 0 and the field is rewritten to "0"; other non-numeric
        // text makes parseInt throw.
        int num = 0;
        String numStr = etNum.getText().toString().trim();
        if (!"".equals(numStr)) {
            num = Integer.parseInt(numStr);
        } else {
            etNum.setText("0");
        }
        return num;
    }

    public void setNum(int num) {
        // This does not change whether minus is enabled and does not call the listener.
        etNum.setText(num + "");
        invalidate();
        requestLayout();
    }

    public void setOnNumChangedListener(OnNumChangedListener listener) {
        this.listener = listener;
    }

    public interface OnNumChangedListener {

        public void onNumChanged(int num);

    }
}
