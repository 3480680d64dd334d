/*
 * Shows the savings plan tab. The stateful entry point gets a PlansViewModel, builds a navigator
 * and starts observation. It then passes the model to a wrapper that collects the view model's
 * state and turns its actions into callbacks. The stateless screen checks the type of that state
 * to pick what to draw: a centred loader, a scrollable empty view, a guest message or a lazy list
 * of plans. Each list element is drawn by its type, and draft and existing plans share one
 * clickable row layout.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorProvider
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import image.BitmapWrapper
import image.FallbackBitmap

/**
 * Stateful Savings Plan Tab Screen
 */
@Composable
internal fun Screen.PlansTabScreen(
    onLoadError: suspend (HttpError) -> AlertResult,
    model: PlansViewModel = getViewModel(),
    listState: LazyListState = rememberLazyListState()
) {
    // The composition must be hosted directly by a StocksBaseActivity, because any other context
    // makes this cast throw.
    val host = LocalContext.current as StocksBaseActivity
    val owner = LocalLifecycleOwner.current
    // The remember call has no keys, so the navigator is built only on the first composition and
    // reused on every recomposition, even if the model or host were to change.
    val navigator = remember {
        AppNavigatorProvider.provideNavigator(
            model.navigator,
            host
        )
    }
    // Runs once while this screen stays in composition.
    LaunchedEffect(Unit) {
        // Navigation events and load errors are followed, and the plans reload each time the
        // screen is resumed.
        observePlans(owner, model, navigator, onLoadError)
    }
    // The listState is remembered by default in the signature, so the list keeps its scroll
    // position across recompositions.
    SavingsPlanTabScreen(model, listState)
}


/**
 * Draws only from the given state and callbacks, and picks a layout by the state's runtime type.
 * Any PlanState type not named here falls to the else branch and draws nothing inside the Box.
 */
@Composable
internal fun SavingsPlanTabScreen(
    state: PlanState,
    listState: LazyListState,
    onClick: () -> Unit,
    onAddClick: () -> Unit,
    onItemClick: (PlanTabItem) -> Unit
) {
    Box {
        when (state) {
            is DefaultPlanState -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The loader is shown while the state is DefaultPlanState, centred in a box that
                // fills the available space.
                LoadingBar()
            }
            is EmptyState -> Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The Column scrolls vertically, so the image, texts and button stay reachable
                // when they are taller than the screen.
                EmptyView(state = state, onClick = onClick)
            }
            is GuestPlanState -> GuestSavingsPlan(state)
            is PlansList -> Plans(listState, state, onClick = onAddClick, onItemClick = onItemClick)
            else -> {}
        }
    }
}


@Composable
internal fun SavingsPlanTabScreen(viewModel: PlansViewModel, listState: LazyListState) {
    // collectAsState subscribes to the view model's state, and each new value recomposes the
    // stateless screen below.
    val state by viewModel.state.collectAsState()
    // The empty-state button and the add button both start a new plan; clicking a plan opens it.
    SavingsPlanTabScreen(
        state = state,
        listState = listState,
        onClick = viewModel::navigateToCreateNewPlan,
        onAddClick = viewModel::navigateToCreateNewPlan,
        onItemClick = viewModel::onPlanClick
    )
}

/**
 * Emits one row per element of plans.plans, in list order. Draft and existing plans report clicks
 * through onItemClick with the clicked item. The add element calls onClick, and its label comes
 * from plans.buttonText rather than from the element itself.
 */
@Composable
internal fun Plans(
    listState: LazyListState,
    plans: PlansList,
    onClick: () -> Unit,
    onItemClick: (PlanTabItem) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // No key lambda is given, so rows are identified by position; inserting a plan at the top
        // shifts any row state to the following items.
        items(plans.plans) { plan ->
            when (plan) {
                is DraftPlanItem -> DraftItem(plan, onClick = onItemClick)
                is ExistingPlan -> ExistingPlanItem(item = plan, onClick = onItemClick)
                is AddNewPlanItem -> AddPlanButton(text = LocalContext.current.unbox(plans.buttonText), onClick = onClick)
            }
        }
    }
}

/**
 * Uses a fixed image and fixed string resources, and shows no button, unlike EmptyView, whose
 * content comes from the state.
 */
