/*
 * Drives the three-slide recurring deposit tutorial. The slides are a fixed list in LiveData that
 * the screen observes, and the only change to it is onTutorialEnd enabling the last slide's
 * button. User actions become one-shot events that the activity reads to close or navigate.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.lifecycle.LiveData
import app.analytics.events.AutoInvestTutorialPage1
import app.analytics.events.AutoInvestTutorialPage2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.inputfilter.OnceValue
import javax.inject.Inject

@HiltViewModel
internal class RecurringDepositViewModel @Inject constructor(
    val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Only the third slide is built with true as its first button-state argument, and no slide
     * starts enabled.
     */
    private val _slides = MutableLiveData(
        listOf(
            RecurringDepositEducationalItem(
                id = "1",
                title = R.string.recurring_deposit_intro_title,
                description = R.string.recurring_deposit_intro_description,
                animation = R.raw.recurring_deposit_slide_1,
                buttonState = RecurringDepositEducationalButtonState(false, false),
            ),
            RecurringDepositEducationalItem(
                id = "2",
                title = R.string.recurring_deposit_step_one_title,
                description = R.string.recurring_deposit_step_one_description,
                animation = R.raw.recurring_deposit_slide_2,
                buttonState = RecurringDepositEducationalButtonState(false, false),
            ),
            RecurringDepositEducationalItem(
                id = "3",
                title = R.string.recurring_deposit_step_two_title,
                description = R.string.recurring_deposit_step_two_description,
                animation = R.raw.recurring_deposit_slide_3,
                buttonState = RecurringDepositEducationalButtonState(true, false),
            ),
        )
    )
    val slidesData: LiveData<List<RecurringDepositEducationalItem>> = _slides

    /**
     * Events are wrapped in OnceValue so that a value LiveData keeps is acted on only once, even
     * when a new observer subscribes.
     */
    private val _events = MutableLiveData<OnceValue<RecurringDepositEvent>>()
    val eventsData: LiveData<OnceValue<RecurringDepositEvent>> = _events

    /** Back or skip: the tutorial closes. */
    fun onScreenDismiss() {
        // Setting value directly requires the main thread, which holds for these UI callbacks.
        _events.value = OnceValue(RecurringDepositToggle.Primary)
    }

    /** The last slide's button: on to the bank details for a standing order. */
    fun onButtonClick() {
        _events.value = OnceValue(RecurringDepositToggle.Secondary)
    }

    /** The first two pages are tracked as they are reached. */
    fun onPageChange(page: Int) {
        // Page indexes are zero-based: 0 is the intro slide and 1 the first step. Page 2 and any
        // other index send nothing.
        when (page) {
            0 -> analyticsManager.setScreenListener(AutoInvestTutorialPage1())
            1 -> analyticsManager.setScreenListener(AutoInvestTutorialPage2())
        }
    }

    /** The last slide's animation has played: its button becomes enabled. */
    fun onTutorialEnd() {
        // A null value ends the call. The list is only ever replaced by one of the same size, so
        // last() always finds an element.
        val items = _slides.value ?: return
        val last = items.last()
        // For example, the third slide is rebuilt with its current visibility and enabled set to
        // true, while the first two stay unchanged. A second call produces the same state.
        _slides.value = items.dropLast(1) +
            last.copy(buttonState = RecurringDepositEducationalButtonState(last.buttonState.visible, true))
    }
}
