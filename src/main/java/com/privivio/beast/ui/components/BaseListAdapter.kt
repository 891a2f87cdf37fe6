/*
 * Partial ListAdapter over a replaceable data list, where count, items and emptiness are read
 * straight from data and every row is enabled. It reports one view type but marks each row
 * IGNORE_ITEM_VIEW_TYPE, and leaves getView to subclasses.
 */
package com.privivio.beast.ui.components

import android.database.DataSetObserver
import android.widget.Adapter
import android.widget.ListAdapter

abstract class BaseListAdapter<E>: ListAdapter {
	companion object {
		private const val SAME_VIEW_ALL_ITEMS = 1
	}

	var data: List<E> = ArrayList()

	override fun getItem(position: Int): E = data[position]

	override fun isEnabled(position: Int) = true

	override fun getViewTypeCount() = SAME_VIEW_ALL_ITEMS

	override fun getItemViewType(position: Int) = Adapter.IGNORE_ITEM_VIEW_TYPE

	override fun isEmpty() = data.isEmpty()

	override fun hasStableIds() = true

	/**
	 * The id is the item's hashCode widened to Long, so a hash of 42 gives 42L; a null item throws
	 * at the !! instead.
	 */
	override fun getItemId(position: Int) = getItem(position)?.hashCode()?.toLong()!!

	override fun areAllItemsEnabled() = true

	/**
	 * Observers are dropped, so assigning data triggers no callbacks.
	 */
	override fun registerDataSetObserver(observer: DataSetObserver) = Unit

	override fun unregisterDataSetObserver(observer: DataSetObserver) = Unit

	override fun getCount() = data.size

}
