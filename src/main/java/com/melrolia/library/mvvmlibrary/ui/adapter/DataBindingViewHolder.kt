/*
 * Wraps one row's binding. bind sets the item as the viewModel variable and applies it at once.
 * listen reports clicks with the position and view type read at click time.
 */
package com.melrolia.library.mvvmlibrary.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melrolia.library.mvvmlibrary.BR

class DataBindingViewHolder<T>(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root){

    fun bind(item: T){
        binding.setVariable(BR.viewModel, item)
        binding.executePendingBindings()
    }

    fun listen(event: (pos: Int, type: Int) -> Unit){
        itemView.setOnClickListener {
            event(adapterPosition, itemViewType)
        }
    }
}
