/*
 * Feeds a RecyclerView from a list: the item count is the size of the list, and each row view is
 * inflated from a menu-item layout.
 */
package ui.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tormetor.android.stocks.R

public class MenuAdapter(context: Context, menuItems: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holds the constructor's list itself rather than a copy, so changes to that list change
     * the item count.
     */
    private val menuItems: List<*>
    public override fun getItemCount(): Int {
        return menuItems.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves the attaching of the row to RecyclerView, which adds the row
        // itself.
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.ayp_menu_item,
            parent,
            false
        )
        return MenuItemViewHolder(itemView)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MenuItemViewHolder
        // Binding an item always ends in an exception.
        android.support.v4.media.session.a.G(menuItems[position])
        throw NullPointerException()
    }

    init {
        this.menuItems = menuItems
    }
}
