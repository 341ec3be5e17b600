/*
 * Shows a vertical list of ContentDataModel items, each inflated from item_theme_4_view_list and
 * bound through the data-binding variable BR.data. The item count and each bound item are read
 * from the data list passed to the constructor. Row taps, and the first time a row is shown, are
 * passed out through the two nullable callbacks, which the owner sets after construction.
 */
package app.talrivik.ui.app.theme4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.talrivik.BR
import app.talrivik.R
import app.talrivik.models.application.content.ContentDataModel

class AppTheme4Adapter(data: ArrayList<ContentDataModel>) :
    ListAdapter<ContentDataModel, RecyclerView.ViewHolder>(DIFF_COMPARATOR) {

    var onItemClickListener: ((Int, ContentDataModel) -> Unit)? = null

    var onItemViewListener: ((Int, ContentDataModel) -> Unit)? = null

    val data: ArrayList<ContentDataModel>

    /**
     * Highest position already reported to onItemViewListener; -1 means no position has been
     * reported yet.
     */
    var lastIndex: Int = -1

    init {
        this.data = data
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_theme_4_view_list,
            parent,
            false
        )
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            val item = data[position]
            holder.bind(item)
            // The lambda captures the position and item of this bind, so a recycled view gets a
            // fresh listener on each bind.
            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(position, item)
            }
            // report each position only the first time it is shown
            if (position > lastIndex) {
                onItemViewListener?.invoke(position, item)
                lastIndex = position
            }
        }
    }

    class SectionViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentDataModel) {
            binding.setVariable(BR.data, item)
        }
    }

    companion object {
        private val DIFF_COMPARATOR = object : DiffUtil.ItemCallback<ContentDataModel>() {

            override fun areItemsTheSame(oldItem: ContentDataModel, newItem: ContentDataModel) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ContentDataModel, newItem: ContentDataModel) =
                oldItem.key == newItem.key
        }
    }
}
