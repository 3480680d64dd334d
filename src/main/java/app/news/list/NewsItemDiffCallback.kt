/*
 * Compares two possibly null lists for DiffUtil.calculateDiff: a null list counts as empty, items
 * match by id and stay unchanged only when equal.
 */
package app.news.list

import androidx.recyclerview.widget.DiffUtil
import identity.Identifiable

class NewsItemDiffCallback(
    val oldItems: List<Identifiable>?, val newItems: List<Identifiable>?
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newItems?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil only asks for positions below the reported sizes, so with a null list it asks
        // nothing.
        val oldItemId = oldItems?.get(oldItemPosition)?.id
        val newItemId = newItems?.get(newItemPosition)?.id
        return oldItemId == newItemId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems?.get(oldItemPosition)
        val newItem = newItems?.get(newItemPosition)
        return oldItem == newItem
    }
}
