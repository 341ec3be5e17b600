/*
 * Adapts a list of items into RecyclerView rows: each row is inflated from a layout resource that
 * arrives as the view type, each non-null item is written into its row's data binding, and row
 * clicks go to a single optional listener. addEventListener replaces any earlier listener.
 */
package com.melrolia.library.mvvmlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melrolia.library.mvvmlibrary.listener.interfaces.ItemClickListener

abstract class DataBindingListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>):
    ListAdapter<T, DataBindingViewHolder<T>>(diffCallback) {

    private var onClickItemEvent: ItemClickListener<T>? = null

    /**
     * The view type is used as the layout id, so getItemViewType must return one. RecyclerView
     * attaches the row itself, so it is not attached here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): DataBindingViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int) {
        val data = getItem(position)
        data?.let {
            holder.bind(it)
            // The click handler is set again on each bind, so it always refers to the item bound
            // last.
            holder.listen { pos, type ->
                dispatcherOnClickItem(pos, type, it)
            }
        }
    }

    fun addEventListener(listener: ItemClickListener<T>) {
        onClickItemEvent = listener
    }

    fun removeEventListener() {
        onClickItemEvent?.let {
            onClickItemEvent = null
        }
    }

    internal fun dispatcherOnClickItem(pos: Int, type: Int, item: T) {
        onClickItemEvent?.onItemClicked(pos, type, item)
    }
}
