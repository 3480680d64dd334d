/*
 * Holds one menu row; construction looks up the row's text view and throws if the layout lacks it.
 */
package ui.menu

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tormetor.android.stocks.R

public class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        val textView: TextView = itemView.findViewById(
            R.id.text
        )
    }
}
