/*
 * Review action carrying a glossary slug, which defaults to belgium-tax.
 */
package com.tormetor.android.stocks.features.all.order.review

data class ShowGlossary(
    val slug: String = "belgium-tax",
) : ReviewActionBase()
