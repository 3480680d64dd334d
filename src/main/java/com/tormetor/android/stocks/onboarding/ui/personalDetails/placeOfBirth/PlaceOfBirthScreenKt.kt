/*
 * Builds the onboarding step where the user picks a country of birth and types a place of birth.
 * The navigation builder registers the "PlaceOfBirth/{config}" route. It reads the earlier steps'
 * form from the parcelable config argument and the chosen country from the back stack entry's
 * saved state, then passes both to the public screen. That screen observes the view model, reruns
 * setup when its inputs change, and draws the private stateless screen. The text field holds its
 * own saveable text and forwards each edit to the view model. When the view model emits a step
 * description, it goes to finishStepHandler.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth

import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import navargs.PersonalDetailsNavArgType
import app.onboarding3.getParcelableCompat
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import progress.state.CurrentUserProgressViewState

/**
 * Connects the view model's state to the stateless overload below. It renders nothing until both
 * the progress and a selected country are known.
 */
@Composable
fun PlaceOfBirthScreen(
    onBackClick: () -> Unit,
    personalDetails: FormPersonalDetails,
    focusRequester: FocusRequester,
    country: Country? = null,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    finishStepHandler: (StepDescription<*, *>?) -> Unit,
    model: PlaceOfBirthViewModel = hiltViewModel(),
) {

    // progressStep is read as a plain value here, not observed like the LiveData and flow values
    // below.
    val viewState = model.progressStep
    val stepData by model.stepData.observeAsState()
    val selectedCountry by model.selectedCountry.observeAsState()
    // Starts as "" so Continue stays disabled until the view model reports a non-blank place.
    val birthPlace by model.birthPlace.observeAsState("")
    val isLoading by model.isLoading.observeAsState(false)

    // The initial null keeps finishStepHandler from being called before the flow emits.
    val stepFlow by model.stepDescription.collectAsState(null)
    // The effect restarts whenever the step, the country or the form changes, and setup always
    // runs before the handler. For example, returning with a new country reruns setup with that
    // country, and a newly emitted step description also triggers setup again before it is handed
    // on.
    LaunchedEffect(stepFlow, country, personalDetails) {
        model.setup(personalDetails, country)
        stepFlow?.let(finishStepHandler)
    }

    // The same string is also the first argument of CountrySelectionNavArg when the country picker
    // opens.
    val searchPlaceholder = stringResource(R.string.onboarding_personal_information_place_of_birth_search_placeholder)

    OnboardingStep(model) {
        // Delegated properties cannot be smart-cast, so the values are copied to locals before the
        // null checks.
        val progress = viewState
        val currentCountry = selectedCountry
        if (progress != null && currentCountry != null) {
            // If stepData or its config is null, the picker gets an empty country list. Continue
            // is enabled only for a non-blank place while not loading, so a birthPlace of "  "
            // keeps it off.
            PlaceOfBirthScreen(
                progress = progress,
                placeholder = searchPlaceholder,
                country = currentCountry,
                isLoading = isLoading,
                onBackClick = onBackClick,
                onClearClick = { model.updateBirthPlace("") },
                onCountryClick = {
                    val countries = (stepData?.config as PersonalDetailsConfig?)?.countriesOfBirth.orEmpty()
                    openCountrySelection(CountrySelectionNavArg(searchPlaceholder, countries, true))
                },
                onSearchChange = model::updateBirthPlace,
                focusRequester = focusRequester,
                continueEnabled = !birthPlace.isNullOrBlank() && !isLoading,
                onContinueClick = { model.submitPersonalDetails(personalDetails) },
            )
        }
    }
}

/**
 * Bordered button showing the country's flag and a fixed label; tapping it opens country
 * selection.
 */
