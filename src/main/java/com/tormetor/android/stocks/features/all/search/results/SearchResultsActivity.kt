/*
 * Opens the search results UI from the query and tag id carried as intent extras. getIntent writes
 * both extras under the companion keys, and onCreate reads them back. The first
 * SearchResultsScreen gets these values inside a slide navigator, which sits inside a bottom sheet
 * navigator under the app theme. Either value may be null.
 */
package com.tormetor.android.stocks.features.all.search.results

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.voyager.SlideNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getDisabledContentColor
import com.tormetor.android.stocks.common.app.hideSoftKeyboard
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.shape.RoundedCornerShape

class SearchResultsActivity : HiltInjectingActivity(15) {

    override fun finishAfterTransition() {
        super.finishAfterTransition()
        // This runs after the superclass has begun the finish transition, so leaving the screen
        // also hides the soft keyboard.
        hideSoftKeyboard(this)
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BuxTheme {
                // Screens inside the slide navigator can open bottom sheets from here. The scrim
                // uses the disabled content color, and only the top corners are rounded.
                BottomSheetNavigator(
                    scrimColor = MaterialTheme.colors.getDisabledContentColor(),
                    sheetShape = RoundedCornerShape(topStart = Spacing.mediumSpacing, topEnd = Spacing.mediumSpacing)
                ) {
                    SlideNavigator(
                        SearchResultsScreen(
                            intent.getStringExtra(ARG_QUERY),
                            intent.getStringExtra(ARG_TAG_ID)
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * SearchResultsContent uses these same keys for the view model's default arguments bundle,
         * so they have to stay in sync with the extras.
         */
        const val ARG_QUERY = "arg_query"
        const val ARG_TAG_ID = "arg_tag_id"

        /** Opens the search with [queryName] typed in, or with the tag [searchTag] selected. */
        fun getIntent(activity: Context, queryName: String? = null, searchTag: String? = null): Intent =
            Intent(activity, SearchResultsActivity::class.java)
                .putExtra(ARG_QUERY, queryName)
                .putExtra(ARG_TAG_ID, searchTag)
    }
}
