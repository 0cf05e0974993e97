package com.melbevan.officeride.driverapp.utils.widgets.expandablelist

/**
 * A helper class for [ExpandableRecyclerAdapter]
 */
object ExpandableRecyclerAdapterHelper {
    /**
     * Generates a flat list of parent wrappers followed by the children of
     * initially expanded parents.
     *
     * @param parentItemList A list of [ParentListItem] objects to
     * include in this adapter
     *
     * @return A list of parent and generic child objects
     */
    fun generateParentChildItemList(parentItemList: List<ParentListItem>): List<Any> {
        val parentChildList = ArrayList<Any>()

        var i = 0
        val parentListItemListSize = parentItemList.size
        while (i < parentListItemListSize) {
            val parentListItem = parentItemList[i]
            val parentWrapper = ParentWrapper(parentListItem)
            parentChildList.add(parentWrapper)

            // Only initially expanded parents get their children inlined. Collapsed ones
            // contribute a single row, so flat positions depend on this flag.
            if (parentWrapper.isInitiallyExpanded) {
                // Marks the wrapper expanded so its state matches the children just added.
                // Otherwise a later toggle would add them a second time.
                parentWrapper.isExpanded = true

                val parentObject = parentWrapper.childItemList
                var j = 0
                val parentObjectListSize = parentObject.size
                while (j < parentObjectListSize) {
                    val child = parentObject[j]
                    // Children follow their parent directly. With parents A(2 children, expanded)
                    // and B(collapsed), the list is [A, a1, a2, B].
                    parentChildList.add(child)
                    j++
                }
            }
            i++
        }

        return parentChildList
    }
}
