/*
 * Binds paged notifications into one row layout, styles them from a color model, and reports each
 * row the first time its position is bound. DiffCallback matches rows by key and treats them as
 * unchanged when equal. lastIndex only grows, so the callback fires just for positions beyond the
 * highest already bound. For example, binding 0, 1 and 2 and then scrolling back to 1 reports
 * nothing new.
 */
package app.talrivik.ui.app.notification

import androidx.recyclerview.widget.DiffUtil

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.models.application.information.InformationColorModel
import app.talrivik.models.notification.NotificationModel

import com.melrolia.library.mvvmlibrary.ui.adapter.DataBindingPagedAdapter
import com.melrolia.library.mvvmlibrary.ui.adapter.DataBindingViewHolder

class NotificationAdapter :
    DataBindingPagedAdapter<NotificationModel>(
        DiffCallback
    ) {

    /**
     * Receives the position and item of a newly reached row; the fragment sets it.
     */
    var onItemViewListener: ((Int, NotificationModel) -> Unit)? = null

    // Highest position already reported, so each item is reported only once
    var lastIndex: Int = -1

    var color = InformationColorModel()

    override fun onBindViewHolder(holder: DataBindingViewHolder<NotificationModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        getItem(position)?.let {
            holder.binding.setVariable(BR.data, it)
            // Two fields of the same color model feed two binding variables: backgroundText for
            // the main color and secondary for the second one.
            holder.binding.setVariable(BR.color, color.backgroundText)
            holder.binding.setVariable(BR.colorSecondary, color.secondary)
            holder.binding.executePendingBindings()

            if (position > lastIndex) {
                onItemViewListener?.also { block ->
                    block(position, it)
                }
                // Updated even when no listener is set, so positions bound before the listener is
                // assigned are never reported.
                lastIndex = position
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_notification_view_list
    }

    companion object {

        private val DiffCallback = object : DiffUtil.ItemCallback<NotificationModel>() {
            override fun areItemsTheSame(oldItem: NotificationModel, newItem: NotificationModel): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(oldItem: NotificationModel, newItem: NotificationModel): Boolean {
                return oldItem == newItem
            }
        }

    }
}
