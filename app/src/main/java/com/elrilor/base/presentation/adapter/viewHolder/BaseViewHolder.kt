/*
 * Base RecyclerView holder that shows an item as soon as its data is assigned, and keeps the whole
 * list so that neighbouring items can be looked up; subclasses bind views in populateData.
 */
package com.elrilor.base.presentation.adapter.viewHolder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.elrilor.base.presentation.utils.CodeSnippet

abstract class BaseViewHolder<T, VB : ViewDataBinding> : RecyclerView.ViewHolder {

    var wholeList: List<T>? = null
    lateinit var viewDataBinding: VB
        protected set
    /**
     * Assigning non-null data calls populateData immediately; assigning null only clears the field
     * and leaves the views as they were.
     */
    var data: T? = null
        set(data) {
            field = data
            this.data?.let { populateData(it) }
        }
    var codeSnippet: CodeSnippet
    open var lastItemPosition: Int = 0
    open var listLength: Int = 0

    /**
     * Only this constructor sets viewDataBinding; reading it after the View constructor throws
     * UninitializedPropertyAccessException.
     */
    constructor(viewDataBinding: VB) : this(viewDataBinding.root) {
        this.viewDataBinding = viewDataBinding
    }

    constructor(itemView: View) : super(itemView) {
        codeSnippet = CodeSnippet(itemView.context)

        val data = data
        if (data is MutableList<*> && data.isNotEmpty()) {
            listLength = (data.size) - 1
        } else {
            listLength = 0
        }
    }

    /**
     * At position 3 this returns wholeList[2]; position 0 or a null wholeList gives null.
     */
    val previousItem: T?
        get() = if (adapterPosition == 0) null else wholeList?.get(adapterPosition - 1)

    abstract fun populateData(data: T)
}
