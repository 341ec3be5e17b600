/*
 * Shows an app's contact entries in a list where the first row uses a header layout and every
 * later row uses a content layout. Rows are counted and bound straight from the constructor's data
 * list. Content rows turn the entry's title into a localized label, and show the detail text,
 * phone number or URL on a second line. A tap on a content row passes its position and entry to
 * onItemClickListener, which the owner sets after construction.
 */
package app.talrivik.ui.app.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.ItemAboutContentViewListBinding
import app.talrivik.models.application.AppContactModel
import com.melrolia.library.mvvmlibrary.utils.Contexter

class AboutAdapter(val data : ArrayList<AppContactModel>, val color : String)
    : ListAdapter<AppContactModel, RecyclerView.ViewHolder>(DIFF_COMPARATOR) {

    companion object {
        /**
         * Two entries with the same title count as one item, with changed contents if any other
         * field differs.
         */
        private val DIFF_COMPARATOR = object : DiffUtil.ItemCallback<AppContactModel>() {
            // Items are the same if their titles match
            override fun areItemsTheSame(oldItem: AppContactModel, newItem: AppContactModel) =
                (oldItem.title == newItem.title)

            // Contents are the same if the items are equal
            override fun areContentsTheSame(oldItem: AppContactModel, newItem: AppContactModel) = oldItem == newItem
        }
    }

    /**
     * This is read when a tap happens, so it can be set or replaced after rows are bound; while it
     * is null, taps do nothing.
     */
    var onItemClickListener: ((Int, AppContactModel) -> Unit)? = null

    override fun getItemCount() : Int = data.size

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, which returns 0 only for position 0.
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                                                                   R.layout.item_about_header_view_list, parent, false)
            return HeaderViewHolder(binding)

        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                                                                   R.layout.item_about_content_view_list, parent, false)
            return SectionViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val model : AppContactModel = data[position]
            holder.bind(model)

        } else if (holder is SectionViewHolder) {
            val model : AppContactModel = data[position]
            holder.bind(model, color)

            // The listener captures this bind's position and model; the header row gets no click
            // listener.
            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(position, model)
            }
        }
    }

    /**
     * Example: a list of four entries gives types 0, 1, 1, 1, so the first entry always shows as
     * the header whatever its title.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1


    class HeaderViewHolder(val binding : ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : AppContactModel) {
            binding.setVariable(BR.data, item)
        }
    }

    class SectionViewHolder(val binding : ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : AppContactModel, color : String) {

            binding.setVariable(BR.data, item)

            // An empty color leaves the binding's color variable at whatever it already holds.
            if (color.isNotEmpty()) {
                binding.setVariable(BR.color, color)
            }

            // Title and detail text are set only on the content binding type; any other binding
            // gets just the data and color variables.
            if (binding is ItemAboutContentViewListBinding) {

                // 0 means no title matched, so titles outside the when below keep the title view's
                // current text.
                var titleRes : Int = 0

                when (item.title) {
                    "description" -> titleRes = R.string.contact_description
                    "address" -> titleRes = R.string.contact_address
                    "youtube" -> titleRes = R.string.contact_youtube
                    "twitter" -> titleRes = R.string.contact_twitter
                    "line" -> titleRes = R.string.contact_line
                    "name" -> titleRes = R.string.contact_name
                    "instagram" -> titleRes = R.string.contact_instagram
                    "email" -> titleRes = R.string.contact_email
                    "phone" -> titleRes = R.string.contact_phone
                    "facebook" -> titleRes = R.string.contact_facebook
                    "website" -> titleRes = R.string.contact_website
                    else ->  {
                    }
                }

                if (titleRes > 0) {
                    // If Contexter holds no context, the title is left unset.
                    val context = Contexter.instance.context
                    context?.let {
                        binding.tvTitle.text = it.getString(titleRes)
                    }
                }

                // Example: phone code "66" and number "812345678" give "(66) 812345678"; any title
                // other than description, name, address or phone shows the URL.
                val detailStr = when(item.title) {
                    "description" -> item.detail
                    "phone" -> "(${item.phone.code}) ${item.phone.number}"
                    "name" -> item.detail
                    "address" -> item.detail
                    else -> item.url
                }

                // The detail text is set only when Contexter holds a context, although detailStr
                // itself does not use it.
                Contexter.instance.context?.let {
                    binding.tvDetail.text = detailStr
                }
            }
        }
    }
}
