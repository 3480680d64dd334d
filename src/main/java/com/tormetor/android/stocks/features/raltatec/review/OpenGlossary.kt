/*
 * A SavingsPlanReviewBase subtype naming a glossary slug, with a fixed default.
 */
package com.tormetor.android.stocks.features.raltatec.review

data class OpenGlossary(val slug: String = "belgium-tax-savings-plan") : SavingsPlanReviewBase()
