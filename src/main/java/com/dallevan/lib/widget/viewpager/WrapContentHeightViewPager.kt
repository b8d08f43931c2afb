/*
 * A ViewPager whose height follows its tallest child instead of filling the parent, measured in
 * two passes.
 */
package com.dallevan.lib.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var maxHeight = 0

        for (i in 0 until getChildCount()) {
            val child: View = getChildAt(i)
            // An UNSPECIFIED height spec lets each child report its natural height, unconstrained
            // by the pager's own height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED))
            val h: Int = child.getMeasuredHeight()
            if (h > maxHeight) maxHeight = h
        }

        // The pager is then re-measured at exactly the largest child height; with children of 200
        // and 350 pixels it becomes 350 pixels tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight,
            MeasureSpec.EXACTLY))

    }
}
