/*
 * Shows the auto-invest landing screen. onCreate inflates a data-binding layout, sets a fade
 * enter/return transition, styles the system bars, and then fills the texts from one of two string
 * sets chosen by a flag read through leanplumManager. The start button opens
 * AutoInvestSetupActivity, sends a start event and closes this screen. onResume reports a screen
 * view. leanplumManager is read in onCreate, and analyticsManager is used in the click handler and
 * in onResume, so both injected fields must be set before those run.
 */
package com.tormetor.android.stocks.app.autoinvest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import bh.hideSystemUI
import bh.setDataBindingContentView
import bh.setNavigationBarLight
import bh.setStatusBarAppearance
import ch.getColor
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import kg.app_Portfolio_AutoInvest_Landing_UseVariant
import sh.ActivityAutoInvestLandingBinding
import w2.a_2
import analytics.AnalyticsEvents
import wf.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.LeanplumManager
import javax.inject.Inject

class AutoInvestLandingActivity : StocksActivity() {
    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AutoInvestLandingActivity::class.java)
        }
    }

    /**
     * Uses one Fade for both entering and returning, with the animation duration taken from a
     * shared integer resource. The status bar and navigation bar backgrounds are excluded from the
     * fade, so they stay in place while the content fades.
     */
    private fun setupTransitions() {
        val duration =
            resources.getInteger(R.integer.animation_duration_default).toLong()

        val slide = Fade().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
        }

        window.apply {
            enterTransition = slide
            returnTransition = slide
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            setDataBindingContentView<ActivityAutoInvestLandingBinding>(R.layout.activity_auto_invest_landing)

        setupTransitions()

        window.hideSystemUI()

        setStatusBarAppearance(false, binding.root)
        window.statusBarColor = a_2.d_2.a(this, R.color.transparent)
        // The navigation bar gets the theme background colour only when setNavigationBarLight
        // returns true; otherwise its colour is left unchanged.
        if (setNavigationBarLight(true, binding.root)) {
            window.navigationBarColor = theme.getColor(R.attr.colorBackground)
        }

        // The variant branch sets only the title, subtitle and button texts and shows the note.
        // The description, question and answer views keep whatever text the layout gives them. The
        // default branch sets all of these texts and removes the note from the layout with GONE.
        if (leanplumManager.valueOrDefault(app_Portfolio_AutoInvest_Landing_UseVariant)) {
            binding.title.text = getString(R.string.auto_invest_landing_title_alternative)
            binding.subtitle.text = getString(R.string.auto_invest_landing_subtitle_alternative)
            binding.startButton.text =
                getString(R.string.auto_invest_landing_start_button_text_alternative)
            binding.note.visibility = View.VISIBLE
        } else {
            binding.title.text = getString(R.string.auto_invest_landing_title)
            binding.subtitle.text = getString(R.string.auto_invest_landing_subtitle)
            binding.descriptionTitle.text = getString(R.string.auto_invest_landing_description_title)
            binding.description.text = getString(R.string.auto_invest_landing_description)
            binding.startButton.text =
                getString(R.string.auto_invest_landing_start_button_text)
            binding.questionOne.text = getString(R.string.auto_invest_landing_question_one)
            binding.answerOne.text = getString(R.string.auto_invest_landing_answer_one)

            binding.note.visibility = View.GONE
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.o(true)

        // Starts setup first, then logs the event, then calls finish(), so the landing screen is
        // gone from the back stack and pressing back in setup does not return here.
        binding.startButton.setOnClickListener {
            startActivity(
                AutoInvestSetupActivity.newIntent(this)
            )

            analyticsManager.sendEvent(AnalyticsEvents.AutoInvestLandingStarted())

            finish()
        }
    }

    /**
     * Runs on every resume, so a screen view is also counted each time the user comes back to this
     * screen, not just when it first opens.
     */
    override fun onResume() {
        super.onResume()

        analyticsManager.sendScreen(AnalyticsEvents2.AutoInvestLandingScreen())
    }
}
