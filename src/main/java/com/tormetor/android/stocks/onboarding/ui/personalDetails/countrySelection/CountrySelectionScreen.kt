/*
 * A searchable country picker built with Compose that receives its list of country codes through a
 * navigation argument. countrySelectionBuilder registers the route, reads a parcelable config from
 * the back stack entry and renders CountrySelectionScreen. On each keystroke, SearchBar hands the
 * text up to the screen, which refilters the codes by their localized names and passes the result
 * to CountryList, which shows rows or a not-found message. A tap on a row stores a Country in the
 * saved state of the entry that opened the picker, under "selectedCountry", and then pops back, so
 * the caller reads its result from there.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.getIconColor
import java.util.Locale

@Composable
fun CountrySelectionScreen(
    title: String,
    countryList: List<String>,
    showEmptyState: Boolean = true,
    onCountrySelected: (String) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // The query and the filtered list live in the screen. The filtered list changes only inside
    // onQueryChange, not on every recomposition.
    var search by remember { mutableStateOf("") }
    var filteredCountries by remember { mutableStateOf(countryList) }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingSmall),
        horizontalAlignment = Alignment.Start
    ) {
        SearchBar(
            onBack = onBack,
            query = search,
            onQueryChange = {
                search = it
                filteredCountries = if (search.isEmpty()) {
                    countryList
                } else {
                    countryList.filter {
                        // Matching is a case-insensitive substring test on the localized name, not
                        // on the code. A query of " ger " becomes "ger" and keeps any entry whose
                        // localized name contains "Ger" anywhere.
                        Country(it).getLocalizedName().contains(search.trim(), ignoreCase = true)
                    }
                }
            },
            title = title
        )
        CountryList(
            countryList = filteredCountries,
            showEmptyState = showEmptyState,
            onCountrySelected = onCountrySelected
        )
    }
}

/**
 * This is an extension on ColumnScope because weight(1f) is only available inside a Column. It
 * lets the list take the height left below the search bar.
 */
@Composable
fun ColumnScope.CountryList(
    countryList: List<String>,
    showEmptyState: Boolean,
    onCountrySelected: (String) -> Unit
) {
    val context = LocalContext.current
    if (countryList.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(top = Dimens.spacingMedium)
        ) {
            // Indices refer to the filtered list, so the first and last flags follow the current
            // search results.
            itemsIndexed(countryList) { index, item ->
                CountryRow(
                    context = context,
                    country = item,
                    isFirst = index == 0,
                    isLast = index == countryList.lastIndex,
                    onClick = onCountrySelected
                )
            }
        }
    } else {
        // With no matches and showEmptyState false, nothing at all is drawn below the search bar.
        if (showEmptyState) {
            Text(
                text = stringResource(R.string.onboarding_personal_information_country_search_not_found),
                modifier = Modifier.padding(top = Dimens.spacingSmall),
                textAlign = TextAlign.Center,
                style = regularTextStyle(16).copy(color = MaterialTheme.colors.getContentColor())
            )
        }
    }
}

@Composable
fun SearchBar(
    onBack: () -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    title: String
) {
    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.getIconColor(),
                RoundedCornerShape(44)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            textStyle = regularTextStyle(14).copy(
                color = MaterialTheme.colors.getContentColor(),
                textAlign = TextAlign.Start
            ),
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            cursorBrush = SolidColor(MaterialTheme.colors.primary),
            decorationBox = { innerTextField ->
                // The title acts as a placeholder while nothing has been typed
                if (query.isEmpty()) {
                    Text(text = title)
                }
                innerTextField()
            }
        )
    }

    // The Unit key means the effect runs once when SearchBar enters composition. Effects run after
    // the composition is applied, so the focusRequester modifier is already attached and the field
    // gets focus as the screen opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

fun NavGraphBuilder.countrySelectionBuilder(
    context: Context,
    navController: NavController
) {
    // The {config} segment is encoded and decoded by CountrySelectionNavArgHandler, which acts as
    // the custom NavType for this argument.
    composable(
        route = "CountrySelection/{config}",
        arguments = listOf(
            navArgument("config") {
                type = CountrySelectionNavArgHandler(context)
            }
        ),
        content = { backStackEntry ->
            val config = backStackEntry.arguments?.let {
                // If the bundle or the parcelable is missing, config is null and the destination
                // renders nothing.
                BundleCompat.getParcelable(it, "config", CountrySelectionNavArg::class.java)
            }
            if (config != null) {
                CountrySelectionScreen(
                    title = config.title,
                    countryList = config.countryList,
                    onCountrySelected = { country ->
                        // the entry below the current one that is not a navigation graph
                        navController.currentBackStack.value.reversed()
                            .drop(1)
                            .filterNot { it.destination is NavGraph }
                            .firstOrNull()?.savedStateHandle?.set("selectedCountry", Country(country))
                        navController.popBackStack()
                    },
                    onBack = { navController.popBackStack() }
                )
            }
        }
    )
}

/**
 * One country of the list: its flag, when there is one, and its name in the device language. The
 * whole row is the click target.
 */
@Composable
private fun CountryRow(
    context: Context,
    country: String,
    isFirst: Boolean,
    isLast: Boolean,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingSmall)
            .clickable { onClick(country) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keyed on the country, so the drawable lookup runs once per code and not on every
        // recomposition. A null result means there is no flag, and the row shows only the name.
        val flagResId = remember(country) { CountryFlags.drawableId(context, country) }
        if (flagResId != null) {
            Image(painter = painterResource(flagResId), contentDescription = null)
        }
        Text(
            text = Country(country).getLocalizedName(),
            modifier = Modifier.padding(start = Dimens.spacingMedium),
            style = TextStyle(color = MaterialTheme.colors.getContentColor(), fontSize = 20.sp),
        )
    }
}

@PreviewLightDark
@Composable
fun CountrySelectionPreview() {
    // Previews use the device's default region code as their single entry, so the row shown
    // depends on the machine running the preview.
    val currentLocale = Locale.getDefault().country

    BuxTheme {
        CountrySelectionScreen(
            title = "Address that was entered here",
            countryList = listOf(currentLocale),
            showEmptyState = false,
        )
    }

}

@PreviewLightDark
@Composable
fun CountrySelectionEmptyPreview() {
    val currentLocale = Locale.getDefault().country

    BuxTheme {
        // The list is not empty here, so the not-found text only appears after typing a query that
        // matches nothing.
        CountrySelectionScreen(
            title = "Address that was entered here",
            countryList = listOf(currentLocale),
            showEmptyState = true,
        )
    }
}

@Preview
@Composable
fun CountrySelectionDarkPreview() {
    val currentLocale = Locale.getDefault().country

    // This preview uses the plain @Preview annotation and forces the dark theme through BuxTheme
    // instead of relying on PreviewLightDark.
    BuxTheme(
        darkTheme = true
    ) {
        CountrySelectionScreen(
            title = "Address that was entered here",
            countryList = listOf(currentLocale),
            showEmptyState = false,
        )
    }
}
