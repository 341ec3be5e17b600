/*
 * Lets the image view measure normally, then sets the height to the measured width, ignoring the
 * height spec; for example, 720 wide gives 720 tall.
 */
package app.talrivik.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/** A square image view: its height is its width */
class Ratio1Per1ImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
