/*
 * Exposes the search bar's query, name, hint and focus flag as bindable properties, with the
 * action callbacks supplied at construction. Each property delegates to createBindingHolder with
 * this observable, a numeric id and an initial value.
 */
package com.tormetor.android.stocks.ui.search.bar

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder

class SearchBarViewBinder(
    val onSearch: () -> Unit,
    var onClearClick: () -> Unit = {},
    val onQueryChange: (query: String) -> Unit
) : BaseObservable() {

    // The numbers are the data-binding field ids notified on change
    @get:Bindable
    var query: String? by createBindingHolder(this, 127, null, null)

    @get:Bindable
    var name: String? by createBindingHolder(this, 92, null, null)

    @get:Bindable
    var hint: String? by createBindingHolder(this, 73, null, null)

    // Unlike the other properties, which start as null, this one starts as true.
    @get:Bindable
    var shouldFocus: Boolean by createBindingHolder(this, 136, true, null)
}
