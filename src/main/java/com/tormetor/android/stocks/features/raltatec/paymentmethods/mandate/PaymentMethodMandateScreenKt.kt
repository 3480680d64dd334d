/*
 * Shows a payment-method mandate as a screen: a top bar with back navigation, a scrolling list and
 * an optional confirm footer. The list holds a header with selectable IBAN text, a bordered card
 * of titled sections and a disclaimer. PaymentMethodMandateScreen puts these pieces together,
 * MandateCard stacks the MandateSection entries in one column, and ConfirmFooter turns the
 * confirming flag into a button state. The footer is added only when a confirm callback is passed.
 * The confirming State is read inside the screen, so a change to it recomposes the footer's
 * button.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TopAppBar
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
public fun ConfirmFooter(confirming: Boolean, onConfirmClick: () -> Unit) {
  // The divider sets the footer apart from the scrolling list above it.
  Divider()
  // A true flag puts the button in its progress state and false puts it back to idle, so the
  // caller drives the spinner through confirming alone.
  val state = when (confirming) {
    true -> ButtonState.PROGRESS
    false -> ButtonState.IDLE
  }
  primaryButtonWide(
      text = stringResource(R.string.investment_plan_payment_method_mandate_confirm_button),
      modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
      onClick = onConfirmClick,
      state = state,
  )
}

/**
 * With the default null onConfirmClick the screen is a read-only view with no footer.
 */
@Composable
public fun PaymentMethodMandateScreen(
  mandate: PaymentMethodMandate,
  confirming: State<Boolean>,
  onBackClick: () -> Unit,
  onConfirmClick: (() -> Unit)? = null,
) {
  Column {
    TopAppBar(
        title = { Text(text = mandate.name) },
        navigationIcon = {
          IconButton(onClick = onBackClick) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
          }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
    // The weight(1f) lets the list take whatever height the footer leaves, so the footer stays
    // below it.
    LazyColumn(modifier = Modifier.weight(1f).padding(horizontal = Dimens.spacingLarge)) {
      // Header skips the selectable line when it gets null, so the header then shows only its
      // title.
      item { Header(textToCopy = mandate.iban) }
      item {
        MandateCard {
          // Name and IBAN are joined with a newline, so they show as two lines inside one section.
          MandateSection(title = stringResource(R.string.investment_plan_payment_method_mandate_bank_account_title), value = mandate.name + "\n" + mandate.iban)
          MandateSection(title = stringResource(R.string.investment_plan_payment_method_mandate_address_title), value = mandate.address)
          MandateSection(title = stringResource(R.string.investment_plan_payment_method_mandate_date_title), value = mandate.date)
          // The payment type is always the fixed recurrent string and never comes from the
          // mandate.
          MandateSection(title = stringResource(R.string.investment_plan_payment_method_mandate_payment_type_title), value = stringResource(R.string.investment_plan_payment_method_mandate_payment_type_recurrent))
          // The recipient goes through the unbox extension on the current context to give the
          // displayed text.
          MandateSection(title = stringResource(R.string.investment_plan_payment_method_mandate_recipient_title), value = LocalContext.current.unbox(mandate.recipient))
        }
        // The spacer and disclaimer sit in the same list item as the card, so all three scroll as
        // one block.
        Spacer(Modifier.height(Dimens.spacingMedium))
        Disclaimer()
      }
    }
    // The footer sits in the outer Column below the weighted list, so it stays fixed while the
    // list scrolls.
    if (onConfirmClick != null) {
      ConfirmFooter(confirming = confirming.value, onConfirmClick = onConfirmClick)
    }
  }
}

@Composable
public fun Disclaimer(modifier: Modifier = Modifier) {
  Text(
      text = stringResource(R.string.investment_plan_payment_method_mandate_disclaimer),
      modifier = modifier,
      color = MaterialTheme.colors.getSurfaceColor(),
      style = regularTextStyle(14, 0, 0L, 6),
  )
}

@Composable
public fun Header(textToCopy: String?, modifier: Modifier = Modifier) {
  Column(modifier = modifier) {
    Text(
        text = stringResource(R.string.investment_plan_payment_method_mandate_header_title),
        style = boldTextStyle(20, 0, 0L, 6),
    )
    // When textToCopy is null the header shows only the title and the trailing spacer.
    if (textToCopy != null) {
      // SelectionContainer lets the user select and copy the text.
      SelectionContainer {
        Text(textToCopy)
      }
    }
    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
  }
}

@Composable
public fun MandateCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
  // fillMaxWidth is chained after the caller's modifier, so the card always spans the width it is
  // given.
  Card(
      modifier = modifier.fillMaxWidth(),
      shape = RoundedCornerShape(Dimens.spacingSmall),
      backgroundColor = MaterialTheme.colors.getDisabledColor(),
      border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor()),
  ) {
    // Passing content to a Column gives the sections ColumnScope and stacks them vertically.
    Column(content = content)
  }
}

@Composable
public fun MandateSection(title: String, value: String, modifier: Modifier = Modifier) {
  // The padding is added after the caller's modifier, so each section keeps a small inner gap
  // around both texts.
  Column(modifier = modifier.padding(Dimens.spacingSmall)) {
    Text(
        text = title,
        style = boldTextStyle(16, 0, 0L, 6),
    )
    Spacer(modifier = Modifier.height(Dimens.spacingExtraSmall))
    Text(
        text = value,
        color = MaterialTheme.colors.getSurfaceColor(),
        style = regularTextStyle(14, 0, 0L, 6),
    )
  }
}
