/*
 * Item click callback that receives the position and its possibly null data.
 */
package com.elrilor.base.presentation.adapter.listener

interface BaseRecyclerAdapterListener<T> {
    fun onClickItem(position: Int, data: T?)
}
