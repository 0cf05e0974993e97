package com.melbevan.officeride.driverapp.utils.widgets.expandablelist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Marker base class: the adapter can tell child rows from parent rows by this type.
 */
open class ChildViewHolder
/**
 * Constructor for a child [view holder][RecyclerView.ViewHolder].
 *
 * @param itemView The child view itemView
 */
(itemView: View) : RecyclerView.ViewHolder(itemView)
