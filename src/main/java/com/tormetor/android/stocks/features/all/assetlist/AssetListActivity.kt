/*
 * Builds intents for the asset list activity, and when it is created turns the intent's
 * "DataSource" extra back into an AssetListScreen. The companion's factories write the same keys
 * that onCreate reads: "DataSource" for every list and "IdKey" for Contentful lists. onCreate
 * places the chosen screen inside the theme, a bottom sheet navigator and a SlideNavigator. A
 * missing or wrongly typed required extra throws IllegalArgumentException during composition.
 */
package com.tormetor.android.stocks.features.all.assetlist

import android.content.Context
import android.content.Intent
import androidx.compose.material.ExperimentalMaterialApi
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.common.domain.model.search.AvailableCashTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.voyager.SlideNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getDisabledContentColor
import app.onboarding3.getParcelableExtraCompat

class AssetListActivity : HiltInjectingActivity(2) {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Every public factory goes through here, and the enum is stored as a Serializable extra
         * under "DataSource".
         */
        private fun intent(context: Context, source: AssetListSource): Intent =
            Intent(context, AssetListActivity::class.java).putExtra("DataSource", source)

        /** The ETF list, as the navigator opens it once the ETF explainer has been seen. */
        fun getIntent(context: Context): Intent = createEtfsIntent(context)

        /**
         * ETF needs no extra beyond the source, because onCreate builds it with
         * AssetListScreen.create.
         */
        fun createEtfsIntent(context: Context): Intent = intent(context, AssetListSource.ETF)

        /** The Contentful list with [slug]. */
        fun createIntent(context: Context, slug: String): Intent =
            intent(context, AssetListSource.CONTENTFUL).putExtra("IdKey", slug)

        /**
         * Same intent as createIntent, with the slug under "IdKey".
         */
        fun newIntent(context: Context, slug: String): Intent = createIntent(context, slug)
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                // Passing two sizes to RoundedCornerShape rounds only the sheet's top corners.
                BottomSheetNavigator(
                    scrimColor = MaterialTheme.colors.getDisabledContentColor(),
                    sheetShape = RoundedCornerShape(Spacing.mediumSpacing, Spacing.mediumSpacing)
                ) {
                    // Inside run, the unqualified getSerializableExtra and getStringExtra calls
                    // read the activity's launch intent.
                    val screen = intent.run {
                        // From API 33 the typed overload is used; older versions use the
                        // deprecated call with a safe cast, so a value of the wrong type becomes
                        // null and then throws.
                        val dataSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getSerializableExtra("DataSource", AssetListSource::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            getSerializableExtra("DataSource") as? AssetListSource
                        } ?: throw IllegalArgumentException(
                            "Expected DataSource to have non-null ${AssetListSource::class.simpleName}"
                        )

                        // This when is used as an expression, so it must cover every
                        // AssetListSource entry, and a new entry needs a branch before this
                        // compiles.
                        when (dataSource) {
                            AssetListSource.GAINERS_LOSERS -> AssetListScreen.create(dataSource)
                            // CONTENTFUL and MARKET_INDEX both require "IdKey", and requireNotNull
                            // throws if it is absent.
                            AssetListSource.CONTENTFUL -> AssetListScreen.createWithId(
                                dataSource,
                                id = requireNotNull(getStringExtra("IdKey")) { "Expected IdKey" }
                            )
                            AssetListSource.MARKET_INDEX -> AssetListScreen.createWithId(
                                dataSource,
                                id = requireNotNull(getStringExtra("IdKey")) { "Expected IdKey" }
                            )
                            AssetListSource.NEWLY_ADDED -> AssetListScreen.create(dataSource)
                            // The tag arrives as a Parcelable under "Tag", and the screen takes
                            // its id from tag.id.
                            AssetListSource.TAG -> {
                                val tag = intent.getParcelableExtraCompat("Tag", Tag::class.java)
                                    ?: throw IllegalArgumentException(
                                        "Expected Tag to have non-null ${Tag::class.simpleName}"
                                    )
                                AssetListScreen.createScreenForTag(tag)
                            }
                            AssetListSource.CRYPTO -> AssetListScreen.create(dataSource)
                            AssetListSource.ETC -> AssetListScreen.create(dataSource)
                            AssetListSource.ETF -> AssetListScreen.create(dataSource)
                            // Same API-level split as DataSource, for an AvailableCashTag under
                            // "AvailableCash".
                            AssetListSource.AVAILABLE_CASH -> {
                                val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    getSerializableExtra("AvailableCash", AvailableCashTag::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    getSerializableExtra("AvailableCash") as? AvailableCashTag
                                } ?: throw IllegalArgumentException(
                                    "Expected AvailableCash to have non-null ${AvailableCashTag::class.simpleName}"
                                )
                                AssetListScreen.createForAvailableCash(tag)
                            }
                        }
                    }

                    // The decoded screen becomes the first entry of the slide navigation stack.
                    SlideNavigator(screen)
                }
            }
        }
    }
}
