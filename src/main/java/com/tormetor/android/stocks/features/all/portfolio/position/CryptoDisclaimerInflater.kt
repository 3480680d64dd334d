/*
 * Inflates a CryptoDisclaimerBinding with the supplied inflater, using parent only to size the new
 * view.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CryptoDisclaimerBinding

object CryptoDisclaimerInflater : (LayoutInflater, ViewGroup) -> CryptoDisclaimerBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CryptoDisclaimerBinding {
        // Because attachToRoot is false, the root view comes back detached, and the caller must
        // add it to a parent.
        return CryptoDisclaimerBinding.inflate(layoutInflater, parent, false)
    }

}
