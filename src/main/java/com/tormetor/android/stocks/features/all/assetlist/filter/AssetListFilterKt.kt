/*
 * Renders a filter panel for an asset list as a modal bottom sheet laid over the screen's own
 * content. The outer layout owns the sheet state and animates the sheet's corners and top inset
 * from its target value. The sheet body gets a view model through the hosting screen, renders its
 * collected UI state and sends checkbox and clear-all actions back to it. Whenever the sheet stops
 * being visible, the body reads the current selection from the view model and hands it to the
 * caller, so submitting works by hiding the sheet. Section expansion is kept locally in a saveable
 * snapshot map and is reset each time the sheet's visibility flips.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.renravo.resolveColor
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.google.accompanist.systemuicontroller.rememberSystemUiController

import kotlinx.coroutines.launch

/**
 * Wraps the screen content in a modal sheet whose body is the filter panel; the caller opens it
 * through the sheet state, which defaults to a hidden one remembered here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Screen.AssetListFilterSheetLayout(
    onSelectedFilters: (List<ToggleFilter>) -> Unit,
    onError: suspend (HttpError) -> AlertResult,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val isLight = MaterialTheme.colors.isLight
    val systemUiController = rememberSystemUiController()
    val scope = rememberCoroutineScope()
    // The transition follows the target value rather than the current one, so corners and padding
    // start changing as soon as a move toward Expanded begins. With Expanded as target the corners
    // go to 0 dp and the top padding to the status bar height; any other target gives 16 dp
    // corners and no padding.
    val transition = updateTransition(sheetState.targetValue, label = "SheetTransition")
    val cornerRadius by transition.animateDp(label = "CornerRadius") {
        if (it == ModalBottomSheetValue.Expanded) 0.dp else 16.dp
    }
    // The status bar inset is read in pixels and converted with the current density, e.g. 63 px at
    // density 2.625 becomes 24 dp.
    val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(this).toDp() }
    // When fully expanded the sheet moves below the status bar
    val topPadding by transition.animateDp(label = "TopPadding") {
        if (it == ModalBottomSheetValue.Expanded) statusBarHeight else 0.dp
    }

    // While the sheet is showing, back hides it instead of being handled further down; hiding is a
    // suspending animation, hence the coroutine.
    BackHandler(enabled = sheetState.isVisible) {
        scope.launch {
            sheetState.hide()
        }
    }
    // Runs after every successful recomposition, so the icon colour follows visibility: dark icons
    // only with a light theme and the sheet hidden, light icons in every other case.
    SideEffect {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = isLight && !sheetState.isVisible)
    }

    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetElevation = 0.dp,
        scrimColor = Color(
        resolveColor(
            R.attr.scrimBackground,
            context.theme
        )
        ),
        sheetShape = RoundedCornerShape(cornerRadius),
        sheetContent = {
            AssetListFilter(
                screen = this@AssetListFilterSheetLayout,
                sheetState = sheetState,
                onSelectedFilters = onSelectedFilters,
                onError = onError,
                modifier = Modifier.padding(top = topPadding)
            )
        },
        content = content
    )
}

/**
 * Persists the expansion map as a plain HashMap copy so it can go into saved state; a restored
 * value that isn't a map yields null, and rememberSaveable then builds a fresh map from its init
 * lambda.
 */
private val HeaderExpandedSaver = object : Saver<SnapshotStateMap<String, Boolean>, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun restore(value: Any): SnapshotStateMap<String, Boolean>? {
        // Generic types are erased, so the cast only checks that the value is a Map; its pairs are
        // then turned back into an observable state map.
        return (value as? Map<String, Boolean>)
            ?.toList()
            ?.toMutableStateMap()
    }

    override fun SaverScope.save(value: SnapshotStateMap<String, Boolean>): Any = HashMap(value)
}

