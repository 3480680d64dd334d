/*
 * A bottom tab bar that holds square TabBarItemView children in an inner ConstraintLayout, chained
 * horizontally across the full width. addTab rebuilds the constraints each time a tab is added.
 * Selecting a tab, by click or by selectTab, moves the selected flag and plays a short
 * shrink-and-restore animation. Clicks also report the tab id through onTabSelectedCallback.
 * tabSize, read from XML or assigned later, resizes every existing tab.
 */
package com.tormetor.android.stocks.app.tabbar.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.get
import animation.EaseOutCubic
import com.tormetor.android.stocks.R
import java.security.InvalidParameterException
import kotlin.properties.Delegates
import tabbar.TabBarItemView

class TabBarBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Every assignment, even of the same value, resizes all existing tabs; tabs added later take
     * the current value in addTab.
     */
    var tabSize by Delegates.observable(0) { _, _, _ -> onTabSizeChange() }
    private var selectedTabPosition = 0
    private var runningAnimator: AnimatorSet? = null

    private lateinit var tabLayout: ConstraintLayout

    var onTabSelectedCallback: ((Int) -> Unit)? = null

    init {
        // Must run before the attributes are read, because assigning tabSize below calls
        // onTabSizeChange, which reads the lateinit tabLayout.
        setupTabView()

        context.obtainStyledAttributes(attrs, R.styleable.TabBarBottomView, defStyleAttr, defStyleRes).apply {
            // index of the tab size attribute
            tabSize = getDimensionPixelOffset(1, 0)
        }.recycle()

        // Sample tabs appear only in the layout editor preview.
        if (isInEditMode) {
            addTab(R.drawable.selector_ic_tab_watchlist, R.id.tab_bar_watchlist)
            addTab(R.drawable.selector_ic_tab_discover, R.id.tab_bar_discover)
            addTab(R.drawable.selector_ic_tab_portfolio, R.id.tab_bar_portfolio)
            selectTab(R.id.tab_bar_watchlist)
        }
    }

    private fun setupTabView() {
        tabLayout = ConstraintLayout(context)
        addView(tabLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun animateTab(position: Int) {
        // Cancelling first ensures only one scale animation runs at a time.
        cancelAnimations()

        // Pivot at the centre so the tab shrinks toward its middle rather than its top-left
        // corner.
        val view = tabLayout.get(position).apply {
            pivotX = measuredWidth / 2F
            pivotY = measuredHeight / 2F
        }

        // Two sequential phases of 100 ms each (scale to 0.94, then back to 1), about 200 ms in
        // total; the outer interpolator is applied to every child animation.
        runningAnimator = AnimatorSet().apply {
            interpolator = EaseOutCubic()
            playSequentially(AnimatorSet().apply {
                duration = ANIMATION_DURATION
                playTogether(
                    ObjectAnimator.ofFloat(view, View.SCALE_X, TAB_SCALE_FACTOR),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, TAB_SCALE_FACTOR)
                )
            }, AnimatorSet().apply {
                duration = ANIMATION_DURATION
                playTogether(
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 1F),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, 1F)
                )
            })
            start()
        }
    }

    private fun onTabSizeChange() {
        val childCount = tabLayout.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                tabLayout.getChildAt(i).let { child ->
                    child.layoutParams = child.layoutParams.apply {
                        width = tabSize
                        height = tabSize
                    }
                }
            }
        }
    }

    fun addTab(@DrawableRes icon: Int, @IdRes id: Int) {
        val newTab = TabBarItemView(context)
        newTab.id = id

        // If tabSize is 0 at this point, the tab starts at 0x0 until tabSize is set.
        tabLayout.addView(newTab, tabSize, tabSize)
        val newTabIndex = tabLayout.indexOfChild(newTab)

        newTab.setIconRes(ContextCompat.getDrawable(context, icon))

        // clone copies the constraints of all current tabs, so earlier chain links survive when
        // applyTo rewrites the layout.
        with(ConstraintSet()) {
            clone(tabLayout)
            getConstraint(newTab.id).layout.horizontalChainStyle = ConstraintSet.CHAIN_SPREAD_INSIDE
            // Each new tab is appended to the horizontal chain after the previous one
            if (tabLayout.childCount == 1) {
                addToHorizontalChain(newTab.id, ConstraintSet.PARENT_ID, ConstraintSet.PARENT_ID)
            } else {
                // The new tab links after the previous child and to the parent end.
                // CHAIN_SPREAD_INSIDE pins the first and last tabs to the edges and spaces the
                // rest evenly.
                addToHorizontalChain(newTab.id, tabLayout.getChildAt(newTabIndex - 1).id, ConstraintSet.PARENT_ID)
            }
            connect(newTab.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(newTab.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(tabLayout)
        }

        newTab.setOnClickListener {
            selectTab(id)
            onTabSelectedCallback?.invoke(id)
        }
    }

    fun cancelAnimations() {
        runningAnimator?.cancel()
    }

    /**
     * An unknown id gives position -1, getChildAt returns null and the cast throws.
     */
    fun getTab(@IdRes identifier: Int) = tabLayout.getChildAt(getTabPosition(identifier)) as TabBarItemView

    fun getTabPosition(@IdRes identifier: Int): Int {
        return tabLayout.findViewById<View?>(identifier)?.let { tabLayout.indexOfChild(it) } ?: -1
    }

    fun selectTab(@IdRes identifier: Int) {
        // Throws InvalidParameterException for an unknown id. For example, selecting position 2
        // while 0 is selected clears child 0 and sets child 2. Reselecting the current tab replays
        // the animation and leaves it selected, because the old flag is cleared before the new one
        // is set.
        getTabPosition(identifier).takeIf { it != -1 }?.let { newPosition ->
            animateTab(newPosition)
            tabLayout.getChildAt(selectedTabPosition)?.isSelected = false
            tabLayout.getChildAt(newPosition)?.isSelected = true
            selectedTabPosition = newPosition
        } ?: throw InvalidParameterException()
    }

    companion object {
        /**
         * Milliseconds per animation phase.
         */
        private const val ANIMATION_DURATION = 100L
        private const val TAB_SCALE_FACTOR = 0.94f
    }

}
