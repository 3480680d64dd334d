package com.tormetor.android.stocks.onboarding.stepcompletion

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.enums.OnboardingStepCompletionState
import app.databinding.ActivityStepCompletionBinding
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StepCompletionActivity : ProofOfIdReminderSummaryHiltBase(4) {
    private val animationCount = AtomicInteger(INITIAL_STATE)

    private val _message: String by lazy {
        // A missing extra gives an empty message instead of null.
        intent.getStringExtra("EXTRA_MESSAGE") ?: ""
    }

    @Inject
    lateinit var mediaPlayerHandler: OnboardingStepSoundPlayer

    private lateinit var viewBinding: ActivityStepCompletionBinding

    /**
     * The fade is applied after super.finish() so it replaces the default exit animation, matching
     * the fade used on entry.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        viewBinding = c0_2.y(this, R.layout.activity_step_completion, null) as ActivityStepCompletionBinding

        // The sound is only prepared when the CRM variable asks for animation and sound
        val crmManager = mediaPlayerHandler.crmTracker as LeanplumManagerImpl
        val completionState = OnboardingStepCompletionState.resolve(crmManager)
        if (completionState == OnboardingStepCompletionState.AnimationAndSound) {
            // The player is only created here; playback starts in onStart. When the state is
            // anything else, mediaPlayer stays null and no sound plays.
            mediaPlayerHandler.mediaPlayer = MediaPlayer.create(
                mediaPlayerHandler.context,
                R.raw.positive_sound
            )
        }

        c0_2.z(this, viewBinding.root, true)

        viewBinding.checkAnimation.e.b.a {
            animationCount.getAndIncrement()
        }

        viewBinding.confettiAnimation.e.b.a {
            animationCount.getAndIncrement()
        }

        // Close the screen after 10 seconds in any case
        val timeoutJob = lifecycleScope.launch {
            // lifecycleScope cancels this delay if the activity is destroyed first, so the close
            // only runs on a live screen.
            delay(10000)
            stopAnimAndCloseDialog()
        }
        jobIdlingResourceNotifier.register(timeoutJob)

        viewBinding.messageText.text = _message
    }

    /**
     * Clears the shared handler field after release so it no longer refers to this screen's
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.checkAnimation.c()
        viewBinding.confettiAnimation.c()
        mediaPlayerHandler.mediaPlayer?.release()
        mediaPlayerHandler.mediaPlayer = null
    }

    private fun stopAnimAndCloseDialog() {
        viewBinding.checkAnimation.c()
        viewBinding.confettiAnimation.c()
        finish()
    }

    override fun onStart() {
        super.onStart()
        val resumeJob = lifecycleScope.launch {
            // Each view is made visible and started only when its e.b?.k is not true; a null b
            // counts as not true.
            if (viewBinding.checkAnimation.e.b?.k != true) {
                viewBinding.checkAnimation.visibility = View.VISIBLE
                viewBinding.checkAnimation.f()
            }
            if (viewBinding.confettiAnimation.e.b?.k != true) {
                viewBinding.confettiAnimation.visibility = View.VISIBLE
                viewBinding.confettiAnimation.f()
            }
        }
        jobIdlingResourceNotifier.register(resumeJob)

        // This is null unless the completion state was AnimationAndSound.
        mediaPlayerHandler.mediaPlayer?.run {
            this.start()
            setOnCompletionListener(ReleaseOnCompletionListener(this))
        }
    }

    override fun onStop() {
        super.onStop()
        viewBinding.checkAnimation.i = false
        viewBinding.checkAnimation.e.h()
        viewBinding.confettiAnimation.i = false
        viewBinding.confettiAnimation.e.h()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
