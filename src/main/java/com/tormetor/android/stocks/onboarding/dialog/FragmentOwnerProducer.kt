/*
 * Function object that always returns the fragment it was built with.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.fragment.app.Fragment

class FragmentOwnerProducer<F : Fragment>(private val fragment: F) : () -> F {
    override fun invoke(): F = fragment
}
