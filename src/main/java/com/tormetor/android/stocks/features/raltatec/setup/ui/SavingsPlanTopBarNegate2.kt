/*
 * Negates its Int argument, so 25 becomes -25 and 0 stays 0.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

internal object SavingsPlanTopBarNegate2 : (Int) -> Int {
    override fun invoke(it: Int) = -it
}
