/*
 * Lays out the landing screen in a ConstraintLayout: a scrolling column holding the title, monthly
 * limit, execution date and either bank verification or an end note, above a footer pinned to the
 * bottom. The content ends at the footer's top. The shared acceptedTerms state links the optional
 * terms checkbox to the continue button.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.raltatec.paymentmethods.TermsAndConditionsCheckbox
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import kotlin.Unit

class PaymentMethodLandingScreenConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val directDebitLimit: String,
    private val dirty: Int,
    private val hasLinkedBankAccount: Boolean,
    private val acceptedTerms: MutableState<Boolean>,
    private val onContinueClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // The flags are masked with 0b1011 and compared with 0b10, and composing is skipped only
        // when they match and the composer is skipping. For example, i = 2 gives 0 and may skip,
        // while i = 3 gives 1 and composes.
        if ((i and 0b1011 xor 0b10 != 0 || !composer.skipping)) {
            // Clears refs from any earlier pass, so createRefs returns the same two references in
            // the same order.
            scope.reset()
            val refs = scope.createRefs()
            // The first ref is the scrolling content and the second is the footer, which
            // ConstrainFooterRef uses to anchor the content's bottom.
            val contentRef = refs.component1()
            val footerRef = refs.component2()
            // Keyed on footerRef, so the constraint block is rebuilt only when that reference
            // changes.
            val constrainContent = remember(footerRef) { ConstrainFooterRef(footerRef) }
            var modifier = with(scope) {
                Modifier.verticalScroll(rememberScrollState())
                    .padding(bottom = Dimens.SpacingMedium)
                    .constrainAs(contentRef, constrainContent)
            }
            Column(modifier = modifier) {
                TitleAndDescription(composer, 0b0)
                // Shifts dirty right by three and keeps bits 1 to 3 for the callee's first slot.
                // For example, dirty 48 becomes 6, and 6 and 14 = 6.
                MonthlyLimit(directDebitLimit, composer, dirty shr 0b11 and 0b1110)
                DateOfExecution(composer, 0b0)
                // Without a linked account VerifyBankAccount is shown; with one, a
                // secondary-colored end note replaces it.
                if (hasLinkedBankAccount.not()) {
                    VerifyBankAccount(composer, 0b0)
                } else {
                    val secondaryTextColor = getSecondaryTextColor(MaterialTheme.colors)
                    Text(
                        text = stringResource(R.string.savings_plan_payment_method_sdd_landing_linked_bank_end_note),
                        modifier = Modifier.padding(top = Dimens.NoteSpacing),
                        color = secondaryTextColor,
                        style = regularTextStyle(16, 0, 0L, 6),
                    )
                }
            }
            modifier = with(scope) { Modifier.constrainAs(footerRef, ConstrainBottomRef) }
            Column(modifier = modifier) {
                if (hasLinkedBankAccount.not()) {
                    // Reading acceptedTerms.value here subscribes this scope to the state, so
                    // ticking the box recomposes the footer.
                    val bl = acceptedTerms.value
                    val onCheckedChange = remember(acceptedTerms) { AcceptedTermsSetter(acceptedTerms) }
                    TermsAndConditionsCheckbox(
                        modifier = Modifier.padding(bottom = Dimens.SpacingMedium),
                        onCheckedChange = onCheckedChange,
                        checked = bl,
                    )
                }
                // The button is enabled once the terms are accepted, or always when an account is
                // linked, because then no checkbox is shown.
                primaryButton(
                    onClick = onContinueClick,
                    text = stringResource(R.string.common_continue),
                    enabled = acceptedTerms.value || hasLinkedBankAccount,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
