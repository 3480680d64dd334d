/*
 * Renders one entry of the deposit landing list, picking a layout by the runtime subtype of the
 * DepositItem it receives. DepositItem works out a title, an icon painter and a subtitle for each
 * subtype, drawn from resources, a remote logo loaded through Coil, or text unboxed with the
 * current Context. It hands them to DepositOptionItem, which draws the shared tappable row; promo
 * tiles go to PromotionalItem instead. Every tap passes the original DepositItem back through
 * onDepositOptionClicked, so the caller decides what happens by the item's type.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethod
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodType
import com.tormetor.android.stocks.common.domain.model.deposit.PromoTileItem
import com.tormetor.android.stocks.common.domain.model.deposit.ReminderItem
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBankMethod
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.newbadge.NewBadge
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
fun DepositItem(
	depositItem: DepositItem,
	onDepositOptionClicked: (DepositItem) -> Unit = {}
) {
	when (depositItem) {
		is DepositMethod -> {
			// The three lookups below are each an exhaustive when over this enum, used as an
			// expression, so adding a DepositMethodType fails to compile until all three map it.
			val depositMethod = depositItem.depositMethodItem.type
			val title = stringResource(
				id = when (depositMethod) {
					DepositMethodType.TIKKIE -> R.string.onboarding_deposit_landing_button_tikkie
					DepositMethodType.BANK_TRANSFER -> R.string.onboarding_deposit_landing_button_bank_transfer
					DepositMethodType.SAFECONNECT_YAPILY -> R.string.deposit_landing_button_yapily
					DepositMethodType.UNKNOWN,
					DepositMethodType.SAFECONNECT_YAPILY_BANK_DIRECT -> 0
				}
			)

			val drawable = painterResource(
				when (depositMethod) {
					DepositMethodType.TIKKIE -> R.drawable.ic_tikkie
					DepositMethodType.BANK_TRANSFER -> R.drawable.ic_banktransfer
					DepositMethodType.SAFECONNECT_YAPILY -> R.drawable.ic_tikkie
					DepositMethodType.UNKNOWN,
					DepositMethodType.SAFECONNECT_YAPILY_BANK_DIRECT -> 0
				}
			)

			val subtitle = stringResource(
				id = when (depositMethod) {
					DepositMethodType.TIKKIE -> R.string.onboarding_deposit_landing_button_tikkie_subtitle
					// Only an exact "DE" country of residence picks the German subtitle; any other
					// value, including a lowercase code, gets the generic one.
					DepositMethodType.BANK_TRANSFER -> if (depositItem.countryOfResidence == "DE") {
						R.string.onboarding_deposit_landing_button_bank_transfer_de_subtitle
					} else {
						R.string.onboarding_deposit_landing_button_bank_transfer_subtitle
					}
					DepositMethodType.SAFECONNECT_YAPILY -> R.string.deposit_landing_button_yapily_subtitle
					DepositMethodType.UNKNOWN,
					DepositMethodType.SAFECONNECT_YAPILY_BANK_DIRECT -> 0
				}
			)
			DepositOptionItem(
				title = title,
				onClick = onDepositOptionClicked,
				depositItem = depositItem,
				icon = drawable,
				subtitle = subtitle
			)
		}
		is ReminderItem -> {
			// Reminder items carry their own title and icon resource ids, and their subtitle is
			// resolved through unbox with the current Context.
			DepositOptionItem(
				title = stringResource(depositItem.title),
				onClick = onDepositOptionClicked,
				depositItem = depositItem,
				icon = painterResource(depositItem.icon),
				subtitle = LocalContext.current.unbox(depositItem.subtitle)
			)
		}
		is YapilyBankMethod -> {
			// The 24 dp target is converted to whole pixels for the current density, e.g. 24 dp at
			// density 2.75 gives 66 px, and Coil is asked to load the bank logo at that size.
			val radiusPx = LocalDensity.current.run { 24.dp.toPx().toInt() }
			val icon = rememberAsyncImagePainter(
				ImageRequest.Builder(LocalContext.current).data(depositItem.configuration.bank.logoUrl).size(radiusPx).build()
			)
			DepositOptionItem(
				title = depositItem.configuration.bank.name,
				onClick = onDepositOptionClicked,
				depositItem = depositItem,
				icon = icon,
				subtitle = LocalContext.current.unbox(depositItem.subtitle)
			)
		}
		is PromoTileItem -> {
			// Promo tiles skip the shared row layout and get their own vertical spacing, but the
			// tap is still reported with the promo item itself.
			PromotionalItem(
				modifier = Modifier.padding(vertical = Dimens.spacingMedium),
				promotionalTile = depositItem.tile,
				onPromoItemClick = {
					onDepositOptionClicked.invoke(depositItem)
				}
			)
		}
	}
}

/**
 * Draws one tappable row with an icon, a title with an optional New badge, a subtitle and a
 * trailing arrow, followed by a divider. onClick receives depositItem unchanged, and depositItem
 * also decides whether the badge shows.
 */
@Composable
fun DepositOptionItem(
	title: String,
	onClick: (DepositItem) -> Unit,
	depositItem: DepositItem,
	icon: Painter,
	subtitle: String
) {
	// The test tag is the visible title, so items that share a title also share a tag.
	Column(modifier = Modifier.testTag(title)) {
		// Clickable comes before padding, so the whole padded row is the touch target; the divider
		// sits outside the row and does not react to taps.
		Row(
			modifier = Modifier
				.clickable { onClick(depositItem) }
				.fillMaxWidth()
				.padding(vertical = Dimens.spacingMedium)
		) {
			Image(
				painter = icon,
				contentDescription = null,
				modifier = Modifier
					.align(Alignment.CenterVertically)
					.padding(end = Dimens.spacingLarge)
			)
			// Weight 1 lets the text column fill the width left between the icon and the arrow,
			// which keeps the arrow at the end of the row.
			Column(Modifier.weight(1f)) {
				Row(verticalAlignment = Alignment.CenterVertically) {
					Text(title, style = regularTextStyle(16, 0, 0L, 6))
					// Only DepositMethod items with isNew set show the badge; any other subtype
					// never does.
					if (depositItem is DepositMethod && depositItem.isNew) {
						NewBadge(
							R.string.new_feature_badge_text,
							Modifier.padding(horizontal = Dimens.spacingSmall)
						)
					}
				}
				Text(
					subtitle,
					style = regularTextStyle(12, 0, 0L, 6),
					color = MaterialTheme.colors.getSecondaryTextColor()
				)
			}
			Image(
				painter = painterResource(R.drawable.ic_prop_arrow),
				contentDescription = null,
				modifier = Modifier.align(Alignment.CenterVertically)
			)
		}
		Divider()
	}
}
