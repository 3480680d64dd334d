// The ObservablePropertyBinder kinds that no class of the build binds: 0 (QuoteSubscriptionHelper),
// 8 (TimeFramePickerView) and 13 (SearchBarView) draw or subscribe by themselves; this file stays in
// excluded.txt.
package com.tormetor.android.stocks.common.network.socket.subscription

import com.tormetor.android.stocks.features.all.product.widget.TimeFramePickerView
import com.tormetor.android.stocks.features.all.product.widget.WidgetClickListener
import com.tormetor.android.stocks.app.search.bar.SearchBarView

            /**
             * Kind 0 acts only when the active flag actually flips. On, it adds the helper's
             * subscriber to the socket for its event type; off, it removes it. Either way the
             * subscription is then updated, and a repeated value changes nothing.
             */
            0 -> {
                val isActive = newValue as Boolean
                if (oldValue as Boolean != isActive) {
                    val t = target as QuoteSubscriptionHelper
                    if (isActive) {
                        t.socket.addEventHandler(t.eventType, t.newEventsSubscriber)
                    } else {
                        t.socket.removeEventHandler(t.newEventsSubscriber)
                    }
                    t.updateSubscription()
                }
            }
            /**
             * Pending bindings run first so the container view read below is current before it is
             * rebuilt.
             */
            8 -> {
                val view = target as TimeFramePickerView
                view.binding.executePendingBindings()
                // A null list, or one equal to the previous list, leaves the existing items
                // untouched.
                val displayTimeFrames = newValue as List<PriceChartTimeFrame>?
                if (displayTimeFrames == null || displayTimeFrames == oldValue as List<PriceChartTimeFrame>?) {
                    return
                }
                // The selection is read before the container is cleared and restored afterwards.
                // With none, the first entry of the given list is chosen, so that list must not be
                // empty then.
                val selectedTimeFrame = view.selectedTimeFrame
                val container = view.binding.timeFrameContainer
                container.removeAllViews()
                displayTimeFrames.filter { it != PriceChartTimeFrame.UNKNOWN }.forEach { frame ->
                    val label = frame.format(container.context)
                    // Inflating with a null parent drops the item's root layout params, so the
                    // params built below decide its size and spacing.
                    val item = LayoutInflater.from(view.context)
                        .inflate(R.layout.layout_timeframe_picker_item_view, null) as FrameLayout
                    item.findViewById<TextView>(R.id.tag_button).text = label
                    item.setOnClickListener(WidgetClickListener(0, view, item, label))
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Each item gets margin_micro on the left and right and none above or below,
                    // so two neighbours sit two micro margins apart.
                    layoutParams.setMargins(
                        container.resources.getDimensionPixelOffset(R.dimen.margin_micro), 0,
                        container.resources.getDimensionPixelOffset(R.dimen.margin_micro), 0
                    )
                    layoutParams.gravity = Gravity.CENTER
                    container.addView(item, layoutParams)
                }
                view.selectTimeFrame(selectedTimeFrame ?: displayTimeFrames.first())
            }
            /**
             * Focus follows viewBinder's isDisplayed: true requests focus on the search input,
             * while false or a null viewBinder clears it.
             */
            13 -> {
                val view = target as SearchBarView
                view.binding.viewModel = newValue as SearchBarViewBinder?
                view.binding.executePendingBindings()
                val isFocused = view.viewBinder?.isDisplayed == true
                if (isFocused) {
                    view.binding.searchInput.requestFocus()
                } else {
                    view.binding.searchInput.clearFocus()
                }
            }
