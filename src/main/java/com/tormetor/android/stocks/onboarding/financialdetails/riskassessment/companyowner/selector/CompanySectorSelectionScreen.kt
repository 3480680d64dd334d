/*
 * Renders a company-sector picker: a screen with back and close buttons, a button that opens a
 * modal bottom sheet of sector options, a description of the chosen sector and a confirm button.
 * The entry composable reads the selection from the view model's LiveData and passes it to the
 * stateless overload, so what is shown as selected is whatever that LiveData holds after save is
 * called. The stateless overload owns one bottom-sheet state and shares it between the picker
 * button, which shows the sheet, and the sheet's list, which hides it after each pick. Confirming
 * hands the currently selected option to onConfirm.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.selector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LiveData
import androidx.compose.foundation.clickable

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.cardBorder
import androidx.compose.material.ModalBottomSheetDefaults

import kotlinx.coroutines.launch

import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.selector.SectorSelectionState

@Composable
internal fun CompanySectorSelectionScreen(
    onBackClick: () -> Unit,
    options: List<TopicOption>,
    onConfirm: (TopicOption) -> Unit,
    viewModel: CompanyOwnerSelectorViewModel = hiltViewModel(),
) {
    // The cast lets observeAsState yield a nullable state; it starts as the LiveData's current
    // value, and null there means no sector has been selected.
    val selection by (viewModel.selectionLiveData as LiveData<SectorSelectionState?>).observeAsState()
    // The non-null assertion depends on the confirm button being enabled only for a non-null
    // state; invoking this with no selection would throw a NullPointerException.
    val onConfirmAction = { onConfirm(selection!!.option) }

    // Back and close are both wired to onBackClick, so here the two icons behave the same.
    CompanySectorSelectionScreen(
        state = selection,
        onSelect = viewModel::save,
        options = options,
        onBack = onBackClick,
        onDone = onConfirmAction,
        onClose = onBackClick
    )
}

@Composable
fun CompanySectorSelectionScreen(
    state: SectorSelectionState?,
    onSelect: (TopicOption) -> Unit,
    options: List<TopicOption>,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onClose: () -> Unit
) {
    // The sheet starts hidden, and skipHalfExpanded makes show() go straight to fully expanded.
    // This single state object is what lets the picker button open the sheet and the list close
    // it.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Background colour and default scrim are read together from the theme and used as the sheet's
    // background and scrim.
    val sheetColours = with(MaterialTheme.colors) {
        background to ModalBottomSheetDefaults.scrimColor
    }
    ModalBottomSheetLayout(
        sheetContent = {
            SectorColumn(
                onSelect = onSelect,
                sheetState = sheetState,
                options = options
            )
        },
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = sheetColours.first,
        scrimColor = sheetColours.second,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                IconButton(onClick = onClose) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            BusinessSectorPicker(
                sheetState = sheetState,
                state = state
            )
            BusinessSectorDescription(state = state)
            // Disabled while the state is null, which keeps onDone from reaching the non-null
            // assertion without a selection.
            Button(onClick = onDone, enabled = state != null) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
        }
    }
}

/**
 * With a null state the column is empty; otherwise it shows a header, a single bulleted line for
 * the selected option and a footer.
 */
@Composable
fun BusinessSectorDescription(
    modifier: Modifier = Modifier,
    state: SectorSelectionState?
) {
    // Shown when "none of the above" is the selected sector
    val emptyTitle = stringResource(
        id = R.string.onboarding_company_owner_sector_selector_description_empty_title
    )
    Column(
        modifier = modifier,
    ) {
        state?.also { sectorSelection ->
            val opt = sectorSelection.option

            val header = stringResource(
                id = R.string.onboarding_company_owner_sector_selector_description_header
            )
            Text(text = header, style = TextStyle(fontSize = 16.sp))

            val detailedMessage = buildAnnotatedString {
                // restLine indents every wrapped line after the first by 8.sp, so long text lines
                // up past the bullet rather than under it.
                withStyle(ParagraphStyle(textIndent = TextIndent(restLine = 8.sp))) {
                    // The elvis applies only to the else branch: an id of "none-of-the-above"
                    // shows the empty title; any other option shows its detailedInformation, and
                    // if that is null the line is just the bullet with no text.
                    val name = if (opt.id == "none-of-the-above") emptyTitle else opt.detailedInformation
                        ?: ""
                    append(" • $name")
                }
            }
            Text(
                text = detailedMessage,
                modifier = Modifier.padding(
                    horizontal = Dimens.textHorizontalPadding, vertical = Dimens.textVerticalPadding
                ),
                style = TextStyle(fontSize = 16.sp)
            )

            val footer = stringResource(
                id = R.string.onboarding_company_owner_sector_selector_description_bottom
            )
            Text(text = footer, style = TextStyle(fontSize = 16.sp))
        }
    }
}

@Composable
fun BusinessSectorPicker(
    sheetState: ModalBottomSheetState,
    state: SectorSelectionState?
) {
    // show() suspends while it animates, so it runs in a coroutine scope tied to this composable's
    // place in the composition.
    val scope = rememberCoroutineScope()

    Button(
        onClick = {
            scope.launch {
                sheetState.show()
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingMedium)
            .testTag("business_sector_picker"),
        elevation = null,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        border = BorderStroke(Dimens.borderWidth, MaterialTheme.colors.cardBorder),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.onBackground
        )
    ) {
        // The button label is the option's raw id, not its display name; it is empty while nothing
        // is selected.
        Text(text = state?.option?.id ?: "")
    }
}

@Composable
fun SectorColumn(
    onSelect: (TopicOption) -> Unit,
    sheetState: ModalBottomSheetState,
    options: List<TopicOption>
) {
    val scope = rememberCoroutineScope()

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingSmall, horizontal = Dimens.spacingMedium)
    ) {
        // Each row reports the option first and then starts hiding the sheet, so the selection is
        // delivered even if the hide animation is cancelled.
        items(options) { option ->
            CompanySectorItem(
                option = option,
                onSelect = {
                    onSelect(option)
                    scope.launch {
                        sheetState.hide()
                    }
                }
            )
        }
    }
}

@Composable
private fun CompanySectorItem(option: TopicOption, onSelect: () -> Unit) {
    // Rows fall back to the option id when displayName is null; the clickable area spans the full
    // width, and the padding comes after it, so it also covers the vertical padding.
    Text(
        text = option.displayName ?: option.id,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(vertical = Dimens.spacingSmall)
    )
}
