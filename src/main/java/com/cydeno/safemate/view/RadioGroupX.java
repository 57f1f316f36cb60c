/*
 * Keeps one checked RadioButton among buttons nested at any depth in this layout, where the
 * platform RadioGroup manages only direct children. After inflation it walks the view tree once.
 * It gives every button the same listener and notes which one is already checked. Each later check
 * unchecks the previous button and reports the new id.
 */
package com.cydeno.safemate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选按钮组：RadioButton 可以嵌在多行布局里，同一时间只选中一个
 */
public class RadioGroupX extends LinearLayout {
    /**
     * Holds the checked button's id or NO_ID. Nested buttons need distinct ids, because the
     * previous one is found again with findViewById.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * True while this code unchecks the old button, so the listener ignores the change it caused
     * itself.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Uncheck events are ignored, so only the newly checked button drives the update.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            // 取消上一个选中的按钮
            if (mCheckedId != View.NO_ID && mCheckedId != button.getId()) {
                View old = findViewById(mCheckedId);
                if (old instanceof RadioButton) {
                    mProtectFromCheckedChange = true;
                    ((RadioButton) old).setChecked(false);
                    mProtectFromCheckedChange = false;
                }
            }
            mCheckedId = button.getId();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(RadioGroupX.this, mCheckedId);
            }
        }
    };

    public RadioGroupX(Context context) {
        super(context);
    }

    public RadioGroupX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons added after inflation are never bound and take no part in the group.
        bindRadioButtons(this);
    }

    private void bindRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                mCheckedId = button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindRadioButtons(group.getChildAt(i));
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupX group, int checkedId);
    }
}
