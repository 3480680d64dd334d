/*
 * Onboarding step screen that collects a home address. The stateful HomeAddressScreen reads
 * LiveData and flows from a Hilt view model and passes step-finish and intent events to callbacks
 * supplied by the navigation builder. Once the address layout config is present, it hands plain
 * values and view model method references to the stateless overload. That overload builds one
 * FocusRequester per field and lays the fields out in rows through HomeAddressFieldColumn. It
 * overlays a next button and a submitting spinner on the rows, and addressStepBuilder registers
 * the whole screen under the "Address" route.
 */
package com.tormetor.android.stocks.onboarding.ui.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LiveData
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.tormetor.android.stocks.onboarding.domain.address.AddressLinesConfig
import com.tormetor.android.stocks.onboarding.widget.compose.LabelEditTextField
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import progress.state.CurrentUserProgressViewState
import android.content.Intent

@Suppress("LongMethod")
@Composable
internal fun HomeAddressScreen(
    onBackClick: (CurrentStepConfiguration) -> Unit,
    finishStepHandler: (StepDescription<*, *>?) -> Unit,
    checkpointHandler: (Intent) -> Unit,
    model: HomeAddressViewModel = hiltViewModel(),
) {
    val navigationIcon by model.navigationIcon.observeAsState()
    // The loading and submitting flags default to false, so the spinner stays hidden until the
    // view model has posted a value.
    val loading by model.loading.observeAsState(false)
    val submitting by model.submitting.observeAsState(false)
    val addressDomain by model.addressDomain.observeAsState()
    val stepEvent by model.stepEventFlow.collectAsState(initial = null)
    val intentEvent by model.intentEventFlow.collectAsState(initial = null)
    // This is kept as a State holder rather than unwrapped with by, so the back lambda reads the
    // configuration at click time instead of the value captured at composition. While the value is
    // null, back does nothing.
    val stepState = model.stepState.observeAsState()

    // Each event has its own effect, so a change in one does not run the other's handler again.
    // The null initial values are skipped, so nothing fires before the first emission.
    LaunchedEffect(stepEvent) {
        // collectAsState does not recompose for a value equal to the previous one, so an equal
        // repeated event leaves the key unchanged and the handler is not called again.
        stepEvent?.let { finishStepHandler(it) }
    }
    LaunchedEffect(intentEvent) {
        intentEvent?.let { checkpointHandler(it) }
    }

    OnboardingStep(model, onBackClick) {
        // Nothing is drawn until the address layout arrives.
        addressDomain?.let { config ->
            HomeAddressScreen(
                navigationIcon = navigationIcon,
                stepState = stepState,
                loading = loading,
                progress = model.progressInfo,
                addressConfig = config,
                fieldState = model::fieldState,
                onValueChange = model::updateValue,
                submitting = submitting,
                onBack = { stepState.value?.let(onBackClick) },
                onNext = model::submitAddress,
            )
        }
    }
}

/**
 * Draws one Row per address line, and each field in a row gets weight 1f, so two fields on a line
 * split the width evenly. Every field key must have an entry in focusRequesters, because getValue
 * throws NoSuchElementException for a missing key. The stateless screen builds that map from the
 * same config.
 */
