/*
 * Wraps a single Char so it can be passed as a two-argument function value that always draws
 * CapitalLetterHeader for that same letter.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composer

@Suppress("ClassName")
private class CapitalLetterHeaderLambda(
    private val letter: Char,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        CapitalLetterHeader(letter = letter)
    }
}
