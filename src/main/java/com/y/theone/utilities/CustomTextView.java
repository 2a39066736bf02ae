/*
 * Each constructor lets the superclass apply the XML attributes first, then swaps in the matching
 * Calibri face. The textStyle from attrs therefore decides which cached typeface is used.
 */
package com.y.theone.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's Calibri font; a bold or italic text style picks the matching face.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // Example: textStyle bold|italic gives style 3. BOLD is checked first, so the view gets
        // the bold face and the italic is dropped. A null typeface counts as normal.
        int style = getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle();
        if ((style & Typeface.BOLD) != 0) {
            setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        } else if ((style & Typeface.ITALIC) != 0) {
            setTypeface(Functions.getFontStyleCalibriItalic(getContext()));
        } else {
            setTypeface(Functions.getFontStyleCalibri(getContext()));
        }
    }
}
