/*
 * Derives a term's capital from its title's first character, and an empty title makes first()
 * throw.
 */
@file:JvmName("ContentfulGlossaryTermKt")

package com.tormetor.android.stocks.contentful.data

val ContentfulGlossaryTerm.capital: Char
    get() = title.first()