/**
 * Links the view model to the stateless content and turns sheet visibility changes into the
 * selection callback; the view model is resolved through the hosting screen, not created per
 * sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AssetListFilter(
    screen: Screen,
    sheetState: ModalBottomSheetState,
    onSelectedFilters: (List<ToggleFilter>) -> Unit,
    onError: suspend (HttpError) -> AlertResult,
    modifier: Modifier = Modifier,
    model: AssetListFilterViewModel = screen.getViewModel(),
) {
    val scope = rememberCoroutineScope()
    // The collector below lives as long as the sheet state, so it reads the newest callback
    // through this holder instead of the one captured when it launched.
    val currentOnSelectedFilters by rememberUpdatedState(onSelectedFilters)

    // Keyed on the model, so error handling starts once and restarts only if a different view
    // model instance arrives.
    LaunchedEffect(model) {
        AssetListFilterErrorsEffect(model, onError)(this)
    }
    // snapshotFlow emits the current value first and then only changes. If the sheet is already
    // hidden when this starts, the selection is reported once straight away. After that, each
    // transition to hidden reports it once, whether it comes from submit, back or any other way of
    // closing.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.isVisible }.collect { isVisible ->
            if (!isVisible) {
                currentOnSelectedFilters(model.getSelectedFilters())
            }
        }
    }

    // Keyed on visibility, so opening or closing the sheet discards the map and collapses every
    // section. The initial map lists the section ids in the UI state at that moment; ids missing
    // from it count as collapsed.
    val headerExpandedState = rememberSaveable(
        sheetState.isVisible,
        saver = HeaderExpandedSaver
    ) { model.uiState.value.sections.map { it.id to false }.toMutableStateMap() }
    val state = model.uiState.collectAsState()
    // Toggling flips a section between expanded and collapsed; a missing id reads as not true, so
    // its first toggle expands it. Clear-all and checkbox taps go to the view model, so a
    // checkbox's shown state changes only once new UI state arrives.
    AssetListFilterContent(
        modifier = modifier,
        state = state,
        isSectionExpanded = { headerExpandedState[it] == true },
        onSectionToggle = remember(headerExpandedState) {
            { headerExpandedState[it] = headerExpandedState[it] != true }
        },
        onClearAll = { AssetListFilterClearAll(model)() },
        onSubmit = {
            scope.launch {
                // Hiding is the whole submit step here; the visibility collector above then
                // delivers the selection.
                sheetState.hide()
            }
        },
        onFilterToggle = { AssetListFilterToggleItem(model)(it.id) }
    )
}

/**
 * Stateless layout: a fixed header, a list area that takes all remaining height and can be blocked
 * while loading, and a fixed footer.
 */
@Composable
private fun AssetListFilterContent(
    modifier: Modifier = Modifier,
    state: State<AssetListFilterUiState>,
    isSectionExpanded: (String) -> Boolean,
    onSectionToggle: (String) -> Unit,
    onClearAll: () -> Unit,
    onSubmit: () -> Unit,
    onFilterToggle: (ToggleFilter) -> Unit
) {
    Column(modifier = modifier) {
        val uiState = state.value
        Header(
            string = uiState.title,
            z = uiState.showClearAllAction,
            function = onClearAll
        )
        // Weight with fill set to true gives the list box all the height left between header and
        // footer, which keeps the footer at the bottom.
        BlockWhileLoading(
            isLoading = uiState.isLoading,
            modifier = Modifier.weight(1f, true)
        ) {
            Filters(
                list = uiState.sections,
                function = isSectionExpanded,
                function1 = onSectionToggle,
                function2 = onFilterToggle
            )
        }
        Footer(string = uiState.submitButtonLabel, function = onSubmit)
    }
}

/**
 * Builds one header row per section and, only for expanded sections, one row per filter. The first
 * callback answers whether an id is expanded, the second toggles it, and the third receives the
 * tapped filter.
 */
@Composable
private fun Filters(
    list: List<AssetListFilterSection>,
    function: (String) -> Boolean,
    function1: (String) -> Unit,
    function2: (ToggleFilter) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
            modifier = modifier
    ) {
        // Destructuring takes the section's first three components in the order id, title,
        // filters. Expansion is read while the list content is built, so a change in the expansion
        // map rebuilds the items.
        list.forEach { (id, title, filters) ->
            val isExpanded = function(id)
            // The whole header row is the click target for expanding or collapsing its section.
            item {
                SectionHeader(
                        s = title,
                        z = isExpanded,
                        modifier = Modifier.clickable { function1(id) }
                )
            }
            if (isExpanded) {
                items(filters) { item ->
                    SectionItem(
                            filter = item,
                            function = {
                                function2(item)
                            }
                    )
                }
            }
        }
    }
}

