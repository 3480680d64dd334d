/*
 * A row of tappable time-frame buttons, rebuilt each time a different list is assigned to
 * timeFrames. Assigning goes through TimeFramesObserver, which rebuilds the buttons and then
 * selects selectedTimeFrame, or else the list's first entry. The buttons are built from the list
 * with UNKNOWN removed, so a button's position equals that frame's index in the filtered list.
 * selectTimeframe and lockTimeframe depend on that, and both match frames by formatted label.
 * Nothing here assigns selectedTimeFrame, so it is only read during a rebuild.
 */
package com.tormetor.android.stocks.app.product.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.domain.model.security.PriceChartTimeFrame
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import sh.TimeFramePickerViewBinding

class TimeFramePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: TimeFramePickerViewBinding

    /**
     * This must be initialised before the delegated timeFrames property below, which reads it.
     */
    private val timeFramesDelegate: ReadWriteProperty<Any?, List<PriceChartTimeFrame>?> =
        TimeFramesObserver(this)
    var onChangeTimeFrame: ((PriceChartTimeFrame) -> Unit)? = null
    var selectedTimeFrame: PriceChartTimeFrame? = null

    var timeFrames: List<PriceChartTimeFrame>? by timeFramesDelegate

    init {
        viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_timeframe_picker_view, this, true
        )
    }

    // Rebuilds the buttons whenever a different list of time frames is set
    private class TimeFramesObserver(
        private val view: TimeFramePickerView
    ) : ObservableProperty<List<PriceChartTimeFrame>?>(null) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<PriceChartTimeFrame>?,
            newValue: List<PriceChartTimeFrame>?
        ) {
            // Runs on every assignment, even when the list is unchanged.
            view.viewBinding.invalidateAll()

            // Lists compare by their contents, so assigning an equal list such as [A, B] after [A,
            // B] keeps the existing buttons and selection.
            if (newValue != null && newValue != oldValue) {
                view.addTimeFrames(newValue, view.selectedTimeFrame)
            }
        }
    }

    internal fun addTimeFrames(
        timeFrames: List<PriceChartTimeFrame>?,
        selectedTimeFrame: PriceChartTimeFrame?
    ) {
        if (timeFrames == null) return

        // Clearing first means repeated rebuilds never pile up duplicate buttons.
        viewBinding.timeFramePickerContainer.removeAllViews()

        // Dropping UNKNOWN here is what lets the child index of each button line up with the
        // filtered indices computed in selectTimeframe and lockTimeframe.
        val filteredList = timeFrames.filter { it != PriceChartTimeFrame.UNKNOWN }

        filteredList.forEach { timeFrame ->
            val view = setupTimeFrameButton(timeFrame.format(viewBinding.timeFramePickerContainer.context))
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                viewBinding.timeFramePickerContainer.resources.getDimensionPixelOffset(R.dimen.margin_micro),
                0,
                viewBinding.timeFramePickerContainer.resources.getDimensionPixelOffset(R.dimen.margin_micro),
                0
            )
            params.gravity = Gravity.CENTER
            viewBinding.timeFramePickerContainer.addView(view, params)
        }

        // With no selected frame, an empty list leaves no button selected.
        (selectedTimeFrame ?: timeFrames.firstOrNull())?.let { selectTimeframe(it) }
    }

    @SuppressLint("InflateParams")
    private fun setupTimeFrameButton(title: String): View {
        // Inflated without a parent, so the item takes the layout params supplied when it is added
        // in addTimeFrames.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_timeframe_picker_item_view, null)
        view as FrameLayout
        view.findViewById<TextView>(R.id.tag_button)
            .apply {
                this.text = title
            }

        // A tap finds the frame whose label matches the button's label, taking the first if two
        // labels match and doing nothing if none do. The callback runs before the highlight moves.
        view.setOnClickListener {
            timeFrames
                ?.firstOrNull { frame -> frame.format(view.context) == title }
                ?.also { timeFrame ->
                    onChangeTimeFrame?.invoke(timeFrame)
                    selectTimeframe(timeFrame)
                }
        }

        return view
    }

    fun lockTimeframe(timeframe: PriceChartTimeFrame, shouldLock: Boolean) {
        // The result is null when timeFrames is null and -1 when no label matches, and either case
        // unlocks every button.
        val timeframeIndex = timeFrames?.filter { it != PriceChartTimeFrame.UNKNOWN }
            ?.indexOfFirst { frame -> frame.format(context) == timeframe.format(context) }

        viewBinding.timeFramePickerContainer.children.forEachIndexed { index, view ->
            val lockView = view.findViewById<View>(R.id.image_lock)
            val titleView = view.findViewById<View>(R.id.tag_button)
            // Each call resets every button. For example, with [UNKNOWN, A, B] and B locked, the
            // index is 1, so the second button swaps its title for the lock icon and stops taking
            // taps.
            lockView.visibility = if (timeframeIndex == null || timeframeIndex != index || !shouldLock) GONE else VISIBLE
            titleView.visibility = if (lockView.visibility == GONE) VISIBLE else GONE
            view.isClickable = lockView.visibility == GONE
        }
    }

    fun selectTimeframe(timeframe: PriceChartTimeFrame) {
        val index = timeFrames?.filter { it != PriceChartTimeFrame.UNKNOWN }
            ?.indexOfFirst { it.format(context) == timeframe.format(context) }
        // Only one button at most ends up selected, and a null or -1 index clears them all.
        viewBinding.timeFramePickerContainer.children.forEachIndexed { timeframeIndex, view ->
            view.isSelected = index != null && index == timeframeIndex
        }
    }
}
