/*
 * Writes the stored text into whichever MaterialTextView it is invoked with.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import com.google.android.material.textview.MaterialTextView

private class GlossaryTermDescriptionUpdate(
    private val text: CharSequence?
) : (MaterialTextView) -> Unit {

    override fun invoke(customTextView: MaterialTextView) {
        // A null text becomes an empty string, which clears any earlier text.
        customTextView.text = text ?: ""
    }
}
