/*
 * Text span that replaces the paint's typeface with one fixed font, both when text is measured and
 * when it is drawn, so layout widths match the drawn glyphs.
 */
package com.garletro.cpdashcam.presentation.view.custom_typeface

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val newType: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        this.apply(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        this.apply(textPaint)
    }

    private fun apply(paint: Paint) {
        paint.typeface = newType
    }
}
