/*
 * Maps each caret direction to a rotation in degrees and an accessibility string. Left and Down
 * use the close description, while Right and Up use the open one.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import com.tormetor.android.stocks.R

enum class GlossaryCardCaretDirection(val degrees: Float, val contentDescription: Int) {
    Left(degrees = 90.0f, contentDescription = R.string.glossary_accessibility_close),
    Right(degrees = 270.0f, contentDescription = R.string.glossary_accessibility_open),
    Up(degrees = 180f, contentDescription = R.string.glossary_accessibility_open),
    Down(degrees = 0f, contentDescription = R.string.glossary_accessibility_close),
}
