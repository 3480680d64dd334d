/*
 * Debug screen that draws edge to edge and shows the Compose OnboardingTool inside the app theme,
 * backed by an OnboardingToolViewModel built from the injected factory. The view model's toast
 * events are observed for the activity's lifecycle and shown as long toasts.
 */
package com.tormetor.android.stocks.app.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tormetor.android.stocks.app.StocksActivity
import debugtools.OnboardingTool
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolViewModel
import javax.inject.Inject
import theme.BuxTheme
import theme.ProvideThemeStatusBar

class OnboardingToolActivity : StocksActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily, on first access to viewModel, so it must be injected before
     * then.
     */
    val viewModel: OnboardingToolViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Only a non-null contentIfNotHandled is shown; a null event or null content shows no
        // toast.
        viewModel.toast.observe(
            this,
            Observer { event ->
                event?.contentIfNotHandled?.let { message ->
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            }
        )

        setContent {
            BuxTheme {
                ProvideThemeStatusBar {
                    // The tool's back action goes to the activity's own back handling.
                    OnboardingTool(
                        viewModel = viewModel,
                        back = ::onBackPressed
                    )
                }
            }
        }
    }

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, OnboardingToolActivity::class.java)
    }
}
