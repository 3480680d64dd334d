/*
 * Builds the e-mail confirmation screen by resolving the view model's title, description and
 * button texts against the context and passing them, with the loading and verified flags, to the
 * scaffold. Both clicks are wrapped in action objects bound to the context and the view model.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.utils.extension.unbox

@Composable
internal fun EmailConfirmationBody(
    email: String,
    context: Context,
    viewModel: EmailConfirmationViewModel,
    onBackClick: () -> Unit,
    loading: State<Boolean>,
    verifiedState: State<Boolean>,
) {
    // Reading both State values here makes the screen recompose when loading or verification
    // changes, and the footer is hidden once verified.
    emailConfirmationScaffold(
        isLoading = loading.value,
        showFooter = !verifiedState.value,
        email = email,
        title = viewModel.viewState.title.unbox(context),
        description = viewModel.viewState.description.unbox(context),
        primaryTitle = viewModel.viewState.primaryTitle.unbox(context),
        secondaryTitle = viewModel.viewState.secondaryTitle.unbox(context),
        onBackClick = onBackClick,
        onPrimaryClick = OpenEmailClientAction(context, viewModel),
        onLinkClick = ResendEmailReference(viewModel)
    )
}
