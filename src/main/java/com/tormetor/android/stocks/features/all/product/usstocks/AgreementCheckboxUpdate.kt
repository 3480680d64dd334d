/*
 * Forwards its arguments by position to AgreementCheckbox, so the parameter order here must match
 * that function's order: text, enabled, checked, callbacks, modifier.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

@Composable
private fun AgreementCheckboxUpdate(
    text: AnnotatedString,
    enabled: Boolean,
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
    onReadMore: () -> Unit,
    modifier: Modifier,
) = AgreementCheckbox(text, enabled, checked, onChecked, onReadMore, modifier)
