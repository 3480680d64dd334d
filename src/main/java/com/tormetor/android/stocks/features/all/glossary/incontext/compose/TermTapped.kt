/*
 * Event carrying the glossary term that was tapped, as a GlossaryComposeBase subtype.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

internal data class TermTapped(
    val term: GlossaryTerm
): GlossaryComposeBase()
