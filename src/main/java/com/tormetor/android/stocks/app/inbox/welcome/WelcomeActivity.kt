/*
 * Shows a screen whose toolbar header text comes from the launching intent. newIntent stores a
 * title and a subtitle as extras, and onCreate reads them back, puts them into a HeaderViewModel
 * and binds that model into the layout.
 */
package com.tormetor.android.stocks.app.inbox.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.WelcomeActivityBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import ui.header.HeaderViewModel

class WelcomeActivity : StocksActivity() {

    /**
     * These are read lazily because the intent is only available once the activity exists; either
     * value is null if its extra was missing.
     */
    private val titleLazy = lazy { intent.getStringExtra(EXTRA_TITLE) }
    private val subtitleLazy = lazy { intent.getStringExtra(EXTRA_SUBTITLE) }

    private lateinit var viewBinder: HeaderViewModel
    private lateinit var viewBinding: WelcomeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = HeaderViewModel().apply {
            title = titleLazy.value
            subtitle = subtitleLazy.value
        }
        // setSupportActionBar below uses this binding's toolbar, so the binding has to be created
        // first.
        viewBinding = setDataBindingContentView(R.layout.activity_welcome) {
            viewModel = viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object IntentFactory {

        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"

        fun newIntent(context: Context, title: String, subtitle: String): Intent =
            Intent(context, WelcomeActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SUBTITLE, subtitle)
            }
    }
}
