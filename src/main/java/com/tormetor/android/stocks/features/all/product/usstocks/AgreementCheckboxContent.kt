/*
 * Renders a Material checkbox whose checked color is the theme's secondary color, and passes the
 * toggle callback and enabled flag straight through to it.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
private fun AgreementCheckboxContent(
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
    enabled: Boolean,
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onChecked,
        enabled = enabled,
        colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.secondary)
    )
}
