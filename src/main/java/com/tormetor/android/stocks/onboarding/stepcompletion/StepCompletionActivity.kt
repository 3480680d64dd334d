/*
 * Shows a completion screen with two animations, plus a positive sound when the resolved
 * completion state is AnimationAndSound, then closes itself after 10 seconds. onCreate creates the
 * sound player in the injected handler and schedules the timeout; onStart plays the animations and
 * the sound; onStop pauses; onDestroy cancels and releases. The handler's mediaPlayer field is
 * shared by these callbacks and the completion listener, and is set to null whenever the player is
 * released, so null means no sound remains to play.
 */
package com.tormetor.android.stocks.onboarding.stepcompletion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.crm.enums.OnboardingStepCompletionState
import app.databinding.ActivityStepCompletionBinding
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import app.onboarding2.OnboardingStepResolver
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StepCompletionActivity : ProofOfIdReminderSummaryHiltBase(4) {
    private val animationCount = AtomicInteger(INITIAL_STATE)

    /**
     * Read on first use in onCreate; a missing extra shows empty text.
     */
    private val _message: String by lazy {
        intent.getStringExtra("EXTRA_MESSAGE") ?: ""
    }

    @Inject
    lateinit var mediaPlayerHandler: OnboardingStepSoundPlayer

    private lateinit var viewBinding: ActivityStepCompletionBinding

    /**
     * Gives the timeout close and any other finish the same fade.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        viewBinding = setDataBindingContentView(R.layout.activity_step_completion)

        // The sound is only prepared when the CRM variable asks for animation and sound
        val completionState = OnboardingStepResolver().resolveCompletionState(mediaPlayerHandler.crmTracker)
        if (completionState == OnboardingStepCompletionState.AnimationAndSound) {
            // If creation fails this leaves null, and onStart then skips the sound.
            mediaPlayerHandler.mediaPlayer = MediaPlayer.create(
                mediaPlayerHandler.context,
                R.raw.positive_sound
            )
        }

        setSystemBarsStyle(viewBinding.root, true)

        // Counts the animations that have run to their end.
        val countEnd = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The same listener is on both views, so one full run of each raises the count
                // from 0 to 2.
                animationCount.getAndIncrement()
            }
        }
        viewBinding.checkAnimation.addAnimatorListener(countEnd)
        viewBinding.confettiAnimation.addAnimatorListener(countEnd)

        // Close the screen after 10 seconds in any case
        val timeoutJob = lifecycleScope.launch {
            delay(10000)
            stopAnimAndCloseDialog()
        }
        jobIdlingResource.track(timeoutJob)

        viewBinding.messageText.text = _message
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.checkAnimation.cancelAnimation()
        viewBinding.confettiAnimation.cancelAnimation()
        // Nulling keeps the handler from holding a released player.
        mediaPlayerHandler.mediaPlayer?.release()
        mediaPlayerHandler.mediaPlayer = null
    }

    private fun stopAnimAndCloseDialog() {
        viewBinding.checkAnimation.cancelAnimation()
        viewBinding.confettiAnimation.cancelAnimation()
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Launched in lifecycleScope, so it is cancelled if the activity is destroyed first.
        val resumeJob = lifecycleScope.launch {
            // Each view is made visible and started only when it is not already running.
            if (!viewBinding.checkAnimation.isAnimating) {
                viewBinding.checkAnimation.visibility = View.VISIBLE
                viewBinding.checkAnimation.playAnimation()
            }
            if (!viewBinding.confettiAnimation.isAnimating) {
                viewBinding.confettiAnimation.visibility = View.VISIBLE
                viewBinding.confettiAnimation.playAnimation()
            }
        }
        jobIdlingResource.track(resumeJob)

        // After the sound has completed, the player is released and nulled, so returning to the
        // screen plays no sound.
        mediaPlayerHandler.mediaPlayer?.run {
            this.start()
            val releaseListener = ReleaseOnCompletionListener(this)
            setOnCompletionListener { player ->
                releaseListener.onCompletion(player)
                // The identity check avoids clearing a different player stored in the handler
                // later.
                if (mediaPlayerHandler.mediaPlayer === player) {
                    mediaPlayerHandler.mediaPlayer = null
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing leaves isAnimating false, so the next onStart plays both views again.
        viewBinding.checkAnimation.pauseAnimation()
        viewBinding.confettiAnimation.pauseAnimation()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
