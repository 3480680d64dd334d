/*
 * A toolbar whose only content is an inflated step-progress layout with an icon, step position and
 * title texts, a ProgressStepBarView and an action button. The constructor swaps the default
 * children for that layout, then applies XML attributes for the action's title and visibility.
 * setupCurrentProgress fills the texts from the current step and passes the state to the bar. The
 * navigation overrides send the icon and its clicks to the layout's own iconView.
 */
package com.tormetor.android.stocks.onboarding.widget.progress

import androidx.appcompat.widget.Toolbar
import app.callback.ActionCallback2
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.onboarding.domain.ProgressStepTitles
import app.databinding.ProgressStepBarBinding
import progress.state.CurrentUserProgressViewState

class ProgressToolbar : Toolbar {
    val binding:
      ProgressStepBarBinding

    constructor(
        context: android.content.Context,
        attr: android.util.AttributeSet?,
    ) : super(context, attr) {
        val inflater: android.view.LayoutInflater = android.view.LayoutInflater.from(context)
        binding = ProgressStepBarBinding.inflate(inflater)
        // Clears existing children so the inflated root is the toolbar's only child.
        removeAllViews()
        val layoutParams: androidx.appcompat.widget.Toolbar.LayoutParams =
            Toolbar.LayoutParams(-1)
        val v: android.view.View = binding.root
        v.setLayoutParams(layoutParams)
        addView(v)
        setupAttributes(attr)
    }
    private fun setupAttributes(attr: android.util.AttributeSet?) {
        val typed: android.content.res.TypedArray =
            getContext().obtainStyledAttributes(attr, com.tormetor.android.stocks.R.styleable.ProgressToolbar, 0, 0)
        kotlin.with(typed) {
            // Index 1 of the ProgressToolbar styleable is the action title and index 0 says
            // whether the action is hidden. A missing title leaves the button text as inflated.
            this@with.getString(1)?.also {
                setActionTitle(it)
            }
            // When the attribute is absent, the action button is hidden.
            setActionGone(this@with.getBoolean(0, true))
        }
        typed.recycle()
    }
    fun setupCurrentProgress(state: CurrentUserProgressViewState) {
        // Texts are set first, then the bar state; the bar is made visible on every call.
        setupStep(state.step)
        val progressBar: com.tormetor.android.stocks.onboarding.widget.progress.ProgressStepBarView =
            binding.progressBar
        progressBar.setupState(state)
        progressBar.visibility = android.view.View.VISIBLE
    }

    fun setActionClickListener(onClick: ActionCallback2){
        // Each click calls onClick with no arguments; a later call replaces the earlier listener.
        binding.progressActionButton.setOnClickListener { onClick() }
    }

    private fun setupStep(step: com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep) {
        val titles: ProgressStepTitles =
            ProgressStepTitles(step)
        val n: ProgressStepBarBinding =
            binding
        val numberText: android.widget.TextView = n.progressPositionTitleTextView
        // unbox turns each title from ProgressStepTitles into text through the context; each text
        // view is made visible after its text is set.
        val type: kotlin.CharSequence? = getContext().unbox(titles.progressBarTitle)
        numberText.setText(type)
        numberText.setVisibility(android.view.View.VISIBLE)
        val descriptionText: android.widget.TextView = n.progressTitleTextView
        val it: kotlin.CharSequence? = getContext().unbox(titles.stepTitle)
        descriptionText.setText(it)
        descriptionText.setVisibility(android.view.View.VISIBLE)
    }
    fun setActionGone(isActionGone: kotlin.Boolean) {
        val titleText: android.widget.TextView =
            binding.progressActionButton
        titleText.setVisibility(if (isActionGone) android.view.View.GONE else android.view.View.VISIBLE)
    }

    fun setActionTitle(title: kotlin.String) {
        val titleText: android.widget.TextView =
            binding.progressActionButton
        titleText.setText(title)
    }

    /**
     * A null icon is ignored and the current image stays. Any other icon goes to the layout's
     * iconView, not the toolbar's own navigation button.
     */
    override fun setNavigationIcon(navigationIcon: android.graphics.drawable.Drawable?) {
        when {
            navigationIcon != null -> {
                this@ProgressToolbar.binding.iconView.setImageDrawable(navigationIcon)
            } else -> {
            }
        }
    }
    /**
     * Clicks go to the same inflated iconView that setNavigationIcon fills.
     */
    override fun setNavigationOnClickListener(listener: android.view.View.OnClickListener?) {
        val iconView: android.widget.ImageView =
            binding.iconView
        iconView.setOnClickListener(listener)
    }
    companion object {
        const val DEFAULT_FLAGS:
          kotlin.Int = 0
    }
}
