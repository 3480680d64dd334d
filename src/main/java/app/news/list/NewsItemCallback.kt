/*
 * Tells DiffUtil that entries with equal ids are the same item, and unchanged only when equals
 * also holds.
 */
package app.news.list

import androidx.recyclerview.widget.DiffUtil
import identity.Identifiable

class NewsItemCallback : DiffUtil.ItemCallback<Identifiable>() {
    override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
        oldItem == newItem
}
