/*
 * Shows a list of ActionLinkModel entries in a RecyclerView, inflating
 * item_action_present_view_list through data binding for each row and setting the row's model as
 * the layout's data variable. Rows are read from the list passed to the constructor, and each
 * bound row reports its position and model to onItemClickListener when one is set.
 */
package app.talrivik.ui.app.action.present

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.models.action.ActionLinkModel

class ActionPresentAdapter(
    var data: ArrayList<ActionLinkModel>
) : ListAdapter<ActionLinkModel, RecyclerView.ViewHolder>(DIFF_COMPARATOR) {

    var onItemClickListener: ((position: Int,item: ActionLinkModel) -> Unit)? = null

    /**
     * The count comes from the constructor's data list, so rows follow that list rather than any
     * list given to submitList.
     */
    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_action_present_view_list,
            parent,
            false
        )
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            val model = data[position]

            holder.bind(model)

            // Position and model are captured when the row is bound, so the listener receives the
            // values from that bind.
            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(position,model)
            }
        }
    }

    class SectionViewHolder(
        val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionLinkModel) {
            binding.setVariable(
                BR.data,
                item
            )
        }
    }

    companion object {
        private val DIFF_COMPARATOR = object : DiffUtil.ItemCallback<ActionLinkModel>() {
            override fun areItemsTheSame(
                oldItem: ActionLinkModel,
                newItem: ActionLinkModel
            ): Boolean {
                // Two items count as the same when either their text or their link matches; for
                // example, equal text with different links is treated as one item whose contents
                // changed.
                return oldItem.text== newItem.text || oldItem.link == newItem.link
            }

            override fun areContentsTheSame(
                oldItem: ActionLinkModel,
                newItem: ActionLinkModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
