/*
 * Builds the scrollable email form: a centered column holding the title, the description, an email
 * input and a row with the submit button. The input's text and validity live in two MutableState
 * holders owned by the caller. The field reads their current values and writes changes back
 * through remembered handlers, and those writes trigger recomposition. The button is enabled from
 * the same two states, and its click handler reads the text only when pressed. Every group and
 * node opened here is closed at the end in reverse order.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.text.s_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.StockButton
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.common.util.edittext.validator.EmailValidator
import com.tormetor.android.stocks.common.utils.extension.resolveString
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class EmailSubmissionFieldsLambda(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val context: Context,
    private val viewState: EmailSubmissionViewState,
    private val focusRequester: FocusRequester,
    private val inputValue: MutableState<String>,
    private val inputValid: MutableState<Boolean>,
    private val loading: Boolean,
    private val onActionClick: (String) -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // fillMaxSize comes before verticalScroll, so the scroll viewport fills the screen.
        // Padding comes after it, so the padding scrolls with the content instead of staying
        // fixed.
        val columnModifier = modifier.fillMaxSize().verticalScroll(scrollState).padding(Dimens.screenPadding)

        // Column layout node
        composer.startReplaceableGroup(-483455358)
        // Children stack from the top and are centered horizontally.
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterializer = modifierMaterializerOf(columnModifier)
        val validApplier = composer.applier is Applier<*>
        if (!validApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On the first composition at this position a new layout node is created; later passes
        // reuse the existing one.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        // Updater.set applies the measure policy and locals to the node only when they differ from
        // what it already holds.
        val columnUpdater = Updater<ComposeUiNode>(composer)
        columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        columnUpdater.set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is kept in the slot table and pushed to the node only when it is new or has
        // changed.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        // Applies the column's modifier chain to the node before any children are emitted.
        columnMaterializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        Text(
            context.resolveString(viewState.title),
            Modifier.padding(top = Dimens.titleTopPadding),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            boldTextStyle(24, 0, 0L, 6),
            composer, 0, 0, 65532
        )
        // The description is centered with TextAlign.Center, while the title keeps the default
        // alignment.
        val descriptionModifier = Modifier.padding(top = Dimens.itemSpacing)
        val description = context.resolveString(viewState.description)
        val descriptionStyle = regularTextStyle(16, 0, 0L, 6)
        Text(
            description,
            descriptionModifier,
            0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
            descriptionStyle,
            composer, 0, 0, 65020
        )

        val inputModifier = Modifier.padding(top = Dimens.itemSpacing)
        val focusModifier = Modifier.focusRequester(focusRequester)
        // Reading .value here subscribes this composition to both states, so typing or a change in
        // validity recomposes the form.
        val value = inputValue.value
        val valid = inputValid.value
        // The validator is rebuilt on each pass with the localized invalid-email message.
        val validator = EmailValidator(
            stringResource(R.string.onboarding_email_input_invalid_message, composer, 0)
        )
        val placeholder = stringResource(R.string.onboarding_email_input_placeholder, composer, 0)
        val keyboardOptions = s_2.a()

        // remember(inputValue) { InputValueChangeHandler(inputValue) }
        composer.startReplaceableGroup(1157296644)
        // The key is the state holder itself, not its text, so typing does not create a new
        // handler; only a different MutableState does.
        val inputValueChanged = composer.changed(inputValue)
        var onInputValueChange = composer.rememberedValue()
        if (inputValueChanged || onInputValueChange == Composer.Empty) {
            onInputValueChange = InputValueChangeHandler(inputValue)
            composer.updateRememberedValue(onInputValueChange)
        }
        composer.endReplaceableGroup()

        // remember(inputValid) { InputValidChangeHandler(inputValid) }
        composer.startReplaceableGroup(1157296644)
        val inputValidChanged = composer.changed(inputValid)
        var onValidChange = composer.rememberedValue()
        if (inputValidChanged || onValidChange == Composer.Empty) {
            onValidChange = InputValidChangeHandler(inputValid)
            composer.updateRememberedValue(onValidChange)
        }
        composer.endReplaceableGroup()

        // The field gets plain snapshots of the text and validity and reports edits back through
        // the two handlers, which write into the same states.
        ErrorEditText(
            inputModifier,
            focusModifier,
            value,
            valid,
            placeholder,
            validator,
            null,
            keyboardOptions,
            null,
            null,
            onInputValueChange as (String) -> Unit,
            onValidChange as (Boolean) -> Unit,
            false,
            false,
            null,
            composer, 0, 0, 29504
        )

        // The row spans the full width and has screen padding above it, which separates the button
        // from the input.
        val rowModifier = Modifier.fillMaxWidth(1.0f).padding(top = Dimens.screenPadding)

        // Row layout node
        composer.startReplaceableGroup(693286680)
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterializer = modifierMaterializerOf(rowModifier)
        // Reuses the applier check made for the column, because both nodes are emitted through the
        // same composer.
        if (!validApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        val rowUpdater = Updater<ComposeUiNode>(composer)
        rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        rowUpdater.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        rowMaterializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // While loading is true, the button shows its progress state instead of the idle state.
        val buttonState = if (loading) ButtonState.PROGRESS else ButtonState.IDLE
        val buttonText = context.resolveString(viewState.buttonText)
        // The button needs both a valid flag and non-empty text. The validity state starts as
        // true, so an empty field ("" with valid true) still gives a disabled button.
        val buttonEnabled = inputValid.value && inputValue.value.isNotEmpty()

        // remember(onActionClick, inputValue) { ActionClickHandler(onActionClick, inputValue) }
        composer.startReplaceableGroup(511388516)
        // Keyed on the callback and the state holder. Because ActionClickHandler reads inputValue
        // at click time, the submitted text is the latest one without remembering the handler
        // again.
        val actionChanged = composer.changed(onActionClick) or composer.changed(inputValue)
        var onClick = composer.rememberedValue()
        if (actionChanged || onClick == Composer.Empty) {
            onClick = ActionClickHandler(onActionClick, inputValue)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()

        StockButton(
            null,
            buttonText,
            null,
            onClick as () -> Unit,
            buttonEnabled,
            buttonState,
            null,
            null,
            null,
            composer, 0, 453
        )

        // close Row
        composer.endReplaceableGroup()
        // Closes the row in reverse order of opening: the content group, then the node, then the
        // two outer groups. A missing or misordered end would unbalance the composer's group
        // stack.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // close Column
        composer.endReplaceableGroup()
        // Closes the column the same way, which returns the composer to the depth it had on entry.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
