package com.melbevan.officeride.driverapp.utils.widgets.expandablelist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for a parent row. A tap on the row toggles it: the holder flips its expanded state,
 * calls [onExpansionToggled] with the new state and tells the [ExpandableRecyclerAdapter], which
 * inserts or removes the child rows below it.
 */
open class ParentViewHolder
/**
 * Constructor for a parent [view holder][RecyclerView.ViewHolder]; it starts collapsed.
 *
 * @param itemView The parent view itemView
 */
(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Receives the adapter position of a parent row the user expanded or collapsed.
     */
    interface ParentListItemExpandCollapseListener {
        fun onParentListItemExpanded(position: Int)
        fun onParentListItemCollapsed(position: Int)
    }

    var parentListItemExpandCollapseListener: ParentListItemExpandCollapseListener? = null

    private var expanded: Boolean = false

    fun isExpanded(): Boolean = expanded

    /**
     * Sets the state without any toggle callback; the adapter calls it on every bind with the
     * parent's current state.
     */
    open fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Called after a tap changed the state; expanded is the new state.
     */
    open fun onExpansionToggled(expanded: Boolean) {
    }

    /**
     * Makes a tap anywhere on the row toggle it.
     */
    fun setMainItemClickToExpand() {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A row that is being removed has no adapter position and is not toggled.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        if (expanded) collapseView() else expandView()
    }

    protected fun expandView() {
        setExpanded(true)
        onExpansionToggled(true)
        parentListItemExpandCollapseListener?.onParentListItemExpanded(adapterPosition)
    }

    protected fun collapseView() {
        setExpanded(false)
        onExpansionToggled(false)
        parentListItemExpandCollapseListener?.onParentListItemCollapsed(adapterPosition)
    }
}
