/*
 * A shared single-argument action that accepts a glossary term and does nothing with it.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm

@Suppress("ClassName")
private object TermsListTermSelectedDefaultLambda : Function1<ContentfulGlossaryTerm, Unit> {

    override fun invoke(it: ContentfulGlossaryTerm) {}
}