@Composable
fun GuestSavingsPlan(state: GuestPlanState) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Image(
            painter = painterResource(id = R.drawable.ic_investment_plan_empty_state),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(Dimens.spacingMedium))
        Text(
            text = stringResource(R.string.vertical_savings_plan_empty_label_title),
            style = boldTextStyle(20, 0, 0L, 6)
        )
        Text(
            text = stringResource(R.string.vertical_savings_plan_empty_label_message),
            modifier = Modifier.padding(top = Dimens.spacingSmall),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16, 0, 0L, 6)
        )
    }
}

@Composable
fun EmptyView(modifier: Modifier = Modifier, state: EmptyState, onClick: () -> Unit = {}) {
    // The context is read once and reused to unbox every text this view shows.
    val context = LocalContext.current
    Column(
        modifier = modifier.padding(horizontal = Dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A BitmapWrapper is drawn from its decoded bitmap, and a FallbackBitmap from its drawable
        // resource id. Any other image type shows no image, and the texts move up.
        when (val image = state.image) {
            is BitmapWrapper -> Image(
                bitmap = image.bitmap.asImageBitmap(),
                contentDescription = null
            )
            is FallbackBitmap -> Image(
                painter = painterResource(id = image.resourceId),
                contentDescription = null
            )
            else -> {}
        }

        Text(
            text = context.unbox(state.title),
            color = MaterialTheme.colors.getContentColor(),
            textAlign = TextAlign.Center,
            style = boldTextStyle(20, 0, 0L, 6)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        Text(
            text = context.unbox(state.description),
            color = MaterialTheme.colors.getContentColor(),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16, 0, 0L, 6)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingDefault))
        // In this screen the button runs viewModel.navigateToCreateNewPlan, as wired in
        // SavingsPlanTabScreen; the default onClick does nothing.
        primaryButton(text = context.unbox(state.buttonText), onClick = onClick)
        Spacer(modifier = Modifier.height(Dimens.spacingDefault))
    }
}

@Composable
fun AddPlanButton(
    text: String,
    onClick: () -> Unit
) {
    // The button gets large horizontal and default vertical padding, so it lines up with the plan
    // rows' horizontal inset.
    primaryButtonWide(
        modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingDefault),
        text = text,
        onClick = onClick
    )
}

@Composable
internal fun ExistingPlanItem(
    item: ExistingPlan,
    onClick: (PlanTabItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both title and subtitle are unboxed from the item through the current context, and no
    // trailing content is added to the row.
    PlanItem(
        item = item,
        title = LocalContext.current.unbox(item.title),
        subtitle = LocalContext.current.unbox(item.subtitle),
        onClick = onClick,
        modifier = modifier,
        content = {}
    )
}

@Composable
internal fun DraftItem(
    item: DraftPlanItem,
    onClick: (PlanTabItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The title is the draft's detailed plan name, used as it is, while the subtitle is always the
    // fixed draft label resource.
    PlanItem(
        item = item,
        title = item.draft.detailedPlan.name,
        subtitle = stringResource(R.string.portfolio_investment_plan_draft_subtitle),
        onClick = onClick,
        modifier = modifier,
        content = {}
    )
}

@Composable
fun PlanItem(
    item: PlanTabItem,
    onClick: (PlanTabItem) -> Unit,
    title: String,
    subtitle: String,
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order decides the tap area. The vertical padding comes before clickable, so it lies
    // outside the click and ripple area. The horizontal padding comes after it, so it lies inside.
    // A tap in the top spacing band does nothing, while a tap in the left margin calls
    // onClick(item).
    Row(
        modifier = modifier
            .padding(vertical = Dimens.spacingNormal)
            .clickable { onClick(item) }
            .padding(horizontal = Dimens.spacingLarge)
    ) {
        // weight(1f) lets the text column take all the width that the trailing content leaves
        // free, which pushes that content to the end edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = MaterialTheme.colors.getContentColor(),
                style = regularTextStyle(16, 0, 0L, 6)
            )
            // The subtitle is smaller, in the surface colour and set a small gap below the title.
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = Dimens.spacingSmall),
                color = MaterialTheme.colors.getSurfaceColor(),
                style = regularTextStyle(12, 0, 0L, 6)
            )
        }
        // The trailing slot runs in RowScope after the texts; both callers in this code pass an
        // empty lambda.
        content()
    }
}
