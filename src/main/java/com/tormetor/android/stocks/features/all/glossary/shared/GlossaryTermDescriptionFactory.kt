/*
 * Works as a function from Context to view that builds nothing and returns a view given at
 * construction.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import android.content.Context
import com.google.android.material.textview.MaterialTextView

private class GlossaryTermDescriptionFactory(
    private val customTextView: MaterialTextView
) : (Context) -> MaterialTextView {

    override fun invoke(context: Context): MaterialTextView {
        // The context is unused, so every call returns this one instance.
        return customTextView
    }
}
