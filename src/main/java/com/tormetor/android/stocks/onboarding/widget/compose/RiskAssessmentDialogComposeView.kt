/*
 * Shows the risk-assessment option dialog from a view hierarchy using Compose. dialogState is the
 * switch: while it holds an option, Content draws the composable installed by setupDialog, so
 * setupDialog must run before the state is set or an empty body appears. Each button or dismissal
 * clears dialogState before calling the matching callback, which hides the dialog on the next
 * recomposition.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.dialog.OptionChooserDialog
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem

class RiskAssessmentDialogComposeView(
    context: Context,
    attrs: AttributeSet?
): AbstractComposeView(ContextThemeWrapper(context, R.style.ComposeDialog), attrs, 0) {

    /**
     * A non-null option shows the dialog and null hides it; as Compose state, each write triggers
     * recomposition.
     */
    val dialogState: MutableState<TopicOptionItem?> = mutableStateOf(null)
    var content: @Composable () -> Unit = {}

    init {
        // Disposes the composition when the view tree's lifecycle owner is destroyed rather than
        // on window detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        dialogState.value?.let {
            BuxTheme {
                content()
            }
        }
    }

    fun setupDialog(
        dismissDialog: () -> Unit,
        primaryAction: (TopicOptionItem) -> Unit,
        secondaryAction: () -> Unit,
        body: @Composable () -> Unit
    ) {
        content = {
            val selectedOption = dialogState.value
            selectedOption?.let {
                // selectedOption is read before the clicks clear dialogState, so primaryAction
                // still gets the chosen option.
                OptionChooserDialog(
                    title = R.string.onboarding_risk_source_of_funds_dialog_title,
                    body = body,
                    primaryTitle = R.string.onboarding_risk_source_of_funds_dialog_primary_title,
                    secondaryTitle = R.string.onboarding_risk_source_of_funds_dialog_secondary_title,
                    onPrimaryClick = {
                        dialogState.value = null
                        primaryAction(selectedOption)
                    },
                    onSecondaryClick = {
                        dialogState.value = null
                        secondaryAction()
                    },
                    onDismiss = {
                        dialogState.value = null
                        dismissDialog()
                    }
                )
            }
        }
    }
}