/**
 * Title row with a clear-all action that is shown and enabled only while the flag is true.
 */
@Composable
private fun Header(
    string: BoxedString,
    z: Boolean,
    modifier: Modifier = Modifier,
    function: () -> Unit
) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_filter_16),
                contentDescription = ""
            )
            Text(
                modifier = Modifier.padding(horizontal = Dimens.spacingSmall).weight(1f, true),
                text = context.unbox(string),
                style = regularTextStyle(16)
            )
            // The action stays in the layout and only fades in and out
            val alpha by animateFloatAsState(if (z) 1f else 0f)
            // Enabled follows the flag at once while the alpha animates, so a button that is
            // fading out already ignores taps. Its slot in the row is kept either way, so the
            // weighted title keeps the same width.
            OutlinedButton(
                onClick = function,
                enabled = z,
                modifier = Modifier.graphicsLayer(alpha = alpha),
                border = BorderStroke(ButtonDefaults.OutlinedBorderSize, MaterialTheme.colors.onSurface),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.onBackground)
            ) {
                Text(text = "")
            }
        }
        Divider()
    }
}

/**
 * Keeps the content composed underneath and, while loading, stacks a full-size overlay on top with
 * a loading bar near its top edge.
 */
@Composable
private fun BlockWhileLoading(isLoading: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier) {
        content()
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Swallows all touches so the content underneath can't be used while loading
                        awaitPointerEventScope {
                            // The loop has no exit of its own; it ends when loading finishes, the
                            // overlay leaves composition and its pointer coroutine is cancelled.
                            while (true) {
                                awaitPointerEvent().changes.forEach { it.consume() }
                            }
                        }
                    },
                contentAlignment = Alignment.TopCenter
            ) {
                LoadingBar(
                    modifier = Modifier
                        .padding(top = Dimens.spacingXLarge),
                )
            }
        }
    }
}

/**
 * Submit button centred horizontally and lifted above the navigation bar inset.
 */
@Composable
private fun Footer(string: BoxedString, modifier: Modifier = Modifier, function: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider()
        // Size comes before the paddings, so the paddings are taken out of the fixed 195 by 48 dp
        // box rather than added to it.
        Button(
            onClick = function,
            modifier = Modifier
                .size(195.dp, 48.dp)
                .padding(horizontal = Dimens.spacingLarge)
                .padding(top = Dimens.spacingMedium, bottom = Dimens.spacingSmall),
            elevation = null
        ) {
            Text(text = LocalContext.current.unbox(string))
        }
    }
}

/**
 * One filter row where only the checkbox is clickable. The checkbox's new value is ignored; the
 * row only reports the tap, so the owner can toggle the filter by id.
 */
@Composable
private fun SectionItem(
    filter: ToggleFilter,
    function: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Only false disables the item, and any other value leaves it enabled; the label below
        // dims to the disabled alpha by the same test.
        Checkbox(
                checked = filter.isChecked,
                enabled = filter.isEnabled != false,
                onCheckedChange = remember(function) { { _: Boolean -> function() } }
        )
        CompositionLocalProvider(
                LocalContentAlpha provides if (filter.isEnabled != false) ContentAlpha.high else ContentAlpha.disabled
        ) {
            Text(text = filter.name)
        }
    }
}

/**
 * Section title with an arrow that is turned by 180 degrees while the section is expanded.
 */
@Composable
private fun SectionHeader(s: String, z: Boolean, modifier: Modifier = Modifier) {
    Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f, true),
            text = s,
            style = regularTextStyle(16)
        )
        // Rotation is applied before padding, so the arrow turns about the centre of its padded
        // box.
        Icon(
            painter = painterResource(R.drawable.ic_dropdown_arrow),
            contentDescription = null,
            modifier = Modifier.rotate(if (z) 180f else 0f).padding(horizontal = Dimens.spacingMedium)
        )
    }
}
