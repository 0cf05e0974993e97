/*
 * Keeps its own mutable copy of the list it is given and binds rows by position. Each bind hands
 * the holder its item, the whole list and the last index, and resetItems swaps the copy and
 * redraws every row.
 */
package com.elrilor.base.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.elrilor.base.presentation.adapter.viewHolder.BaseViewHolder

/**
 * Holds the items and hands each holder its item and the whole list.
 */
abstract class BaseRecyclerAdapter<T, VH : BaseViewHolder<T, *>>(data: List<T>) : RecyclerView.Adapter<VH>() {

    var items: MutableList<T> = data.toMutableList()
        private set

    fun inflateDataBinding(layoutId: Int, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.wholeList = items
        holder.lastItemPosition = items.size - 1
        holder.data = items[position]
    }

    override fun getItemCount(): Int = items.size

    fun resetItems(list: List<T>?) {
        // A null list empties the adapter, and toMutableList copies, so later changes to the
        // caller's list do not reach the rows.
        items = list.orEmpty().toMutableList()
        notifyDataSetChanged()
    }
}
