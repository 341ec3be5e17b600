/*
 * Supplies ViewPager pages from a list of content items, each page an image loaded with Glide from
 * the item's getImage() value. instantiateItem inflates and attaches a page on demand, and
 * destroyItem detaches it. The page view itself is the key that isViewFromObject matches. Taps go
 * to onItemClickListener with the position and item.
 */
package app.talrivik.ui.app.theme0

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import app.talrivik.R
import app.talrivik.models.application.content.ContentDataModel

import com.bumptech.glide.Glide

import java.util.ArrayList

class AppTheme0PagerAdapter(val data: ArrayList<ContentDataModel>) : PagerAdapter() {

    var onItemClickListener: ((position: Int, item: ContentDataModel) -> Unit)? = null

    override fun isViewFromObject(v: View, obj: Any): Boolean {
        // instantiateItem returns the page view as its key, so an identity check is enough.
        return v === obj
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // attachToRoot is false because the page is added to the container explicitly below.
        val layout = inflater.inflate(R.layout.item_theme_0_view_pager, container, false)
        val image = layout.findViewById<ImageView>(R.id.image)

        val url = data[position].getImage()
        Glide.with(container.context).load(url).into(image)
        container.addView(layout)

        layout.setOnClickListener{
            // The listener is read when the click happens, so a listener set after the page was
            // built still receives it.
            onItemClickListener?.invoke(position, data[position])
        }

        return layout
    }

    override fun destroyItem(parent: ViewGroup, position: Int, obj: Any) {
        parent.removeView(obj as View)
    }
}
