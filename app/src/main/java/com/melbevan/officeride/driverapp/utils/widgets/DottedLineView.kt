package com.melbevan.officeride.driverapp.utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.util.AttributeSet
import android.view.View
import com.melbevan.officeride.driverapp.R

class DottedLineView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        private const val DEFAULT_RADIUS = 8f
        private const val DEFAULT_GAP = 16f
        private const val DEFAULT_COLOR = Color.BLACK
    }

    var radius = DEFAULT_RADIUS
    var gap = DEFAULT_GAP
    var color = DEFAULT_COLOR

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DottedLineView)

        // The indices are the DottedLineView styleable's own, so they follow the attribute order
        // there.
        radius = typeArray.getDimension(R.styleable.DottedLineView_dotRadius, DEFAULT_RADIUS)
        gap = typeArray.getDimension(R.styleable.DottedLineView_dotGap, DEFAULT_GAP)
        color = typeArray.getColor(R.styleable.DottedLineView_dotColor, DEFAULT_COLOR)

        typeArray.recycle()
    }

    /**
     * Lazy, so the paint reads radius and color only after init has loaded them from the
     * attributes.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = radius * 2f
            color = this@DottedLineView.color
        }
    }

    private val path by lazy { Path() }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        prettify()
        initPath()
    }

    // Stretches the gap so the dots fill the view height evenly
    private fun prettify() {
        // With radius 8 and gap 16, one cycle is 32; a height of 100 gives 3 dots and an offset of
        // 4, which is under 16, so the gap grows by 4 / 3. A height under one cycle holds no whole
        // dot and keeps the gap.
        val cycle = radius * 2 + gap
        val count = height / cycle.toInt()
        val offset = height - cycle * count
        if (count > 0 && offset < radius * 2) {
            gap += offset / count
        }
    }

    private fun initPath() {
        val circle = Path()
        // Centered at (radius, 0) so each stamped dot starts at the point where its cycle begins.
        circle.addCircle(radius, 0f, radius, Path.Direction.CW)
        paint.pathEffect = PathDashPathEffect(
            circle, radius * 2 + gap, 0f, PathDashPathEffect.Style.ROTATE
        )
        // Vertical line down the horizontal center of the view.
        path.moveTo(width / 2f, 0f)
        path.lineTo(width / 2f, height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

}
