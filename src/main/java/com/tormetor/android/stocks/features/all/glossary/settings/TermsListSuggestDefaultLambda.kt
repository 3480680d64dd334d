/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

@Suppress("ClassName")
private object TermsListSuggestDefaultLambda : Function0<Unit> {

    override fun invoke() {}
}
