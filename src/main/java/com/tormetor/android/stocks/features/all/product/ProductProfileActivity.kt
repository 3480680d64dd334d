/*
 * Shows the product page for one security as Compose content inside a bottom-sheet navigator. The
 * companion start call puts a SecurityItem and an optional SavingsPlanAction into the intent.
 * onCreate reads both back under the same keys and passes them to ProductProfileScreen as the root
 * of a Voyager Navigator. The item is required; the action may be null.
 */
package com.tormetor.android.stocks.features.all.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.core.os.BuildCompat
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.disabledContentColor
import app.onboarding3.getParcelableExtraCompat

class ProductProfileActivity : HiltInjectingActivity(5) {

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras are read inside the content lambda, so they are read when the content
        // composes rather than up front in onCreate.
        setContent {
            BuxTheme {
                // Sheets opened from the product screen get top corners rounded by
                // Spacing.mediumSpacing and a scrim in the theme's disabled content color.
                BottomSheetNavigator(
                    content = {
                        val securityItem = requireNotNull(
                            intent.getParcelableExtraCompat("SECURITY_ITEM", SecurityItem::class.java)
                        ) {
                            "Expected SECURITY_ITEM to have non-null ${SecurityItem::class.simpleName}"
                        }
                        // Use the typed lookup where the platform supports it
                        val action = if (BuildCompat.isAtLeastT()) {
                            intent.getSerializableExtra("SAVINGS_PLAN_ACTION", SavingsPlanAction::class.java)
                        } else {
                            // On older releases the untyped value is cast with as?, so a missing
                            // extra or one of another type gives a null action instead of
                            // throwing.
                            intent.getSerializableExtra("SAVINGS_PLAN_ACTION") as? SavingsPlanAction
                        }

                        Navigator(ProductProfileScreen(
                            item = securityItem,
                            savingsPlanAction = action
                        ))
                    },
                    scrimColor = MaterialTheme.colors.disabledContentColor(),
                    sheetShape = RoundedCornerShape(topStart = Spacing.mediumSpacing, topEnd = Spacing.mediumSpacing)
                )
            }
        }
    }

    /**
     * start writes the same two keys that onCreate reads, so renaming a key means changing both
     * places.
     */
    companion object {
        /** Opens the product page of [item]; a savings-plan [action] shows the plan buttons instead of trading. */
        fun start(context: Context, item: SecurityItem, action: SavingsPlanAction? = null) = context.startActivity(
            Intent(context, ProductProfileActivity::class.java).putExtra("SECURITY_ITEM", item).putExtra("SAVINGS_PLAN_ACTION", action)
        )
    }
}
