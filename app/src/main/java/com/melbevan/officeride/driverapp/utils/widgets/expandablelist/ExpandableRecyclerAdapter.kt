package com.melbevan.officeride.driverapp.utils.widgets.expandablelist

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter for a list of parent rows, each followed by its child rows while it is
 * expanded. The rows are kept as one flat list: a [ParentWrapper] for each parent, followed by
 * the parent's child objects when it is expanded, e.g. [A, a1, a2, B] for A expanded and B
 * collapsed. Parents start expanded or collapsed as [ParentListItem.isInitiallyExpanded] says.
 *
 * @param parentItemList The parent items, in display order
 */
abstract class ExpandableRecyclerAdapter<PVH : ParentViewHolder, CVH : ChildViewHolder>(
    protected val parentItemList: List<ParentListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ParentViewHolder.ParentListItemExpandCollapseListener {

    /**
     * The flat list of parent wrappers and the children of expanded parents.
     */
    protected val itemList: MutableList<Any> =
        ExpandableRecyclerAdapterHelper.generateParentChildItemList(parentItemList).toMutableList()

    abstract fun onCreateParentViewHolder(parentViewGroup: ViewGroup): PVH

    abstract fun onCreateChildViewHolder(childViewGroup: ViewGroup): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, position: Int, parentListItem: ParentListItem?)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, position: Int, childListItem: Any?)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PARENT) {
            val parentViewHolder = onCreateParentViewHolder(viewGroup)
            parentViewHolder.parentListItemExpandCollapseListener = this
            parentViewHolder.setMainItemClickToExpand()
            parentViewHolder
        } else {
            onCreateChildViewHolder(viewGroup)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getListItem(position)
        if (listItem is ParentWrapper) {
            val parentViewHolder = holder as PVH
            // A recycled holder takes over the state of the parent it now shows.
            parentViewHolder.setExpanded(listItem.isExpanded)
            onBindParentViewHolder(parentViewHolder, position, listItem.parentListItem)
        } else {
            onBindChildViewHolder(holder as CVH, position, listItem)
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int =
        if (getListItem(position) is ParentWrapper) TYPE_PARENT else TYPE_CHILD

    protected fun getListItem(position: Int): Any? =
        if (position >= 0 && position < itemList.size) itemList[position] else null

    override fun onParentListItemExpanded(position: Int) {
        val parentWrapper = getListItem(position) as? ParentWrapper ?: return
        if (parentWrapper.isExpanded) return
        parentWrapper.isExpanded = true
        val childItemList = parentWrapper.childItemList
        itemList.addAll(position + 1, childItemList)
        notifyItemRangeInserted(position + 1, childItemList.size)
    }

    override fun onParentListItemCollapsed(position: Int) {
        val parentWrapper = getListItem(position) as? ParentWrapper ?: return
        if (!parentWrapper.isExpanded) return
        parentWrapper.isExpanded = false
        // The children follow their parent directly, so they are the next rows up to the next
        // parent.
        var childCount = 0
        while (position + 1 < itemList.size && itemList[position + 1] !is ParentWrapper) {
            itemList.removeAt(position + 1)
            childCount++
        }
        notifyItemRangeRemoved(position + 1, childCount)
    }

    companion object {
        private const val TYPE_PARENT = 0
        private const val TYPE_CHILD = 1
    }
}
