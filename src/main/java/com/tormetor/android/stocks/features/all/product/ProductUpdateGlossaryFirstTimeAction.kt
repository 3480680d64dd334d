/*
 * Persists the glossary first-time flag to the user session storage, then hands the same value to
 * the view model's glossaryFirstTimeFlow.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.user.core.UserSessionStorage
import prefs.UserSessionFlag

internal class ProductUpdateGlossaryFirstTimeAction(
    private val viewModel: ProductProfileViewModel,
) : (Boolean) -> Unit {
    /**
     * The cast requires userRepository to be a UserSessionStorage; any other type throws
     * ClassCastException before the flow is touched.
     */
    override fun invoke(value: Boolean) {
        (viewModel.userRepository as UserSessionStorage)
            .setFlag(
                UserSessionFlag.GLOSSARY_FIRST_TIME,
                value,
            )
        viewModel.glossaryFirstTimeFlow.k(value)
    }
}
