/*
 * Inside the block passed to holder.a, casts holder.c to CryptoDisclaimerBinding and calls j on
 * it.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import app.binding.CryptoDisclaimerBinding

object CryptoDisclaimerBinder : (sh.a) -> Unit {
    override fun invoke(holder: sh.a) {
        holder.a {
            (holder.c as CryptoDisclaimerBinding).j()
        }
    }
}
