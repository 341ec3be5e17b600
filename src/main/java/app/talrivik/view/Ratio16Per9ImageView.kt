/*
 * Lets the image view measure normally, then keeps the measured width and sets the height to width
 * * 9 / 16 with integer division, ignoring the height spec; for example, 1080 gives 607.
 */
package app.talrivik.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/** An image view whose height is 9/16 of its width */
class Ratio16Per9ImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth * 9 / 16)
    }
}
