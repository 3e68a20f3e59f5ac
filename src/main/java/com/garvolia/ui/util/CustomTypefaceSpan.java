/*
 * A text span that forces a chosen Typeface for both measuring and drawing text. If the paint's
 * previous style had bold or italic and the new typeface lacks it, the span imitates that style
 * with fake bold or a skew.
 */
package com.garvolia.ui.util;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Suppresses the lint warning about a missing Parcelable CREATOR, since TypefaceSpan is
 * Parcelable.
 */
@SuppressLint("ParcelCreator")
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Drawing and measuring share one helper so that the measured width matches the drawn
        // text.
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(TextPaint paint, Typeface tf) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }
        // Keeps only the style bits the old typeface had and the new one lacks. Example: old
        // BOLD_ITALIC with a NORMAL tf leaves both bits, so bold and italic are faked; old BOLD
        // with a BOLD tf leaves nothing.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative horizontal skew slants glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

}
