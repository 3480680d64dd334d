/*
 * Screen for choosing the app's night mode. onCreate binds the layout and the theme list to the
 * view model, then observes two view-model events. A dark-mode event is applied through
 * AppCompatDelegate, after which the theme list is rebuilt. A dialog event opens a single-choice
 * picker whose pick goes back to the view model.
 */
package com.tormetor.android.stocks.app.settings.apptheme

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import bh.isDarkTheme
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.features.all.settings.apptheme.AppThemeViewModel
import he.ThemeAdapter
import javax.inject.Inject
import sh.ActivityAppThemeBinding

class AppThemeActivity : StocksActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, AppThemeActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, so the injected factory is read only on first access; viewModelFactory must
     * be set before then.
     */
    internal val viewModel: AppThemeViewModel by ViewModelLazy(
        AppThemeViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )
    private lateinit var viewBinding: ActivityAppThemeBinding

    private fun applyNightMode(@AppCompatDelegate.NightMode nightMode: Int) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        // Rebuilds the theme list from isDarkTheme once the default night mode has changed.
        viewModel.setThemes(isDarkTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_app_theme) {
            lifecycleOwner = this@AppThemeActivity
            viewModel = this@AppThemeActivity.viewModel
        }
        viewBinding.apply {
            themeOptions.adapter = ThemeAdapter(this@AppThemeActivity.viewModel)
        }
        viewModel.setThemes(isDarkTheme)
        setSupportActionBar(viewBinding.toolbarTop)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSystemBarsStyle(viewBinding.root)

        // Only non-null event content reaches applyNightMode.
        viewModel.applyDarkMode.observe(this) { it?.contentIfNotHandled?.let(::applyNightMode) }

        viewModel.showDarkModeDialog.observe(this) {
            it?.contentIfNotHandled?.run {
                val builder = AlertDialog.Builder(this@AppThemeActivity)
                builder.setTitle(title)
                builder.setSingleChoiceItems(
                    choices.map(this@AppThemeActivity::getString).toTypedArray(),
                    selectedNightMode
                ) { dialog: DialogInterface, which: Int ->
                    val nightMode = when (which) {
                        // Dialog indexes map by position, so choices must be ordered to match: 0
                        // takes the event's own first option, 1 forces night, and any other index
                        // (e.g. 2) gives MODE_NIGHT_NO.
                        0 -> firstNightModeOption
                        1 -> AppCompatDelegate.MODE_NIGHT_YES
                        else -> AppCompatDelegate.MODE_NIGHT_NO
                    }
                    // The chosen mode goes back with the event's theme, and the dialog closes
                    // after each pick.
                    viewModel.setTheme(nightMode, theme)
                    dialog.dismiss()
                }
                builder.create().show()
            }
        }
    }
}
