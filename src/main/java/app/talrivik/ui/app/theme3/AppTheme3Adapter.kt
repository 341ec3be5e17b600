/*
 * Shows a list of ContentDataModel rows in a RecyclerView. Each row is bound through data binding
 * to the item_theme_3_view_list layout, with the model and an optional color string. Rows are read
 * from the constructor's data list, not from the ListAdapter's submitted list, so the item count
 * and the bound items follow that list. The host sets two callbacks: one for taps, and one that
 * fires when a row appears beyond the furthest position bound so far.
 */
package app.talrivik.ui.app.theme3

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

class AppTheme3Adapter(val data: ArrayList<ContentDataModel>, val color: String) : ListAdapter<ContentDataModel, RecyclerView.ViewHolder>(DIFF_COMPARATOR) {

    var onItemClickListener: ((Int, ContentDataModel) -> Unit)? = null
    var onItemViewListener: ((Int, ContentDataModel) -> Unit)? = null

    /**
     * Highest position passed to onItemViewListener so far; the starting value of -1 lets position
     * 0 report first.
     */
    var lastIndex: Int = -1


    companion object{
        private val DIFF_COMPARATOR = object : DiffUtil.ItemCallback<ContentDataModel>() {
            override fun areItemsTheSame(oldItem: ContentDataModel, newItem: ContentDataModel): Boolean = (oldItem == newItem)
            override fun areContentsTheSame(oldItem: ContentDataModel, newItem: ContentDataModel): Boolean = (oldItem.key == newItem.key)
        }
    }

    override fun getItemCount() = data.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),R.layout.item_theme_3_view_list , parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SectionViewHolder){
            val model = data[position]
            holder.bind(model,color)
            holder.itemView.setOnClickListener { onItemClickListener?.invoke(position , model) }
            // Reports only forward progress: binding positions 0, 1, 2 and then 1 again calls the
            // listener three times, not four.
            if(position > lastIndex){
                onItemViewListener?.invoke(position , model)
                lastIndex = position
            }
        }
    }

    class SectionViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item : ContentDataModel , color : String){
            binding.setVariable(BR.data, item)
            if(color.isNotEmpty()) binding.setVariable(BR.color, color)
        }
    }
}
