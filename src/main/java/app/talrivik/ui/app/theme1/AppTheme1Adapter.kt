/*
 * Lists content items in a RecyclerView, binding each item to the layout's "data" variable through
 * data binding. Item count and binding read the constructor's data list directly rather than the
 * ListAdapter's submitted list. The diff callback matches rows by key and compares contents by
 * equality. Two optional callbacks report taps and first-time views. lastIndex records how far
 * down the list views have been reported.
 */
package app.talrivik.ui.app.theme1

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

import java.util.ArrayList

class AppTheme1Adapter(val data: ArrayList<ContentDataModel>) : ListAdapter<ContentDataModel, RecyclerView.ViewHolder>(
    DIFF_COMPARATOR) {

    companion object {
        private val DIFF_COMPARATOR: DiffUtil.ItemCallback<ContentDataModel> = object : DiffUtil.ItemCallback<ContentDataModel>() {

            override fun areItemsTheSame(oldItem: ContentDataModel, newItem: ContentDataModel): Boolean {
                // Rows with the same key count as the same row, even if other fields changed.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(oldItem: ContentDataModel, newItem: ContentDataModel): Boolean {
                // Uses the model's equals, so the result depends on how ContentDataModel defines
                // equality.
                return oldItem == newItem
            }
        }
    }


    var onItemClickListener: ((position: Int, item: ContentDataModel) -> Unit)? = null
    var onItemViewListener: ((position: Int, item: ContentDataModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses the same layout, so viewType is ignored and only SectionViewHolder is
        // ever created.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_theme_1_view_list, parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionViewHolder -> {
                val item = data[position]
                holder.bind(item)
                // Captures the position and item of this bind; a later rebind of the holder
                // replaces the listener.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(position, item)
                }
                // Reports a view only when the position passes the furthest already reported.
                // Binding 0 to 3 reports each one, but scrolling back so that row 1 rebinds
                // reports nothing.
                if (position > lastIndex) {
                    onItemViewListener?.invoke(position, item)
                    lastIndex = position
                }
            }
        }
    }

    /**
     * Lives as long as the adapter and is never reset, so a recycled or rebound row is reported at
     * most once.
     */
    var lastIndex: Int = -1
    class SectionViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContentDataModel) {
            binding.setVariable(BR.data, item)
        }
    }
}
