package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner of its view models.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment instance it was built with.
     */
    override fun invoke(): Fragment = fragment
}
