package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.f0_2
import androidx.navigation.c0_2
import compat.getParcelableCompat
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.ui.text.edittext.PlaceholderTextFieldLayout
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor
import com.google.android.gms.internal.mlkit_vision_common.q4_2
import com.google.crypto.tink.internal.u_2
import java.util.Locale
import kotlin.text.x_2
import kotlinx.coroutines.delay

/**
 * A search field above a filterable country list. Selection and back are left to the caller, and
 * both default to doing nothing so previews can omit them.
 */
@Composable
fun CountrySelectionScreen(
    title: String,
    countryList: List<Country>,
    showEmptyState: Boolean,
    onSelectedCountry: (Country) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    var countryName: String by remember { mutableStateOf("") }
    // Starts as the full list, so every country shows before anything is typed.
    var allCountries: List<Country> by remember { mutableStateOf(countryList) }

    Column {
        // Each keystroke filters the full countryList, not the previous result, so deleting
        // characters brings back earlier matches.
        SearchBar(
            onBackClick = onBackClick,
            value = countryName,
            hint = title,
            onValueChange = { newValue ->
                countryName = newValue
                allCountries = countryList.filter { country ->
                    x_2.E(country.getLocalizedName(), newValue, true)
                }
            }
        )

        CountryList(
            allCountries = allCountries,
            showNoResults = showEmptyState,
            onSelectedCountry = onSelectedCountry
        )
    }
}

/**
 * Stateless: the caller owns the text and gets every change through onValueChange.
 */
@Composable
fun SearchBar(
    onBackClick: () -> Unit,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so this runs once when the search bar enters composition and typing does not
    // restart it.
    LaunchedEffect(Unit) {
        delay(100)
        focusRequester.a()
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .focusRequester(focusRequester)
    ) { innerTextField ->
        PlaceholderTextFieldLayout(value, innerTextField, Alignment.CenterStart) {
            Text(
                text = hint,
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = getOnPrimaryColor(MaterialTheme.colors),
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Must be called inside a Column because of the ColumnScope receiver.
 */
@Composable
fun ColumnScope.CountryList(
    allCountries: List<Country>,
    showNoResults: Boolean,
    onSelectedCountry: (Country) -> Unit
) {
    // Read once here so every row's flag lookup can use the same context.
    val context = LocalContext.current
    LazyColumn {
        items(allCountries) { country ->
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.spacingSmall)
                .clickable {
                    // The whole row is the click target, and this list only reports the choice to
                    // the caller.
                    onSelectedCountry(country)
                }
                , verticalAlignment = Alignment.CenterVertically){
                // Keyed on the country code, so the lookup is not repeated on every recomposition
                // of the row.
                val flagResId = remember(country.countryCode) {
                    q4_2.b(
                        context,
                        country.countryCode
                    )
                }
                // A country without a result gets no flag, and its name still shows.
                if (flagResId != null) {
                    Image(
                        painter = u_2.h(flagResId),
                        contentDescription = null,
                    )
                }

                Text(
                    text = country.getLocalizedName(),
                    modifier = Modifier.padding(start = Dimens.spacingMedium),
                    style = TextStyle(
                        color = MaterialTheme.colors.c(),
                        fontSize = 20.sp
                    )
                )
            }
        }
    }
    // The no-results layout depends only on showEmptyState, not on whether filtering left the list
    // empty, and is placed after the list.
    if (showNoResults) {
        AddressNoResultsLayout()
    }
}

internal fun NavGraphBuilder.countrySelectionBuilder(
    context: Context,
    navController: f0_2
) {
    composable(
        route = "",
        arguments = listOf(
            navArgument("config") {
                type = CountrySelectionNavArgHandler(context)
            }),
    ) {
        // If the config argument is absent or cannot be read as CountrySelectionNavArg, this
        // destination renders nothing.
        it.arguments?.getParcelableCompat("config", CountrySelectionNavArg::class.java)?.let { config ->
            val countries = config.countryCodes.map { Country(it) }
            // The rows follow the order of config.countryCodes, one Country per code.
            CountrySelectionScreen(
                title = config.title,
                countryList = countries,
                showEmptyState = config.showEmptyState,
                onSelectedCountry = { country ->
                    // the entry below the current one that is not a navigation graph
                    navController.g.reversed()
                        .drop(1)
                        .filterNot { it.b is c0_2 }
                        .firstOrNull()?.savedStateHandle?.set("selectedCountry", country)
                    navController.o()
                },
                onBackClick = {
                    navController.o()
                }
            )
        }
    }
}

@PreviewLightDark
@Composable
fun CountrySelectionPreview() {
    val currentLocale = Locale.getDefault().country

    BuxTheme {
        CountrySelectionScreen(
            title = "Address that was entered here",
            countryList = listOf(Country(currentLocale)),
            showEmptyState = false,
        )
    }

}

@PreviewLightDark
@Composable
fun CountrySelectionEmptyPreview() {
    // Shows the no-results layout even though the list has a row, since showEmptyState is set on
    // its own.
    val currentLocale = Locale.getDefault().country

    BuxTheme {
        CountrySelectionScreen(
            title = "Address that was entered here",
            countryList = listOf(Country(currentLocale)),
            showEmptyState = true,
        )
    }
}

@Preview
@Composable
fun CountrySelectionDarkPreview() {
    val currentLocale = Locale.getDefault().country

    // Always dark, whatever the system setting, unlike the light and dark previews above.
    BuxTheme(
        darkTheme = true
    ) {
        CountrySelectionScreen(
            title = "Address that was entered here",
            countryList = listOf(Country(currentLocale)),
            showEmptyState = false,
        )
    }
}
