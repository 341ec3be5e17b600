/*
 * Shows a list of YoutubeModel entries, one row each, and reports row taps to a callback set by
 * the owner. Rows come from the mutable data list: the owner fills it and notifies the adapter,
 * and the item count and binding both index that list. A row's title is bindTitle unless the
 * youtubeTitle map has a non-empty entry for the playlist id of the entry's first item. textColor
 * is read only when a holder is created, so it must be set before rows are laid out.
 */
package app.talrivik.ui.app.action.youtube

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.ItemActionYoutubeViewListBinding
import app.talrivik.models.youtube.YoutubeModel

class ActionYoutubeAdapter : ListAdapter<YoutubeModel, RecyclerView.ViewHolder>(DIFF_COMPARATOR) {

    var onItemClickListener: ((Int, YoutubeModel) -> Unit)? = null
    var youtubeTitle: HashMap<String, String>? = null
    var data = arrayListOf<YoutubeModel>()
    var textColor = ""

    companion object {
        /**
         * Two entries count as the same item when their etags match, and their contents match when
         * the models are equal.
         */
        private val DIFF_COMPARATOR = (object : DiffUtil.ItemCallback<YoutubeModel>() {
            override fun areItemsTheSame(oldItem: YoutubeModel, newItem: YoutubeModel): Boolean {
                return (oldItem.etag == newItem.etag)
            }

            override fun areContentsTheSame(oldItem: YoutubeModel, newItem: YoutubeModel): Boolean {
                return (oldItem == newItem)
            }
        })
    }

    /**
     * The count comes from data, not from the list held by ListAdapter.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_action_youtube_view_list, parent, false)
        // Each holder keeps the color it was created with, so a later change to textColor reaches
        // only new holders.
        return SectionViewHolder(textColor, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            val item = data[position]
            var youtubeTitle = item.bindTitle
            // For example, with the map holding "PL1" to "Talks" and a first item whose playlistId
            // is "PL1", the row shows "Talks". A missing key, an empty value or an entry with no
            // items keeps bindTitle.
            if (this.youtubeTitle != null && item.items.isNotEmpty()) {
                val title = this.youtubeTitle!![item.items[0].snippet.playlistId]
                if (title != null && title.isNotEmpty()) {
                    youtubeTitle = title
                }
            }

            holder.bind(item, youtubeTitle)

            // The callback gets the position the row was bound at, together with that row's entry.
            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(position, item)
            }
        }
    }

    class SectionViewHolder(
            val colorText: String,
            val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: YoutubeModel, title: String) {
            binding.setVariable(BR.data, item)
            // When colorText is empty, the layout's color variable is left unset.
            if (colorText.isNotEmpty()) {
                binding.setVariable(BR.color, colorText)
            }
            // The title is written straight to the view after the binding variables are set, and
            // only when the binding is this layout's generated type.
            if (binding is ItemActionYoutubeViewListBinding) {
                binding.tvTitle.text = title
            }
        }
    }
}
