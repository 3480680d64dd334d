/*
 * Shows one category of thematic plans as a scrollable list, with a header followed by one card
 * per plan; tapping a card starts an asset list activity for that plan's slug. The view model
 * supplies the category as observable state, with null until one is present, and an errors flow;
 * each error opens a retry alert that can call fetch again. The screen is also Parcelable: it
 * writes the category and then the id, and the companion creator reads them back in that same
 * order.
 */
package com.tormetor.android.stocks.features.raltatec.explore.category.details

import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlansCategory
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.raltatec.explore.category.PlansCategoryHeader
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import kotlinx.coroutines.flow.collectLatest

/**
 * The two public constructors each set one of category and categoryId and leave the other null,
 * while the internal primary constructor also lets the creator restore whatever pair was
 * parcelled.
 */
internal class PlansCategoryDetailsScreen internal constructor(
    val category: ThematicPlansCategory?,
    val categoryId: String?,
) : UniqueScreen(), Parcelable {

    constructor(category: ThematicPlansCategory) : this(category = category, categoryId = null)
    constructor(categoryId: String) : this(category = null, categoryId = categoryId)

    @Composable
    override fun Content() {
        val viewModel = getViewModel<PlansCategoryDetailsViewModel>()

        // The cast throws if the screen is hosted in any other context, and the error alert below
        // needs this activity type.
        val activity = LocalContext.current as StocksBaseActivity
        val navigator = LocalNavigator.currentOrThrow

        // Keyed on Unit, so collection starts once when the screen enters composition and is
        // cancelled when it leaves; with collectLatest, a new error cancels the handling of the
        // previous one if that is still suspended.
        LaunchedEffect(Unit) {
            viewModel.errors.collectLatest {
                // The emitted error's own content is ignored, so every failure shows the same
                // generic message with a retry action.
                val alert = activity.showErrorAlert(
                    UserPresentableException(activity.getString(R.string.generic_failure_reason)),
                    AlertStyle.Retry,
                )
                // Only the action result triggers a refetch; any other result just dismisses the
                // alert.
                if (alert == AlertResult.ACTION) {
                    viewModel.fetch()
                }
            }
        }

        NavigationIconTopAppBar(navigationIcon = {
            TopAppBarIcon(onIconClick = { navigator.pop() }, iconId = R.drawable.ic_back_arrow)
        }) { padding ->
            val category by viewModel.category.collectAsState()
            // requireNotNull is needed because a delegated property cannot be smart-cast after the
            // null check.
            if (category != null) {
                Plans(
                    modifier = Modifier.padding(padding),
                    category = requireNotNull(category),
                    onPlanClick = { plan ->
                        activity.startActivity(AssetListActivity.createIntent(activity, plan.planSlug))
                    },
                )
            } else {
                // The loader is centred explicitly, so the box's TopStart alignment does not
                // affect where it appears.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    LoadingBar(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }

    @Composable
    private fun Plans(category: ThematicPlansCategory, onPlanClick: (ThematicPlan) -> Unit, modifier: Modifier = Modifier) {
        LazyColumn(modifier = modifier, contentPadding = PaddingValues(horizontal = Dimens.spacingLarge)) {
            item {
                PlansCategoryHeader(title = category.title, subtitle = category.subtitle)
            }
            // planSlug is the item key, so item state follows a plan across list changes; the lazy
            // list throws if two plans in a category share a slug.
            items(items = category.plans, key = { it.planSlug }) { savingsPlan ->
                Plan(
                    modifier = Modifier.padding(bottom = Dimens.spacingSmall),
                    plan = savingsPlan,
                    onClick = { onPlanClick(savingsPlan) },
                )
            }
        }
    }

    /**
     * Card's onClick overload is experimental in Material, hence the opt-in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun Plan(plan: ThematicPlan, onClick: () -> Unit, modifier: Modifier = Modifier) {
        androidx.compose.material.Card(
            modifier = modifier,
            onClick = onClick,
            shape = RoundedCornerShape(Dimens.cornerRadius),
            backgroundColor = MaterialTheme.colors.getDisabledColor(),
            border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor()),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(Dimens.spacingSmall)) {
                // Weight 1f gives the name all remaining width, which keeps the arrow icon at the
                // end of the row.
                Text(
                    text = plan.name,
                    modifier = Modifier.weight(weight = 1f),
                    style = com.tormetor.android.stocks.ui.theme.boldTextStyle(16, 0, 0L, 6),
                )
                // No content description is given because the whole card carries the click.
                Icon(painter = painterResource(id = R.drawable.ic_prop_arrow), contentDescription = null)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here is the parcel's contract: createFromParcel must read the category first
     * and the id second.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(category, flags)
        out.writeString(categoryId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlansCategoryDetailsScreen> = PlansCategoryDetailsScreenCreator
    }
}

/** Kind 27 of the shared CalendarParcelCreator: the screen's category and its id. */
internal object PlansCategoryDetailsScreenCreator : Parcelable.Creator<PlansCategoryDetailsScreen> {
    /**
     * Either value may come back null, matching what writeToParcel stored.
     */
    override fun createFromParcel(parcel: Parcel): PlansCategoryDetailsScreen = PlansCategoryDetailsScreen(
        category = parcel.readParcelable<ThematicPlansCategory>(PlansCategoryDetailsScreen::class.java.classLoader),
        categoryId = parcel.readString(),
    )

    /**
     * Slots start null and are filled by the caller.
     */
    override fun newArray(size: Int): Array<PlansCategoryDetailsScreen?> = arrayOfNulls(size)
}
