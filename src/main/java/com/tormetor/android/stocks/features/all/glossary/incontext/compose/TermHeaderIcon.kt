/*
 * Shows the filled back-arrow icon, passing the given content description, which may be null, to
 * Icon unchanged.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
private fun termHeaderIcon(contentDescription: String?) {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = contentDescription
    )
}
