/*
 * Lays out the date-of-birth form: a centered, scrollable column holding a title, a read-only
 * field showing the typed date and a wide next button. The caller owns the text, the error and the
 * button state; this code only renders them and forwards the button click to submitDate. A null
 * errorMessage marks the field valid, otherwise the resource id is turned into the shown error
 * text.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
internal fun DateBirthScreenContent(
    scrollState: ScrollState,
    errorMessage: Int?,
    value: String,
    submitDate: () -> Unit,
    buttonEnabled: Boolean,
) {
        // Padding comes before verticalScroll, so the padding stays fixed while the content inside
        // it scrolls with scrollState.
        val screenScroll = Modifier
            .fillMaxSize()
            .padding(
                Dimens.screenPadding
            )
            .verticalScroll(scrollState)
        Column(
            modifier = screenScroll,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title with a gigaXl gap below it, centered like the column.
            Text(
                text = stringResource(R.string.onboarding_personal_information_date_of_birth_title),
                modifier = Modifier.padding(
                    bottom = Dimens.gigaXl
                ),
                style = boldTextStyle(24, 0, 0L, 6),
                textAlign = TextAlign.Center,
            )

            // The field is valid exactly when errorMessage is null; the error string is looked up
            // only when an id is present, so no resource is read in the valid state.
            ErrorEditText(
                value = value,
                isValid = errorMessage == null,
                errorMessage = errorMessage?.let { message ->
                    stringResource(message)
                },
                textStyle = regularTextStyle(18, 0, 0L, 6),
                // The text is entered through the number pad
                readOnly = true,
                tag = "date_birth_input_text",
            )

            // The button row fills the width and is padded vertically by xxl, keeping the button
            // apart from the field.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = Dimens.xxl,
                    ),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {
               // Clicks go straight to submitDate; while buttonEnabled is false the button is
               // passed as disabled.
               primaryButtonWide(
                    text = stringResource(R.string.market_order_button_next),
                    onClick = submitDate,
                    isEnabled = buttonEnabled
                )
            }
        }
    }
