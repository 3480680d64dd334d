/*
 * Shows a disclaimer dialog in Compose for one chosen topic option, inside a classic View. Calling
 * showDialog sets the observed state, which makes Content compose the dialog. Each of the dialog's
 * three actions first runs dismiss, which calls onDismiss and clears the state so the dialog
 * leaves composition. The primary and secondary actions then call their own callback. Callbacks
 * default to no-ops until setupListeners or the properties replace them.
 */
package com.tormetor.android.stocks.app.onboarding.widget.compose

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import dc.CommercialRealEstateDisclaimerDialog
import ei.BuxTheme

/**
 * The incoming context is wrapped with R.style.ComposeDialog, so theme lookups made through this
 * view's context use that style.
 */
class SourceOfFundsComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(
    context = ContextThemeWrapper(context, R.style.ComposeDialog),
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    /**
     * Null means nothing is composed. A non-null value is the option handed to onPrimaryAction.
     */
    private val selectedTopic = mutableStateOf<StocksTopicOption?>(null)
    var onDismiss: () -> Unit = {}
    var onPrimaryAction: (StocksTopicOption) -> Unit = {}
    var onSecondaryAction: () -> Unit = {}

    init {
        // The composition is disposed when the view detaches from its window or is released from a
        // pooling container.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    @Composable
    override fun Content() {
        // Reading the state here makes Content recompose whenever showDialog or dismiss changes
        // it.
        selectedTopic.value?.let { option ->
            BuxTheme {
                CommercialRealEstateDisclaimerDialog(
                    onDismiss = { dismiss() },
                    onPrimaryAction = {
                        dismiss()
                        onPrimaryAction(option)
                    },
                    onSecondaryAction = {
                        dismiss()
                        onSecondaryAction()
                    }
                )
            }
        }
    }

    fun setupListeners(
        onDismiss: () -> Unit,
        onPrimaryAction: (StocksTopicOption) -> Unit,
        onSecondaryAction: () -> Unit
    ) {
        this.onDismiss = onDismiss
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
    }

    fun showDialog(item: StocksTopicOption) {
        // Calling this while the dialog is showing replaces the option the primary action will
        // report.
        selectedTopic.value = item
    }

    private fun dismiss() {
        onDismiss()
        selectedTopic.value = null
    }

}
