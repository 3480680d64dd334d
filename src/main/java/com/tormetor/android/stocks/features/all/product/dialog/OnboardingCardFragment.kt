/*
 * A bottom sheet that shows an onboarding card for one security. It reads the security from its
 * arguments, writes the subtitle, underlines the title and wires two taps. The action button logs
 * an analytics event and starts onboarding through the navigator. The title opens a web page whose
 * link is resolved through the CRM listener, then closes the sheet. The security and the navigator
 * are lazy, so each is resolved on first use, after the arguments and the activity exist.
 */
package com.tormetor.android.stocks.features.all.product.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.analytics.events.TickSizeAlertEditPriceTapEvent
import app.onboarding3.ConfigKeys
import androidx.core.os.BundleCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.app.navigation.AppNavigatorFactoryImpl
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.crm.CrmEventListener
import app.binding.OnboardingCardBinding
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.navigator.createAppNavigator
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class OnboardingCardFragment(
    crmManager: CrmEventListener,
    private val analyticsManager: AnalyticsManager,
    appNavigatorFactory: AppNavigatorFactoryImpl
) : BaseBottomSheetDialog(R.layout.fragment_product_onboarding_card) {

    private val crmManager: CrmEventListener = crmManager

    private val viewBinding by viewBindingOf(this, ::OnboardingCardBinding)

    /**
     * requireArguments throws if no arguments were set. A missing or wrong-typed entry gives null,
     * which leaves the subtitle unchanged.
     */
    private val security by lazy {
        val safeArgs = requireArguments()
        BundleCompat.getParcelable(safeArgs, "SECURITY_ARGUMENT", Security::class.java)
    }

    private val appNavigator by lazy {
        appNavigatorFactory.createAppNavigator(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        val security = security
        if(security != null) {
            // Long names fall back to a generic label for the security type
            binding.subtitleView.text = getString(R.string.product_detail_onboarding_card_title, security.name.takeIf { it.length <=20 } ?: when(security.securityType) {
                SecurityType.ETF -> getString(R.string.product_detail_onboarding_card_default_etfs)
                SecurityType.CRYPTO -> getString(R.string.product_detail_onboarding_card_default_crypto)
                else -> getString(R.string.product_detail_onboarding_card_default_stocks)
            })
        }
        with(binding) {
            // OR-ing keeps the flags the view already has and only adds underlining.
            titleView.paintFlags = titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            actionButton.setOnClickListener {
                analyticsManager
                    .setScreenListener(TickSizeAlertEditPriceTapEvent())
                // Runs in the fragment's lifecycle scope, so the launched work is cancelled when
                // that lifecycle is destroyed.
                this@OnboardingCardFragment.lifecycleScope.launch {
                    appNavigator.showOnboardingAsync()
                }
            }
            titleView.setOnClickListener {
                startActivity(WebViewActivity.createIntent(requireActivity(), crmManager.resolveValue(
                    ConfigKeys.legalDocsLink) as String))
                // Dismissing with state loss allowed does not throw if the host's state was saved
                // while the new activity was starting.
                dismissAllowingStateLoss()
            }
        }
    }
}
