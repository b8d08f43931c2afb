/*
 * Draws the view's drawable: each draw converts it to a bitmap, and a bitmap that is not taller
 * than wide is drawn by the parent class. A taller bitmap is drawn through a shader rebuilt on
 * every draw, so it covers the whole view, cropped equally on opposite sides. init must create the
 * matrix and paint before any draw, because the shader setup and drawing assert them non-null.
 * Saved state is the parent's state wrapped in a Bundle under one key and unwrapped on restore.
 */
package com.ixnolin.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that draws portrait images scaled and centered through a bitmap shader;
 * landscape images are drawn by the default image view logic.
 */
class VideoCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var matrix: Matrix? = null
    private var shader: BitmapShader? = null
    private var paint: Paint? = null
    private var rect: RectF? = null
    private var offsetY: Float = 0.0f
    private var viewHeight: Float = 0.0f

    init {
        this.init(context, attrs)
    }

    /**
     * The larger of the two ratios makes the scaled bitmap cover the view. For example, a 300x300
     * view and a 100x200 bitmap give scale 3, a 300x600 image, tx 0 and ty -150.
     */
    private fun setUpShader(bitmap: Bitmap) {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val scale = (1.0f * this.width / bitmap.width).coerceAtLeast(
            1.0f * this.height / bitmap.height
        )
        viewHeight = this.height.toFloat()
        // With offsetY 0 and viewHeight equal to the view height, the drawn rect fills the view
        // from top to bottom.
        offsetY = 0F
        matrix!!.setScale(scale, scale)
        val tx = -(bitmap.width * scale - this.width) / 2f
        val ty = -(bitmap.height * scale - this.height) / 2f
        matrix!!.postTranslate(tx, ty)
        shader!!.setLocalMatrix(matrix)
        paint!!.shader = shader
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a new bitmap,
     * which keeps alpha unless the drawable reports itself opaque.
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // A drawable with no intrinsic size, such as a plain color, is drawn at the view's size.
        val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: width.coerceAtLeast(1)
        val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: height.coerceAtLeast(1)
        val b = Bitmap.createBitmap(
            w,
            h,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(b))
        return b
    }

    fun init(context: Context?, attrs: AttributeSet?) {
        matrix = Matrix()
        paint = Paint().apply { isAntiAlias = true }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val drawable = this.drawable ?: return
        val bitmap = toBitmap(drawable)
        // A square bitmap takes this branch as well.
        if (bitmap.width >= bitmap.height) {
            super.onDraw(canvas)
        } else {
            setUpShader(bitmap)
            rect = RectF(0f, offsetY, this.width.toFloat(), offsetY + viewHeight)
            canvas.drawRect(rect!!, paint!!)
        }
    }

    /**
     * The Bundle built in onSaveInstanceState is unwrapped here so the parent receives its own
     * state.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("state_instance"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("state_instance", super.onSaveInstanceState())
        return bundle
    }
}
