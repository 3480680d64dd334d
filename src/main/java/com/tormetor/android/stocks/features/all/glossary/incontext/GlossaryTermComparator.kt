package com.tormetor.android.stocks.features.all.glossary.incontext

/** Orders glossary terms alphabetically by title, whatever their case. */
class GlossaryTermComparator : Comparator<GlossaryTerm> {
    override fun compare(first: GlossaryTerm, second: GlossaryTerm): Int =
        first.title.compareTo(second.title, ignoreCase = true)
}
