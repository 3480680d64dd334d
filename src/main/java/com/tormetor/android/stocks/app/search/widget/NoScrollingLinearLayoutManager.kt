/*
 * A vertical, top-to-bottom linear layout manager that reports it can never scroll vertically.
 */
package com.tormetor.android.stocks.app.search.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class NoScrollingLinearLayoutManager(
    context: Context
) :
    LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean = false
}
