/*
 * Inflates its search bar layout into itself, hands whichever binder is assigned to the
 * data-binding layout, then focuses or clears the text input as that binder asks. It also
 * cross-fades between a search icon and a back button. Each call to animateIcons replaces and
 * cancels the fade that is still running.
 */
package com.tormetor.android.stocks.app.search.bar

import ui.binding.SearchBarBinding
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import kotlin.properties.Delegates
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder

class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var animator: Animator? = null

    /**
     * Every assignment, including null, rebinds at once and only then updates focus, so focus
     * follows the new binder.
     */
    var viewBinder: SearchBarViewBinder? by Delegates.observable(null) { _, _, value ->
        binding.setVariable(BR.viewModel, value)
        binding.executePendingBindings()
        handleFocus()
    }

    /**
     * A null binder or a false shouldFocus clears focus.
     */
    private fun handleFocus() {
        if (viewBinder?.shouldFocus == true) binding.searchInput.requestFocus() else binding.searchInput.clearFocus()
    }

    fun animateIcons(showSearch: Boolean) {
        // Cancelling first keeps an earlier fade from overwriting the alphas halfway through.
        animator?.cancel()
        // When showSearch is true, the search icon fades out and the back button fades in; false
        // reverses this.
        val (outIcon, inIcon) = if (showSearch) {
            binding.searchIcon to binding.backButton
        } else {
            binding.backButton to binding.searchIcon
        }

        val animatorSet = AnimatorSet()
        // The outgoing icon reaches alpha 0 before the incoming one starts toward 1. Duration
        // applies to each child, so the whole swap takes twice the resource value.
        animatorSet.playSequentially(
            ObjectAnimator.ofFloat(outIcon, View.ALPHA, 0F),
            ObjectAnimator.ofFloat(inIcon, View.ALPHA, 1F)
        )
        animatorSet.duration = resources.getInteger(R.integer.animation_duration_fast).toLong()
        animatorSet.start()
        animator = animatorSet
    }
}
