package com.melbevan.officeride.driverapp.utils.widgets.expandablelist

/**
 * An interface for each parent item in a Collapsing RecyclerView. Expandable list items
 * need a list of child items to be associated.
 */
interface ParentListItem {
    /**
     * Children are read through this list on every access, so it should keep a stable order.
     */
    fun getChildItemList(): List<Any>
    fun isInitiallyExpanded(): Boolean
}
