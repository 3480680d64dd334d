package com.tormetor.android.stocks.features.all.product

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.animation.core.f1_2
import androidx.compose.ui.semantics.s_2
import animation.Interpolation
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.overview.IntentFactory
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderLandingActivity
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskWarningActivity
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import com.google.android.gms.internal.mlkit_vision_barcode.j6_2
import com.google.android.material.tabs.TabLayout
import com.google.crypto.tink.shaded.protobuf.j0_2
import com.google.firebase.crashlytics.internal.settings.d_2
import crypto.KeyPairGeneratorProvider
import id.AvailabilityChecker
import id.AvailabilityProvider
import org.json.JSONObject
import settings.FeatureFlags
import tabs.TabView
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.TreeSet

/**
 * variant drives createIntent and t. The primary constructor takes any value; the two-argument one
 * narrows it first.
 */
open class ProductProfileNavigator(
    @JvmField var variant: Int,
) : AvailabilityChecker,
    j0_2,
    KeyPairGeneratorProvider,
    d_2,
    com.google.gson.internal.k_2 {

    // The second argument only selects this constructor; unsupported variants fall back to 0.
    constructor(variant: Int, marker: Int) : this(
        when (variant) {
            in 1..17, 27 -> variant
            else -> 0
        },
    )

    /**
     * Returns a fresh defaultSettings result on every call.
     */
    override fun a(
        timeSource: IntentFactory,
        json: JSONObject,
    ): com.google.firebase.crashlytics.internal.settings.a = defaultSettings(timeSource)

    // Result c: -1 keeps the installed version, 1 takes the available one, 0 when both are missing.
    override fun selectVersion(
        context: Context,
        name: String,
        provider: AvailabilityProvider,
    ): com.google.android.material.internal.k_2 {
        val result = com.google.android.material.internal.k_2()
        result.a = provider.getInstalledVersion(context, name)
        val available = provider.getAvailableVersion(context, name, true)
        result.b = available
        val installed = result.a
        if (installed == 0 && available == 0) {
            result.c = 0
            return result
        }
        // On a tie the installed version is kept. For example, installed 3 and available 3 gives
        // -1; installed 0 and available 5 gives 1.
        result.c = if (installed >= available) -1 else 1
        return result
    }

    /**
     * A null provider uses the default provider lookup. If no provider supports the algorithm,
     * NoSuchAlgorithmException is thrown.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any =
        if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)

    /**
     * Only 3, 5, 11 and 13 have their own screens. Every other variant, including the fallback 0,
     * opens WelcomeStoryActivity.
     */
    fun createIntent(context: Context): Intent = when (variant) {
        3 -> s_2.f(context, "context", context, NotificationSettingsActivity::class.java)
        5 -> s_2.f(context, "context", context, DepositReminderLandingActivity::class.java)
        11 -> s_2.f(context, "context", context, RiskWarningActivity::class.java)
        13 -> s_2.f(context, "context", context, PhoneNumberActivity::class.java)
        else -> s_2.f(context, "context", context, WelcomeStoryActivity::class.java)
    }

    open fun updateIndicator(
        layout: TabLayout,
        startView: View?,
        endView: View?,
        fraction: Float,
        indicator: Drawable,
    ) {
        // A null view gives an empty RectF at 0, so the indicator slides toward the left edge.
        val startBounds = calculateTabBounds(layout, startView)
        val endBounds = calculateTabBounds(layout, endView)
        // Only the left and right edges move with fraction; top and bottom keep the indicator's
        // current bounds.
        indicator.setBounds(
            Interpolation.lerp(fraction, startBounds.left.toInt(), endBounds.left.toInt()),
            indicator.bounds.top,
            Interpolation.lerp(fraction, startBounds.right.toInt(), endBounds.right.toInt()),
            indicator.bounds.bottom,
        )
    }

    /**
     * The two-argument constructor maps 28 to 0, so a TreeSet comes only from the primary
     * constructor.
     */
    override fun t(): Any = when (variant) {
        28 -> TreeSet<Any>()
        else -> LinkedHashMap<Any, Any>()
    }

    companion object {
        // Bounds of the tab content, at least 24 wide, centred in the tab view.
        @JvmStatic
        fun calculateTabBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) {
                return RectF()
            }
            if (!layout.B && view is TabView) {
                val contentWidth = view.contentWidth
                val contentHeight = view.contentHeight
                val minWidth = j6_2.b(24, view.context).toInt()
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                // Integer division: left 100 and right 300 give centre 200. With content width 80,
                // halfWidth is 40, so the bounds are 160 to 240. Odd widths lose one pixel.
                val centerX = (view.right + view.left) / 2
                val centerY = (view.bottom + view.top) / 2
                val halfWidth = width / 2
                val top = centerY - contentHeight / 2
                val bottom = centerY + contentHeight / 2
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    top.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    bottom.toFloat(),
                )
            }
            // Otherwise the full view bounds are used, and the content size is ignored.
            return RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
        }

        @JvmStatic
        fun defaultSettings(timeSource: IntentFactory): com.google.firebase.crashlytics.internal.settings.a {
            val sessionData = f1_2(8)
            val featureFlags = FeatureFlags(true, false, false)
            // Expires one hour after creation: 3,600,000 ms is 60 × 60 × 1000.
            val expiresAt = System.currentTimeMillis() + 3600000
            return com.google.firebase.crashlytics.internal.settings.a(expiresAt, sessionData, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun createProductProfileIntent(
            context: Context,
            securityItem: SecurityItem,
            savingsPlanAction: SavingsPlanAction?,
        ) = Intent(context, ProductProfileActivity::class.java).apply {
            // SINGLE_TOP makes an instance already at the top of the task receive this intent
            // instead of starting a second one.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // These extra keys must match the keys ProductProfileActivity reads.
            putExtra("SECURITY_ITEM", securityItem)
            putExtra("SAVINGS_PLAN_ACTION", savingsPlanAction)
        }

        @JvmStatic
        fun createYapilyIbanIntent(
            context: HiltInjectingActivity,
            bank: YapilyBank,
            configuration: YapilyMethodConfiguration,
        ) = Intent(context, YapilyIbanInputActivity::class.java).apply {
            // The receiving activity reads these keys.
            putExtra("arg_bank", bank)
            putExtra("arg_configuration", configuration)
        }

        /**
         * Opens the profile with no savings plan action.
         */
        @JvmStatic
        fun startProductProfile(
            context: Context,
            securityItem: SecurityItem,
        ) = context.startActivity(
            createProductProfileIntent(
                context = context,
                securityItem = securityItem,
                savingsPlanAction = null,
            ),
        )
    }
}
