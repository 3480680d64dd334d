/*
 * Key mapping that returns the index itself, so index 7 has key 7.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

internal object IndexKey : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it
    }
}
