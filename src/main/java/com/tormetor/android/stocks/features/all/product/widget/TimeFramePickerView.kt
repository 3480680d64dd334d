/*
 * A row of time-frame buttons that reports taps through onChangeTimeFrame and shows one button as
 * selected. Assigning timeFrames inflates one button per entry into the container. selectTimeFrame
 * then gives the matching child the selected state and the medium font, and every other child the
 * book font. selectedTimeFrame is read only when the list is rebuilt, and selecting a button does
 * not update it.
 */
package com.tormetor.android.stocks.features.all.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import databinding.LayoutTimeframePickerViewBinding
import com.tormetor.android.stocks.features.all.databinding.LayoutTimeframePickerItemViewBinding
import kotlin.properties.Delegates

class TimeFramePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {

    private val binding =
        LayoutTimeframePickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    var selectedTimeFrame: PriceChartTimeFrame? = null

    var onChangeTimeFrame: ((PriceChartTimeFrame) -> Unit)? = null

    /**
     * Assigning a different list rebuilds every button and selects [selectedTimeFrame] (else the
     * first entry); an equal list keeps the buttons and their selection. Null clears the buttons.
     */
    var timeFrames: List<PriceChartTimeFrame>? by Delegates.observable<List<PriceChartTimeFrame>?>(null) { _, old, new ->
        if (new == old) return@observable
        binding.timeFramePickerContainer.removeAllViews()
        // Inside the observer the property already holds the new list, so reading timeFrames here
        // walks the list being assigned.
        timeFrames?.forEach { timeFrame ->
            val button = LayoutTimeframePickerItemViewBinding.inflate(
                LayoutInflater.from(binding.timeFramePickerContainer.context),
                binding.timeFramePickerContainer,
                true
            )

            button.tagButton.apply {
                text = timeFrame.format(context)
                setOnClickListener {
                    // The callback runs before the visual selection changes.
                    onChangeTimeFrame?.invoke(timeFrame)
                    selectTimeFrame(timeFrame)
                }
            }
        }
        (selectedTimeFrame ?: timeFrames?.firstOrNull())?.let(::selectTimeFrame)
    }

    fun selectTimeFrame(timeframe: PriceChartTimeFrame) {
        // Matching is by formatted label, not by equality. For example, index 2 selects the third
        // child. If no label matches, or the list is null, no button is selected and every button
        // uses the book font.
        val index =
            timeFrames?.indexOfFirst { it.format(context) == timeframe.format(context) }
        binding.timeFramePickerContainer.children.forEachIndexed { i, view ->
            view.isSelected = i == index
            // The font weight follows the selection only through this method, which a button
            // click calls too.
            view.findViewById<TextView>(R.id.tag_button)!!.typeface = when (view.isSelected) {
                true -> ResourcesCompat.getFont(view.context, R.font.maisonneue_medium)
                else -> ResourcesCompat.getFont(view.context, R.font.maisonneue_book)
            }
        }
    }
}
