/*
 * Callback that receives a clicked item's position, a type code and the item.
 */
package com.melrolia.library.mvvmlibrary.listener.interfaces

interface ItemClickListener<T> {

    fun onItemClicked(position: Int, type: Int, item: T)
}
