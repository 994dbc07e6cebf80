package com.garletro.cpdashcam.presentation.view.time_scale_ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class MyScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    // Set the color of the ruler and time markers
    private val rulerColor = Color.BLACK
    private val markerColor = Color.BLACK

    // Paint objects for drawing the ruler and time markers
    private val rulerPaint = Paint().apply {
        color = rulerColor
        strokeWidth = 5f
    }
    private val markerPaint = Paint().apply {
        color = markerColor
        strokeWidth = 5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the ruler
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), rulerPaint)

        // Draw the time markers
        val numMarkers = 10
        // With width 1000 the ticks land at 0, 100 … 900, and none at the right edge. Each tick
        // rises 50px from the bottom.
        val markerWidth = width.toFloat() / numMarkers
        for (i in 0 until numMarkers) {
            val x = i * markerWidth
            canvas.drawLine(x, height.toFloat(), x, height.toFloat() - 50, markerPaint)
        }
    }
}
