/*
 * Lays out the security disclaimer text as three header-and-body sections in a top-aligned,
 * start-aligned column. The file also provides a preview of the full security screen.
 */
package com.tormetor.android.stocks.onboarding.proofofid.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * The padding passed in is applied first and the small spacing is added inside it, so the two
 * insets add up rather than replace each other.
 */
@Composable
fun ProofOfIdSecurityDisclaimers(
    it: PaddingValues,
) = Column(
    modifier = Modifier.fillMaxWidth().padding(it).padding(Dimens.spacingSmall),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Only the first section uses the larger header and a spacer before its body. Sections two and
    // three put the body directly under a small header, with spacers separating the sections.
    HeaderLarger(R.string.onboarding_proof_of_id_security_disclaimer_title_1)
    Spacer(Modifier.height(Dimens.spacingSmall))
    Content(R.string.onboarding_proof_of_id_security_disclaimer_description_1)
    Spacer(Modifier.height(Dimens.spacingSmall))
    HeaderSmall(R.string.onboarding_proof_of_id_security_disclaimer_title_2)
    Content(R.string.onboarding_proof_of_id_security_disclaimer_description_2)
    Spacer(Modifier.height(Dimens.spacingSmall))
    HeaderSmall(R.string.onboarding_proof_of_id_security_disclaimer_title_3)
    Content(R.string.onboarding_proof_of_id_security_disclaimer_description_3)
}

@Preview
@Composable
fun ProofOfIdSecurityScreenPreview() {
    BuxTheme {
        ProofOfIdSecurityScreen()
    }
}
