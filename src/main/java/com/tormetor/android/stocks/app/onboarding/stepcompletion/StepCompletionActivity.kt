/*
 * Shows a completion screen that displays a message passed in the launching intent, plays a
 * positive sound and runs two Lottie animations, check and confetti, then closes itself. Closing
 * happens once both animations have reported their end, or after a fixed timeout, whichever comes
 * first. A shared counter links the two animation listeners to the finish decision. Animations
 * pause in onStop and restart in onStart, and the sound is prepared in onCreate, played on every
 * onStart and released in onDestroy.
 */
package com.tormetor.android.stocks.app.onboarding.stepcompletion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.ActivityStepCompletionBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import media.MediaPlayerHandler
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class StepCompletionActivity : StocksActivity() {

    @Inject lateinit var mediaPlayerHandler: MediaPlayerHandler

    private lateinit var viewBinding: ActivityStepCompletionBinding
    /**
     * One counter shared by the listeners of both animation views, incremented on each end
     * callback.
     */
    private val completedAnimations = AtomicInteger(0)
    /**
     * Read from the intent on first use, with an empty string when the extra is absent.
     */
    private val messageLazy by lazy { intent.getStringExtra(EXTRA_MESSAGE) ?: "" }

    override fun finish() {
        super.finish()
        // Same fade pair as in onCreate, so the screen fades both on entry and on exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        viewBinding = setDataBindingContentView(R.layout.activity_step_completion)
        mediaPlayerHandler.setupMedia(R.raw.positive_sound)
        setSystemBarsStyle(viewBinding.root)
        setupAnimations()
        setupMessage()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAnimations()
        mediaPlayerHandler.release()
    }

    override fun onStart() {
        super.onStart()
        // onStart also follows onCreate, so the first display starts both animations here as well
        // as after a stop.
        resumeAnimations()
        mediaPlayerHandler.play()
    }

    override fun onStop() {
        super.onStop()
        pauseAnimations()
    }

    private fun cancelAnimations() {
        with(viewBinding) {
            checkAnimation.cancelAnimation()
            confettiAnimation.cancelAnimation()
        }
    }

    // Finishes once both the check and the confetti animations have ended.
    private fun finishIfAllAnimationsAreCompleted() {
        // Example: the check ends, so the count is 1 and nothing happens; the confetti ends, so
        // the count is 2 and the activity finishes.
        if (completedAnimations.get() == 2) finish()
    }

    private fun getMessage() = messageLazy

    private fun pauseAnimations() {
        with(viewBinding) {
            checkAnimation.pauseAnimation()
            confettiAnimation.pauseAnimation()
        }
    }

    private fun resumeAnimations() {
        manageCoroutine {
            with(viewBinding) {
                checkAnimation.setupResumeAnimation()
                confettiAnimation.setupResumeAnimation()
            }
        }
    }

    private fun setupAnimations() {
        with(viewBinding) {
            checkAnimation.setupListeners()
            confettiAnimation.setupListeners()
        }
        setupAnimationsTimeout()
    }

    private fun setupAnimationsTimeout() {
        manageCoroutine {
            // Waits 10,000 ms, then closes even if an animation never reports its end.
            kotlinx.coroutines.delay(TIMEOUT)
            cancelAnimations()
            finish()
        }
    }

    private fun LottieAnimationView.setupListeners() = apply {
        val listener: Animator.AnimatorListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                completedAnimations.incrementAndGet()
                finishIfAllAnimationsAreCompleted()
            }
        }
        addAnimatorListener(listener)
    }

    private fun setupMessage() {
        viewBinding.message.text = getMessage()
    }

    private fun LottieAnimationView.setupResumeAnimation() = apply {
        // Only views not currently animating are made visible and started again.
        if (!isAnimating) {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    companion object {
        private const val TIMEOUT = 10_000L
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        fun newIntent(context: Context, message: String): Intent =
            Intent(context, StepCompletionActivity::class.java).putExtra(EXTRA_MESSAGE, message)
    }
}
