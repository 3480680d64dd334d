/*
 * A glossary list item holding one callback; the view model's footer posts an event.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

data class Footer(val action: () -> Unit) : GlossaryItem
