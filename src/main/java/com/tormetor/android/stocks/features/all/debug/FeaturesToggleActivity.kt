package com.tormetor.android.stocks.features.all.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import app.onboarding3.setLightStatusBar
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * The FeaturesToggleActivity is a Compose Activity class that allows toggling of features for debugging purposes.
 * It extends the HiltInjectingActivity class and uses FeaturesToggleViewModel to manage state and interactions.
 */
class FeaturesToggleActivity : HiltInjectingActivity(6) {

    // Lazy initialization of the FeaturesToggleViewModel
    private val viewModel by viewModels<FeaturesToggleViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(window, false)
        setContent {
            BuxTheme {
                val systemUiController = rememberSystemUiController()
                val useDarkIcons = MaterialTheme.colors.isLight
                // SideEffect runs after every successful composition, so the bar colour and icon
                // contrast are applied again whenever the theme's isLight value changes.
                SideEffect {
                    systemUiController.setSystemBarsColor(
                        color = Color.Transparent,
                        darkIcons = useDarkIcons
                    )
                }
                // collectAsState recomposes the screen on each new emission of items or override.
                FeaturesToggleScreen(
                    features = viewModel.items.collectAsState().value,
                    isAllToggled = viewModel.override.collectAsState().value,
                    onToggleFeatureClick = { item ->
                        // Only allow toggling individual flags if overriding is enabled
                        if (viewModel.override.value) {
                            // first() throws NoSuchElementException when no flag key matches the
                            // item title, ignoring case, so every listed title must equal some
                            // flag key.
                            viewModel.flags.first { flags -> flags.key.equals(item.title, ignoreCase = true) }
                                .run {
                                    // The item is passed along with its flag so that the view
                                    // model can update that row as well as the flag value.
                                    viewModel.toggleFlag(
                                        correspondingFlag = this@run,
                                        checked = item.isChecked,
                                        uiItem = item
                                    )
                                }
                        }
                    },
                    onAllTogglesClick = {
                        viewModel.toggleFlagsOverride()
                    },
                    onBackClick = ::finish
                )
            }
        }
        // Set an observer to listen for reset events and show appropriate toasts
        viewModel.result.observe(this) { event ->
            val state = event?.take() ?: return@observe
            // The event is consumed only once, so observing it again after the activity is
            // recreated does not repeat the toast; a false result shows nothing.
            if (state) {
                Toast.makeText(
                    this,
                    "Flags have been reset to default",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {

        /**
         * Returns an intent to start the FeaturesToggleActivity.
         *
         * @param context The context to start the activity from.
         * @return An intent to start the FeaturesToggleActivity.
         */
        fun intent(context: Context) = Intent(context, FeaturesToggleActivity::class.java)
    }
}
