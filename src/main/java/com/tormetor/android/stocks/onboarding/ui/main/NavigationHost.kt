/*
 * Hosts the onboarding navigation graph in Compose. The start destination is the explicit route if
 * one is given, otherwise the view model's LiveData route. The handlers passed to the graph
 * builder are built anew on every recomposition, not remembered. Each new link request from the
 * view model triggers a navigation pass. An extension also turns personal-details form data into a
 * URL-encoded JSON path segment and navigates to it.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import androidx.navigation.NavController
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.tormetor.android.stocks.onboarding.domain.JsonHolder
import com.tormetor.android.stocks.onboarding.ui.main.navigation.NavigationRoute
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@Composable
fun OnboardingNavHost(
    route: NavigationRoute?,
    navArgSerializer: JsonHolder,
    model: OnboardingNavHostViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    // Stays null until the LiveData emits a route.
    val currentRoute by model.route.observeAsState()
    // Starts as null, so the effect below also runs once before any link request arrives.
    val stepLink = model.linkRequestsFlow.collectAsState(initial = null)

    val localContext = LocalContext.current
    val finishStepHandler = FinishStepHandler(model, localContext)

    val openCountrySelection = OpenCountrySelectionHandler(navArgSerializer, navController)

    val defaultBack = DefaultBackHandler(localContext, model)

    val openActivity = OpenActivityHandler(localContext)

    // Restarts whenever the collected link value changes, and cancels any run still in progress.
    LaunchedEffect(stepLink.value) {
        NavigateToCurrentRoute(stepLink, navController, model)()
    }

    // A non-null route argument always wins over the view model's route.
    val destinationRoute = route ?: currentRoute

    // Nothing is drawn until some route is known. The enum constant's name becomes the start
    // destination string.
    destinationRoute?.let {
        NavHost(navController = navController, startDestination = it.name) {
            NavHostBuilder(
                defaultBack = defaultBack,
                finishStepHandler = finishStepHandler,
                navController = navController,
                openCountrySelection = openCountrySelection,
                context = localContext,
                openActivity = openActivity,
                navArgSerializer = navArgSerializer
            )(this)
        }
    }
}

/**
 * The opt-in is needed for calling serializer() on a KClass.
 */
@OptIn(InternalSerializationApi::class)
internal fun NavController.navigateToPersonalDetails(
    formData: FormPersonalDetails,
    navArgSerializer: JsonHolder,
    route: NavigationRoute,
) {
    val navArg = PersonalDetailsNavArg(formData)
    // Encoding escapes JSON characters such as braces, quotes and slashes. A '/' inside the data
    // would otherwise split the route path.
    val jsonString =
        Uri.encode(
            navArgSerializer.json.encodeToString(
                PersonalDetailsNavArg::class.serializer(),
                navArg,
            ),
        )
    // Produces routes of the form "Address/%7B%22...", that is, the enum name, a slash and the
    // encoded JSON.
    navigate("${route.name}/$jsonString")
}
