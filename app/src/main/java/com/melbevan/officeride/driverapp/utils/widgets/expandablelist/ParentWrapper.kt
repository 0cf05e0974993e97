package com.melbevan.officeride.driverapp.utils.widgets.expandablelist

/**
 * Wraps the instance of a [ParentListItem] to account for its state when being used by the
 * [ExpandableRecyclerAdapter].
 */
class ParentWrapper
/**
 * Constructor for a parent.
 *
 * @param parentListItem an implementation of a [ParentListItem]
 */
(var parentListItem: ParentListItem?) {
    // Runtime state kept apart from the item's initial flag. It starts false and is set by the
    // list builder.
    var isExpanded: Boolean = false

    // Throws if parentListItem has been set to null, as does childItemList.
    val isInitiallyExpanded: Boolean
        get() = parentListItem!!.isInitiallyExpanded()

    val childItemList: List<Any>
        get() = parentListItem!!.getChildItemList()
}
