/*
 * Key mapping that negates the index: 5 becomes -5, and 0 stays 0.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

internal object NegatedIndexKey : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }
}