@Composable
private fun CountryOfBirth(country: Country, onClick: () -> Unit) {

    val currentContext = LocalContext.current

    Button(
        onClick = onClick,
        modifier = Modifier.padding(Dimens.size16),
        elevation = null,
        shape = RoundedCornerShape(Dimens.small),
        border = BorderStroke(Dimens.borderWidth, MaterialTheme.colors.getSurfaceColor()),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.onBackground,
        ),
    ) {
        // Uses the UK flag when CountryFlags finds no drawable for the country code.
        Image(
            modifier = Modifier.size(Dimens.size24),
            painter = painterResource(
                id = CountryFlags.drawableId(currentContext, country.countryCode)
                    ?: R.drawable.ic_flag_uk,
            ),
            contentDescription = null,
        )
        // The label is a fixed resource string in upper case, not the country's name.
        Text(
            text = currentContext.getString(R.string.onboarding_field_place_of_birth_country)
                .uppercase(),
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * Stateless layout. All changes leave through the callbacks, apart from the field text held
 * locally.
 */
@Composable
private fun PlaceOfBirthScreen(
    progress: CurrentUserProgressViewState,
    placeholder: String,
    country: Country,
    isLoading: Boolean,
    onBackClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onCountryClick: () -> Unit = {},
    onSearchChange: (String) -> Unit = {},
    focusRequester: FocusRequester,
    continueEnabled: Boolean = false,
    onContinueClick: () -> Unit = {},
) {
    // The scroll state is created outside the scaffold content, so it is kept across
    // recompositions of that content.
    val scrollState = rememberScrollState()
    OnboardingProgressScaffold(onBackClick, progress, R.drawable.ic_back_arrow) {
        // The field text survives configuration changes. It always starts empty and is not seeded
        // from the view model's birthPlace.
        val (search, setSearch) = rememberSaveable { mutableStateOf("") }
        Column(
            Modifier.verticalScroll(scrollState),
        ) {

            CountryOfBirth(country = country, onClick = onCountryClick)

            TextField(
                value = search,
                onValueChange = {
                    if (!isLoading) {
                        // Edits made while loading are dropped. Otherwise the local text is set
                        // first and then forwarded, so the field and the view model get the same
                        // value.
                        setSearch(it)
                        onSearchChange(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                placeholder = { Text(text = placeholder) },
                trailingIcon = {
                    IconButton(
                        onClick = {
                            setSearch("")
                            onClearClick()
                        },
                    ) {
                        // The clear button empties both the local text and the view model's value.
                        Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null)
                    }
                },
            )
            // Shows a progress state on the button while submitting. It is enabled only when the
            // caller allows it.
            primaryButtonWide(
                modifier = Modifier.padding(top = Dimens.size16),
                text = stringResource(R.string.market_order_button_next),
                onClick = onContinueClick,
                isEnabled = continueEnabled,
                state = if (isLoading) ButtonState.PROGRESS else ButtonState.IDLE,
            )
        }
    }
}

/**
 * Adds the place-of-birth destination to the graph. Back pops the stack, while country selection
 * and step completion are delegated to the caller's lambdas.
 */
fun NavGraphBuilder.placeOfBirthStepBuilder(
    context: Context,
    navController: NavController,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    finishStepHandler: (StepDescription<*, *>?) -> Unit,
) {
    // The "{config}" segment carries the earlier form, decoded by the custom nav type.
    composable(
        "PlaceOfBirth/{config}",
        arguments = listOf(
            navArgument("config") {
                // The "config" argument is read by PersonalDetailsNavArgType, which is built with
                // the given context.
                type = PersonalDetailsNavArgType(context)
            },
        ),
    ) { backStackEntry ->
        // The form of the earlier steps arrives as the "config" argument.
        val arg = backStackEntry.arguments?.getParcelableCompat("config", PersonalDetailsNavArg::class.java)
            ?: return@composable
        // Observes the country stored under "selectedCountry" in this entry's saved state. It is
        // null until a value is set under that key. If the config argument is missing, the
        // destination draws nothing.
        val selectedCountry = backStackEntry.savedStateHandle.getLiveData<Country>("selectedCountry").observeAsState()
        PlaceOfBirthScreen(
            onBackClick = { navController.popBackStack() },
            openCountrySelection = openCountrySelection,
            finishStepHandler = finishStepHandler,
            personalDetails = arg.personalDetails,
            country = selectedCountry.value,
            focusRequester = remember {
                // remember keeps one FocusRequester for this entry, so the text field stays
                // attached to the same requester across recompositions.
                FocusRequester()
            },
        )
    }
}
