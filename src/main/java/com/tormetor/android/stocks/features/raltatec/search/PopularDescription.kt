/*
 * A list item showing styled descriptive text, keyed by its plain text.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.ui.text.AnnotatedString

data class PopularDescription(
    val text: AnnotatedString,
) : SavingsPlanSearchItem() {
    override val id = text.text
}
