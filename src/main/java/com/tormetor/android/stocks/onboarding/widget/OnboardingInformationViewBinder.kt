/*
 * Holds the state of an onboarding information screen as a data-binding observable, with each
 * property delegated to a holder made from its generated BR id. The three constructor lambdas
 * carry the screen's click handlers. The top action and top-right callbacks default to no-ops, so
 * callers need only pass onClick.
 */
package com.tormetor.android.stocks.onboarding.widget

import android.text.SpannableStringBuilder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder
import com.tormetor.android.stocks.features.all.order.input.createIndexedHolder

class OnboardingInformationViewBinder(
    val onClick: () -> Unit,
    val onTopActionButtonClick: () -> Unit = {},
    val onTopRightClick: () -> Unit = {},
) : BaseObservable() {

    var isLoading by createBindingHolder(BR.loading, default = false, null)

    @get:Bindable
    var title: String? by createIndexedHolder(BR.title)

    @get:Bindable
    var description: String? by createIndexedHolder(BR.description)

    @get:Bindable
    var topDescription: String? by createIndexedHolder(BR.topDescription)
        // The private setter lets outside code read topDescription but not assign it; the same
        // holds for topActionButton.
        private set

    @get:Bindable
    var topActionButton: String? by createIndexedHolder(BR.topActionButton)
        private set

    @get:Bindable
    var bottomDescription: String? by createIndexedHolder(BR.bottomDescription)

    @get:Bindable
    var supportText: SpannableStringBuilder? by createIndexedHolder(BR.supportText)

    @get:Bindable
    var icon: Int? by createIndexedHolder(BR.icon)

    @get:Bindable
    var actionButtonTitle: String? by createIndexedHolder(BR.actionButtonTitle)

    // Starts as true, so the action button is usable until a caller sets this to false.
    @get:Bindable
    var actionButtonEnabled by createBindingHolder(BR.actionButtonEnabled, default = true, null)

    @get:Bindable
    var isChatSupportVisible by createBindingHolder(BR.chatSupportVisible, default = false, null)

    // The type arguments are written out because a null default alone cannot tell the compiler the
    // property type OnboardingProgressObservable?.
    @get:Bindable
    var stepProgress by createBindingHolder<OnboardingInformationViewBinder, OnboardingProgressObservable?>(BR.stepProgress, default = null, null)

    // Defaults to an empty string rather than null, so this property's type is a non-null String.
    @get:Bindable
    var topRightButton by createBindingHolder(BR.topRightButton, default = "", null)
}
