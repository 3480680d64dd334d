/*
 * Returns the negated input, so 40 becomes -40 and -12 becomes 12.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

internal object SavingsPlanTopBarNegate1 : (Int) -> Int {
    override fun invoke(it: Int) = -it
}
