/*
 * Fills in a country answer once an animation ends. The constructor used sets a private mode, and
 * onAnimationEnd picks its branch from that mode. With a CountryQuestionDependencies, it writes
 * the country's localized name and flag into the shared state. With a
 * ReminderSetupAnimationHolder, it sends them through that holder's presenter instead. The untyped
 * holder field is cast back to the matching type inside each branch.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary

import android.animation.Animator
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags
import onboarding.state.ReminderSetupAnimationHolder

// mode 0: updates a CountryQuestionDependencies; mode 1: updates a ReminderSetupAnimationHolder
class CountryAnimationListener private constructor(
    private val mode: Int,
    private val country: Country?,
    private val animationHolder: Any
) : Animator.AnimatorListener {
    constructor(
        country: Country?,
        animationHolder: ReminderSetupAnimationHolder
    ) : this(1, country, animationHolder)

    constructor(
        dependencies: CountryQuestionDependencies,
        selectedCountry: Country
    ) : this(0, selectedCountry, dependencies)

    /**
     * Only the end of the animation triggers work, so these callbacks do nothing.
     */
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {
                val selectedCountry = country!!
                with(animationHolder as CountryQuestionDependencies) {
                    state.subtitle = selectedCountry.getLocalizedName()
                    state.setIcon(CountryFlags.drawable(context, selectedCountry.countryCode))
                }
            }

            else -> {
                val holder = animationHolder as ReminderSetupAnimationHolder
                country?.let {
                    holder.presenter.setAnswer(it.getLocalizedName())
                    holder.presenter.setCountryIcon(CountryFlags.drawable(holder.context, it.countryCode))
                } ?: kotlin.run {
                    holder.presenter.setAnswer(holder.context.getString(R.string.onboarding_personal_information_dual_nationality_no_answer_subtitle))
                    holder.presenter.setCountryIcon(null)
                }
            }
        }
    }
}
