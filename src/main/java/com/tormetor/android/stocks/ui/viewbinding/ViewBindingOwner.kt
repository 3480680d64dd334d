package com.tormetor.android.stocks.ui.viewbinding

/**
 * A fragment whose view binding is held by a [FragmentViewBindingDelegate]; it is told when the
 * binding of a destroyed view is dropped.
 */
interface ViewBindingOwner {
    fun onViewBindingDestroyed()
}