@Composable
internal fun HomeAddressFieldColumn(
    addressConfig: AddressLinesConfig,
    fieldState: (AddressKey) -> LiveData<AddressFormViewState>,
    onValueChange: (AddressKey, String) -> Unit,
    focusRequesters: Map<AddressKey, FocusRequester>,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The same line list drives both the rows and the Next-key lookup, so the focus order follows
    // the visual order.
    val lines = addressConfig.getLines() as List<AddressFormLine>

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
    ) {
        lines.forEach { addressConfigLine ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.rowPadding),
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = CenterVertically,
            ) {
                addressConfigLine.fields.forEach { field ->
                    val state = fieldState(field.key).observeAsState()
                    val focusRequester = focusRequesters.getValue(field.key)

                    // The text falls back to an empty string until the field's LiveData has a
                    // value. isValid is true only when a state and a validator both exist and the
                    // validator accepts the current text. A null state or a null validator both
                    // count as not valid.
                    LabelEditTextField(
                        modifier = Modifier.weight(1f),
                        textFieldModifier = Modifier.focusRequester(focusRequester),
                        value = state.value?.value ?: "",
                        onValueChange = { onValueChange(field.key, it) },
                        hint = context.unbox(field.hint),
                        keyboardOptions = KeyboardOptions(
                            capitalization = field.keyboardCapitalization,
                            keyboardType = if (field.keyboardType.name == "NUMERIC") {
                                // Only a field type whose enum name is exactly NUMERIC gets the
                                // number keypad. Every other name gets the text keyboard.
                                KeyboardType.Number
                            } else {
                                KeyboardType.Text
                            },
                            imeAction = field.keyboardImeAction,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { focusManager.clearFocus() },
                            onNext = {
                                // Moves focus to the field that follows this one across all lines
                                val fields = lines.flatMap { it.fields }
                                val next = fields.getOrNull(fields.indexOf(field) + 1)
                                if (next != null) {
                                    // The fields are flattened across lines. With lines [[A, B],
                                    // [C]], Next on B gives index 1 + 1 = 2, which is C, so focus
                                    // wraps to the next row. Next on C gives index 3, getOrNull
                                    // returns null, and focus stays put.
                                    focusRequesters[next.key]?.requestFocus()
                                }
                            },
                        ),
                        testTag = field.key.name.lowercase(),
                        isValid = state.value?.let { it.validator?.validate(it.value) } == true,
                    )
                }
            }
        }
    }
}

/**
 * This overload takes plain values and callbacks instead of the view model. Its back and next
 * actions default to no-ops.
 */
@Suppress("LongParameterList")
@Composable
internal fun HomeAddressScreen(
    navigationIcon: Int?,
    stepState: State<CurrentStepConfiguration?>,
    loading: Boolean,
    progress: CurrentUserProgressViewState?,
    addressConfig: AddressLinesConfig,
    fieldState: (AddressKey) -> LiveData<AddressFormViewState>,
    onValueChange: (AddressKey, String) -> Unit,
    submitting: Boolean,
    onBack: () -> Unit = {},
    onNext: () -> Unit = {},
) {
    OnboardingProgressScaffold(onBack, progress, navigationIcon) {
        // The map is remembered and keyed on the config, so each requester stays attached to the
        // same text field across recompositions. A new config rebuilds the map.
        val focusRequesters = remember(addressConfig) {
            (addressConfig.getLines() as List<AddressFormLine>)
                .flatMap { it.fields }
                .associate { it.key to FocusRequester() }
        }

        // The Box stacks its children: the field column fills it and the button is pinned
        // bottom-centre over it.
        Box(modifier = Modifier.fillMaxSize()) {
            HomeAddressFieldColumn(
                addressConfig = addressConfig,
                fieldState = fieldState,
                onValueChange = onValueChange,
                focusRequesters = focusRequesters,
            )
            // Sends the address; the step moves on from the view model.
            primaryButtonWide(
                modifier = Modifier.align(Alignment.BottomCenter).padding(Dimens.spacingSmall),
                text = stringResource(R.string.common_next),
                onClick = onNext,
            )
            // Declared last, the loader draws above both the fields and the button while a submit
            // is in flight.
            Loader(isLoading = submitting)
        }
    }
}

/**
 * Shows a spinner with AnimatedVisibility's default enter and exit transitions when isLoading
 * turns true. The indicator is centred within whatever size the caller's modifier gives the Box.
 */
@Composable
internal fun Loader(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(visible = isLoading) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Registers the Home Address screen in the onboarding navigation graph.
 */
fun NavGraphBuilder.addressStepBuilder(
    defaultBack: (CurrentStepConfiguration) -> Unit,
    checkpointHandler: (Intent) -> Unit,
    finishStepHandler: (StepDescription<*, *>?) -> Unit,
) = composable(route = "Address") {
    // No model argument is passed, so the default hiltViewModel() call supplies one scoped to this
    // destination's back-stack entry.
    HomeAddressScreen(
        onBackClick = defaultBack,
        finishStepHandler = finishStepHandler,
        checkpointHandler = checkpointHandler,
    )
}
