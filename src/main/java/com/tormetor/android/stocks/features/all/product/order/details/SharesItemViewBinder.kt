/*
 * Holds a shares row's bindable state; each property change notifies its binding field so the
 * layout refreshes.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import androidx.databinding.BaseObservable
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder
import com.tormetor.android.stocks.features.all.order.input.createIndexedHolder

internal class SharesItemViewBinder(
    val onArrowClick: () -> Unit,
) : BaseObservable() {

    // The numbers are the generated binding field ids notified on change
    var label: String? by createIndexedHolder(86)
    var value: String? by createIndexedHolder(178)
    /**
     * The arrow starts hidden until bindItem sets it.
     */
    var showArrow: Boolean by createBindingHolder(138, false, null)
}
