/*
 * Shows one inbox story full-screen from a Story passed in the launching intent. Its text fields
 * go into a StoryViewModel bound to the layout, and its media loads into the image view. A
 * 10-second progress animation finishes the activity when it ends. StoryTouchHandler pauses and
 * resumes that animation on long presses, and on short taps sets RESULT_NEXT or RESULT_PREV and
 * finishes. Opening the story marks its inbox message read.
 */
package com.tormetor.android.stocks.app.inbox.story

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.addListener
import androidx.window.layout.WindowMetricsCalculator
import animations.AnimationSettings
import binding.setDataBindingContentView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.experimental.story.Story
import com.leanplum.Leanplum
import crashinstance.CrashlyticsInstance
import crashreporting.crashlytics
import databinding.QuestionBinding
import storyview.StoryViewModel

class CrmStoryActivity : StocksActivity() {
    /**
     * Read lazily on first use in onCreate; a launch without the extra throws
     * IllegalArgumentException.
     */
    private val story: Story by lazy {
        intent.getParcelableExtra<Story>(ARG_STORY)
            ?: throw IllegalArgumentException("Expected $ARG_STORY to have non-null ${Story::class}")
    }
    private lateinit var viewBinder: StoryViewModel
    private lateinit var viewBinding: QuestionBinding
    /**
     * Stays null when system animations are off, so the pause and resume callbacks then do
     * nothing.
     */
    private var progressAnimator: ValueAnimator? = null
    private lateinit var storyTouchHandler: StoryTouchHandler

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = StoryViewModel(
            onCtaClick = ::onButtonClick,
            onClose = ::finish
        ).apply {
            title = this@CrmStoryActivity.story.title
            subtitle = this@CrmStoryActivity.story.subtitle
            body = this@CrmStoryActivity.story.body
            ctaText = this@CrmStoryActivity.story.ctaText
            ctaLink = this@CrmStoryActivity.story.ctaLink
        }

        viewBinding = setDataBindingContentView(R.layout.activity_crm_story) {
            viewModel = viewBinder
        }

        // Must run after the binding is set, since it reads and writes viewBinding.progressBar.
        setupProgressBar()

        (Glide.with(this).load(story.mediaUrl).d() as RequestBuilder<Drawable>).into(viewBinding.imageView)

        // Window width in pixels, halved by StoryTouchHandler to tell left taps from right taps.
        val maxSize = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this).bounds.width()

        storyTouchHandler = StoryTouchHandler(maxSize, { progressAnimator?.pause() },
            { progressAnimator?.resume() },
            { setResult(RESULT_NEXT); finish() },
            { setResult(RESULT_PREV); finish() }

        )

        viewBinding.imageView.setOnTouchListener { _, event ->
            storyTouchHandler.handleTouch(event)
        }

        markAsRead()
    }

    private fun markAsRead() {
        // Marks the Leanplum inbox message with the story's id as read, then asks Leanplum for a
        // content update.
        Leanplum.getInbox().messageForId(story.id).read()
        Leanplum.forceContentUpdate()
    }

    fun onButtonClick() {
        val intent = Intent(Intent.ACTION_VIEW)
        // If parsing throws, the error is logged and recorded, and the intent is still started
        // without data.
        try {
            intent.data = Uri.parse(story.ctaLink)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashlyticsInstance.crashlytics.recordException(e)
        }
        startActivity(intent)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun setupProgressBar() {
        // Math.max(100, 600) is 600, so the animator below steps progress from 0 to 600.
        viewBinding.progressBar.max = Math.max(100, 600)

        if (AnimationSettings.areAnimationsEnabled(this)) {
            progressAnimator =
                ValueAnimator.ofInt(0, viewBinding.progressBar.max).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    // 10 seconds; the accelerate-decelerate interpolator makes the bar move
                    // slowest near its start and end.
                    duration = (10 * 1000).toLong()
                    addUpdateListener {
                        // Skips updates once finish has been called.
                        if (!isFinishing) {
                            viewBinding.progressBar.progress = it.animatedValue as Int
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {
                        }

                        // A story that plays to the end closes without calling setResult.
                        override fun onAnimationEnd(animator: Animator) {
                            finish()
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationStart(animator: Animator) {
                        }
                    })
                    // Dropping all listeners on cancel keeps the end callback that follows a
                    // cancel from finishing the activity.
                    addListener(
                        onCancel = { removeAllListeners() }
                    )

                }
            progressAnimator?.start()
        } else {
            // With no timer, the bar shows full and the story stays until a tap or close.
            viewBinding.progressBar.progress = viewBinding.progressBar.max
        }
    }

    companion object {
        private const val ARG_STORY = "arg_story"
        // Result codes reported when the user taps to move to the next or previous story
        private const val RESULT_NEXT = 123
        private const val RESULT_PREV = 122

        /**
         * Builds the launch intent carrying the story under ARG_STORY, which the lazy story
         * property requires.
         */
        fun newIntent(context: Context, story: Story) =
            Intent(context, CrmStoryActivity::class.java).apply {
                putExtra(ARG_STORY, story)
            }
    }

    /**
     * Treats a press shorter than 200 ms as a tap on the left or right half of the screen;
     * longer presses hold the story until released.
     */
    class StoryTouchHandler(
        val screenWidth: Int,
        val onHoldDown: () -> Unit,
        val onRelease: () -> Unit,
        val onTapRight: () -> Unit,
        val onTapLeft: () -> Unit,
    ) {
        /**
         * Set on ACTION_DOWN and cleared on a long release or cancel; null on ACTION_UP counts as
         * a release.
         */
        private var pressPoint: PointF? = null
        private var pressTime = 0L
        fun handleTouch(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                pressPoint = PointF(event.rawX, event.rawY)
                pressTime = System.currentTimeMillis()
                onHoldDown.invoke()
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                val pp = pressPoint
                // Down at 1000 ms and up at 1150 ms gives 150, a tap; up at 1300 ms gives 300, a
                // release.
                val delta = System.currentTimeMillis() - pressTime
                if (delta < 200 && pp != null) {
                    // Uses the down point's raw x; on a 1080-px width, x above 540 is a right tap,
                    // otherwise left.
                    if (pp.x > screenWidth / 2) {
                        onTapRight.invoke()
                    } else {
                        onTapLeft.invoke()
                    }
                } else {
                    onRelease.invoke()
                    pressTime = 0L
                    pressPoint = null
                }
            } else if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
                onRelease.invoke()
                pressTime = 0L
                pressPoint = null
            }
            // Consuming every event keeps the rest of each gesture coming to this handler.
            return true
        }

    }
}
