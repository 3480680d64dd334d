/*
 * Builds the email confirmation step of onboarding in Compose. The navigation route reads the
 * email from its path, and emailConfirmation observes the view model's loading and finished
 * LiveData, running the finish handler once the step is finished. The rest of the file is
 * stateless layout: the scaffold wraps the content, and the content stacks an illustration, title,
 * email subtitle and description in a scrollable area above a pinned footer. All callbacks come in
 * from the caller, and the composables hold no state besides the scroll position.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.button.textButton
import androidx.compose.runtime.State
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

/**
 * Shows a wide primary button with an open-mail icon, then a text link that sends the current
 * email to onLinkClick.
 */
@Composable
fun emailConfirmationFooter(
  isLoading: Boolean,
  email: String,
  primaryTitle: String,
  secondaryTitle: String,
  onPrimaryClick: () -> Unit,
  onLinkClick: (String) -> Unit
) {

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(dimensionResource(R.dimen.margin_large))
  ) {
    // Only the link is gated by isLoading, so the primary button can still be clicked while
    // loading.
    primaryButtonWide(
      text = primaryTitle,
      onClick = onPrimaryClick,
      startIcon = {
        Icon(painter = painterResource(id = R.drawable.icon_open_mail), contentDescription = null)
      },
    )

    Spacer(
      modifier = Modifier.size(dimensionResource(R.dimen.margin_regular))
    )

    // The link has no click handler while loading
    val onSecondaryClick: (() -> Unit)? = if (isLoading) null else ({ onLinkClick(email) })
    textButton(
      text = secondaryTitle,
      onClick = onSecondaryClick
    )
  }
}

/**
 * showFooter decides whether any content is drawn. When it is false, OnboardingScaffold gets an
 * empty content lambda, so the footer and the text are both missing.
 */
@Composable
fun emailConfirmationScaffold(
  isLoading: Boolean,
  showFooter: Boolean,
  email: String,
  title: String,
  description: String,
  primaryTitle: String,
  secondaryTitle: String,
  onBackClick: () -> Unit,
  onPrimaryClick: () -> Unit,
  onLinkClick: (String) -> Unit
) {
  OnboardingScaffold(
    onBackClick = onBackClick,
    content = {
      if (showFooter) emailConfirmationContent(
        isLoading = isLoading,
        email = email,
        title = title,
        description = description,
        primaryTitle = primaryTitle,
        secondaryTitle = secondaryTitle,
        onPrimaryClick = onPrimaryClick,
        onLinkClick = onLinkClick
      )
    },
  )
}

@Composable
fun emailConfirmationContent(
  isLoading: Boolean,
  email: String,
  title: String,
  description: String,
  primaryTitle: String,
  secondaryTitle: String,
  onPrimaryClick: () -> Unit,
  onLinkClick: (String) -> Unit
) {
  val scrollState = rememberScrollState()
  // SpaceBetween together with the weighted inner column keeps the footer at the bottom of the
  // screen.
  Column(
    modifier = Modifier
      .fillMaxSize(),
    verticalArrangement = Arrangement.SpaceBetween
  ) {
    // weight(1f) gives this column all the height the footer leaves, and verticalScroll lets long
    // text scroll inside that area instead of pushing the footer off screen. Arrangement.Center
    // centres short content vertically.
    Column(
      modifier = Modifier
        .verticalScroll(scrollState)
        .fillMaxWidth()
        .weight(1f)
        .padding(dimensionResource(R.dimen.margin_large)),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_illustrations_check_mail),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.onboarding_email_confirmation_image_size))
      )

      Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

      onboardingTitle(title = title)

      Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

      // The subtitle comes from a string resource with the email as its format argument, not from
      // a parameter, so changing the text means editing the resource.
      onboardingSubtitle(
        subTitle = stringResource(R.string.onboarding_email_confirmation_description, email)
      )

      Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

      onboardingDescription(description = description)
    }

    emailConfirmationFooter(
      isLoading = isLoading,
      email = email,
      primaryTitle = primaryTitle,
      secondaryTitle = secondaryTitle,
      onPrimaryClick = onPrimaryClick,
      onLinkClick = onLinkClick
    )
  }
}

@Composable
fun onboardingDescription(description: String) {
  Text(
    text = description,
    textAlign = TextAlign.Center,
    style = regularTextStyle(16)
  )
}

@Composable
fun onboardingSubtitle(subTitle: String) {
  Text(
    text = subTitle,
    textAlign = TextAlign.Center,
    style = boldTextStyle(16)
  )
}

/**
 * Unlike the subtitle and description, the title sets no textAlign. The parent column centres the
 * block, but wrapped lines align to the start.
 */
@Composable
fun onboardingTitle(title: String) {
  Text(
    text = title,
    style = boldTextStyle(24)
  )
}

@Composable
fun emailConfirmation(
  model: EmailConfirmationViewModel = hiltViewModel(),
  email: String,
  onBackClick: () -> Unit,
  finishStepHandler: (StepDescription<*, *>?) -> Unit
) {
  // Both states start as false until their LiveData emits, so the screen first renders as not
  // loading and not finished.
  val loading = model.loadingLiveDataPublic.observeAsState(false)
  val finished = model.stepLiveDataPublic.observeAsState(false)
  val isStepFinished = finished.value
  // The context is read here because LocalContext can only be read inside a composable, and it is
  // handed to the body.
  val context = LocalContext.current
  // Keying the effect on isStepFinished makes the finish step run once per transition to true.
  // Recompositions while it stays true do not run it again.
  if (isStepFinished) {
    LaunchedEffect(isStepFinished) {
      EmailConfirmationFinishStep(finishStepHandler)()
    }
  }
  // The body receives the State objects themselves, so it reads their current values.
  OnboardingStep(
    viewModel = model,
    content = {
      EmailConfirmationBody(
        email = email,
        context = context,
        viewModel = model,
        onBackClick = onBackClick,
        loading = loading,
        verifiedState = finished
      )
    }
  )
}

fun NavGraphBuilder.addEmailConfirmationStep(
  navController: NavController,
  finishStepHandler: (StepDescription<*, *>?) -> Unit
) {
  // A missing email argument becomes an empty string. Back navigation pops this destination off
  // the nav stack.
  composable(route = "EmailConfirmation/{email}") { backStackEntry ->
    emailConfirmation(
      email = backStackEntry.arguments?.getString("email").orEmpty(),
      onBackClick = { navController.popBackStack() },
      finishStepHandler = finishStepHandler
    )
  }
}
