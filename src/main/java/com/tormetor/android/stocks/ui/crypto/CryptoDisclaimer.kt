/*
 * Shows a short, tagged crypto disclaimer that opens the full text in a dialog. CryptoDisclaimer
 * reads both string resources and hands them to CryptoDisclaimerContent. That keeps a remembered
 * flag which the label's onClick sets. While the flag holds, FullCryptoDisclaimerDialog is
 * composed, and its dismiss request or OK button clears the flag again.
 */
package com.tormetor.android.stocks.ui.crypto

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Dialog
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import localisation.localisedStringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.localisation.LocalisedClickableText
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * The short crypto disclaimer [labelResId] (with localisation tags); a tap on it opens the full
 * text [disclaimerTextResId] in a dialog.
 */
@Composable
fun CryptoDisclaimer(
    @StringRes labelResId: Int = R.string.crypto_compliance_disclaimer_tagged,
    @StringRes disclaimerTextResId: Int = R.string.crypto_compliance_disclaimer_long,
    modifier: Modifier = Modifier,
) {
    // The label is read as an AnnotatedString, which keeps its tag styling; the full disclaimer is
    // read as a plain string.
    CryptoDisclaimerContent(localisedStringResource(labelResId), stringResource(disclaimerTextResId), modifier)
}

@Composable
fun CryptoDisclaimerContent(label: AnnotatedString, disclaimerText: String, modifier: Modifier = Modifier) {
    // remember keeps the flag across recompositions; it starts false, so the dialog stays hidden
    // until the label is clicked.
    var showFull by remember { mutableStateOf(false) }
    LocalisedClickableText(label, modifier, style = regularTextStyle(12), onClick = { showFull = true })
    if (showFull) {
        // The dismiss lambda resets the flag, which removes the dialog from the composition on the
        // next recomposition.
        FullCryptoDisclaimerDialog(disclaimerText) { showFull = false }
    }
}

/** The full disclaimer in a dialog that [onDismiss] closes. */
@Composable
fun FullCryptoDisclaimerDialog(cryptoDisclaimerFullContent: String, onDismiss: () -> Unit = {}) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(Dimens.spacingMedium)) {
                Text(cryptoDisclaimerFullContent, style = regularTextStyle(14))
                // This button is aligned to the column's end and calls the same onDismiss that the
                // dialog gets for a back press or an outside tap.
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                    Text(stringResource(R.string.common_ok))
                }
            }
        }
    }
}
