/*
 * Binds paged YouTube playlist items into one row layout through data binding. The paging base
 * class diffs each submitted list with DiffCallback: rows match by id and count as unchanged when
 * the items are equal, so only changed rows are rebound. Each bind pushes the item and, unless it
 * is empty, a text color string into the row binding.
 */
package app.talrivik.ui.app.action.youtube.playlist

import androidx.recyclerview.widget.DiffUtil

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.models.youtube.item.YoutubeItemModel

import com.melrolia.library.mvvmlibrary.ui.adapter.DataBindingPagedAdapter
import com.melrolia.library.mvvmlibrary.ui.adapter.DataBindingViewHolder

class ActionYTPlaylistAdapter :
    DataBindingPagedAdapter<YoutubeItemModel>(DiffCallback) {

    var textColor = "#000000"

    override fun onBindViewHolder(holder: DataBindingViewHolder<YoutubeItemModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        getItem(position)?.let {
            holder.binding.setVariable(BR.data, it)
            // An empty textColor skips the color variable, so the row keeps whatever color its
            // layout sets by default.
            if (textColor.isNotEmpty()) holder.binding.setVariable(BR.color, textColor)
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Every position returns the same layout id, so all rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_action_yt_playlist_view_list
    }

    companion object {

        private val DiffCallback = object : DiffUtil.ItemCallback<YoutubeItemModel>() {
            override fun areItemsTheSame(oldItem: YoutubeItemModel, newItem: YoutubeItemModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: YoutubeItemModel, newItem: YoutubeItemModel): Boolean {
                return oldItem == newItem
            }
        }

    }
}
