/*
 * A FrameLayout that inflates a fixed child layout holding a radio button and a label, and keeps
 * both in step with two fields, text and checked. The constructor reads both values from XML
 * attributes, then inflates and binds the child once. setText and setChecked store the new value,
 * rebind that same child and request a redraw and relayout. Binding colours the label with the
 * primary colour when checked and with the secondary text colour otherwise.
 */
package com.zalmevo.carpio.gui.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalmevo.carpio.R;

public class RadioButtonLayout extends FrameLayout {

    private String text;
    private boolean checked;

    /**
     * Assigned only in inflateView, which the constructor calls, so the setters always rebind the
     * child built at construction.
     */
    private View childView;

    public RadioButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attributes are read before inflateView because bindView uses the fields. checked
        // defaults to false when the attribute is absent, and text is null when it is absent.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RadioButtonLayout, 0, 0);
        try {
            text = a.getString(R.styleable.RadioButtonLayout_text);
            checked = a.getBoolean(R.styleable.RadioButtonLayout_checked, false);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle();
        }

        inflateView();
    }

    private void inflateView() {
        // With a null root the layout params of the inflated root are not applied, so addView
        // gives the child FrameLayout's default params.
        childView = inflate(getContext(), R.layout.entity_radio_button_layout, null);

        bindView(childView, checked, text);
        addView(childView);
    }

    // The inflated layout holds the radio button at index 0 and its label at index 1
    private void bindView(View view, boolean checked, String text) {
        ViewGroup viewGroup = (ViewGroup) view;
        AppCompatRadioButton button = (AppCompatRadioButton) viewGroup.getChildAt(0);
        TextView textView = (TextView) viewGroup.getChildAt(1);

        textView.setText(text);
        if (checked) {
            textView.setTextColor(getResources().getColor(R.color.primaryColor));
        } else {
            textView.setTextColor(getResources().getColor(R.color.textColorSecondary));
        }
        button.setChecked(checked);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;

        bindView(childView, checked, text);

        invalidate();
        requestLayout();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        bindView(childView, checked, text);

        invalidate();
        requestLayout();
    }
}
