/*
 * Binds one getting-started step to a card made of a checkbox, an icon, a title, a description,
 * two buttons and two dividers, and sends the two button clicks back to the view model. setStep
 * stores the step, sets dirty bit 1 and schedules a rebind. executeBindings later takes and clears
 * the flags under the lock, derives every view value from the step and its nested
 * GettingStartedStep data, and writes those values to the views. Bit 4 comes from invalidateAll
 * and makes the pass also attach the click listeners, which call onClick with index 1 or 2.
 * mDirtyFlags is the only state shared by the setter, invalidateAll and the binding pass, and
 * every access to it is synchronized on this.
 */
package app.binding

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.callbacks.ClickCallbackListener
import app.listener.ClickCallback
import androidx.appcompat.content.res.AppCompatResources
import app.onboarding3.setCheckedIfChanged
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.guide.GettingStartedStep
import com.tormetor.android.stocks.features.all.guide.GettingStartedStepContract
import com.tormetor.android.stocks.features.all.guide.applyStepStyle
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.view.isGone
import com.google.android.material.button.MaterialButton

class GettingStartedStepBindingImpl private constructor(
    root: View,
    os: Array<Any?>,
) : GettingStartedStepBindingBase(
    null, root, os[8] as CheckBox, os[5] as MaterialButton, os[2] as ImageView, os[6] as MaterialButton, os[4] as TextView, os[3] as TextView,
), ClickCallbackListener {

    /**
     * Holds the pending changes: bit 1 means the step changed and bit 4 means a full rebind
     * including listeners. Higher bits are set only on the local copy inside executeBindings. The
     * field starts with all bits set until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    val constraintRoot: ConstraintLayout

    val dividerBottom: View

    val dividerTop: View

    val mCallback1: ClickCallback

    val mCallback2: ClickCallback

    /**
     * This public entry point maps the 10 tagged views under root into the array that the private
     * constructor casts from. For example, slot 8 becomes the checkbox and slot 5 the primary
     * button.
     */
    constructor (root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, null))

    init {
        // Each mapped view's tag is cleared, while the root view keeps this binding under
        // R.id.dataBinding.
        checkBox.tag = null
        primaryButton.tag = null
        icon.tag = null
        (os[0] as ConstraintLayout).tag = null
        constraintRoot = os[1] as ConstraintLayout
        constraintRoot.tag = null
        dividerTop = os[7] as View
        dividerTop.tag = null
        dividerBottom = os[9] as View
        dividerBottom.tag = null
        secondaryButton.tag = null
        titleText.tag = null
        descriptionText.tag = null
        root.setTag(R.id.dataBinding, this)
        // Both callbacks report to onClick on this object with index 1 or 2. They are created
        // before invalidateAll so that the first binding pass can attach them.
        mCallback1 = ClickCallback(1, 2, this)
        mCallback2 = ClickCallback(2, 2, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not combined, with bit 4 alone. This is enough because every
            // step-driven block tests mask 5, and bit 4 also attaches the listeners.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setStep(step: GettingStartedStepContract?) {
        // The field is written before the flag is raised. The step is read again both at bind time
        // and at click time.
        this.step = step
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(80)
        super.requestRebind()
    }

    /**
     * The step is read at click time. Nothing happens without a view model or a step. Index 1 is
     * the primary button and 2 the secondary.
     */
    override fun onClick(index: Int) {
        if (index == 1) {
            val step2 = step
            val model = viewModel
            if (model != null && step2 != null) {
                model.onStepClick(step2)
            }
        } else if (index == 2) {
            val step3 = step
            val model = viewModel
            if (model != null && step3 != null) {
                model.markStepVariant(step3)
            }
        }
    }

    public override fun executeBindings() {
        // Snapshots the pending flags and clears them in one locked step, so a change that arrives
        // during this pass sets fresh bits and leads to another pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val step = this.step
        // Mask 5 is non-zero when the step changed (1) or everything was invalidated (4). All view
        // values below are computed only in that case.
        val stepFlags = dirtyFlags and 5L
        var alpha = 0.0f
        var backgroundRes: Int? = null
        var primaryTextRes: Int? = null
        var secondaryTextRes: Int? = null
        var checked = false
        var enabled = false
        var collapsed = false
        var isAccountOrEtfStep = false
        var isTradeOrPlanStep = false
        var hasPrimaryText = false
        var hasSecondaryText = false
        var iconRes = 0
        var descriptionRes = 0
        var titleRes = 0
        var topMarginRes = 0
        var horizontalMarginRes = 0
        if (stepFlags != 0L) {
            // With a null step, every derived value keeps its default: no background, alpha 0,
            // resource ids 0 and all booleans false.
            var stepData: GettingStartedStep? = null
            if (step != null) {
                backgroundRes = step.iconRes
                stepData = step.step
                topMarginRes = step.titleRes
                horizontalMarginRes = step.descriptionRes
                alpha = step.progress
            }
            var iconResValue: Int? = null
            if (stepData != null) {
                primaryTextRes = stepData.ctaText
                descriptionRes = stepData.subtitle
                checked = stepData.completed
                enabled = stepData.active
                val type = stepData.stepType
                isTradeOrPlanStep = type == GettingStartedStep.StepType.PLACE_TRADE ||
                    type == GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN
                iconResValue = stepData.image
                titleRes = stepData.title
                collapsed = stepData.collapsed
                isAccountOrEtfStep = type == GettingStartedStep.StepType.CREATE_ACCOUNT ||
                    type == GettingStartedStep.StepType.EXPLORE_ETF
                secondaryTextRes = stepData.skipText
            }
            // Each pair of flag bits records which branch a condition took for the rest of the binding.
            if (stepFlags != 0L) {
                dirtyFlags = if (collapsed) {
                    dirtyFlags or 16L or 1024L
                } else {
                    dirtyFlags or 8L or 512L
                }
            }
            // A step without CTA text gets bit 32 and one with CTA text gets bit 64. Bits 128 and
            // 256 do the same for the skip text. Only the text-present bits allow a string lookup
            // below.
            hasPrimaryText = primaryTextRes != null
            iconRes = ViewDataBinding.safeUnbox(iconResValue)
            hasSecondaryText = secondaryTextRes != null
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = if (hasPrimaryText) dirtyFlags or 64L else dirtyFlags or 32L
            }
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = if (hasSecondaryText) dirtyFlags or 256L else dirtyFlags or 128L
            }
        }
        val primaryTextFlags = dirtyFlags and 64L
        // safeUnbox turns a null id into 0. The branch bit also keeps getString from being called
        // for a missing text.
        val primaryTextId = if (primaryTextFlags != 0L) ViewDataBinding.safeUnbox(primaryTextRes) else 0
        val secondaryTextFlags = dirtyFlags and 256L
        val secondaryTextId = if (secondaryTextFlags != 0L) ViewDataBinding.safeUnbox(secondaryTextRes) else 0
        var primaryText: String? = null
        var secondaryText: String? = null
        // Mask 320 is 64 plus 256, so resources are fetched only when at least one button has
        // text.
        if ((dirtyFlags and 320L) != 0L) {
            val resources: Resources? = root.context.resources
            secondaryText =
                if (secondaryTextFlags != 0L && resources != null) resources.getString(secondaryTextId) else null
            primaryText =
                if (primaryTextFlags != 0L && resources != null) resources.getString(primaryTextId) else null
        }
        // In the expanded branch (bits 8 and 512), a button is hidden when its text resource is
        // missing. Collapsed steps set both flags to true just below.
        var hideSecondary = (dirtyFlags and 8L) != 0L && secondaryTextRes == null
        var hidePrimary = (dirtyFlags and 512L) != 0L && primaryTextRes == null
        val textFlags = dirtyFlags and 5L
        if (textFlags != 0L) {
            if (collapsed) {
                hideSecondary = true
            }
            if (!hasPrimaryText) {
                // A button without text gets a single space instead of null. For example, an
                // expanded step with a null ctaText ends with primaryText " " and hidePrimary
                // true.
                primaryText = " "
            }
            if (!hasSecondaryText) {
                secondaryText = " "
            }
            if (collapsed) {
                hidePrimary = true
            }
            if (textFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hideSecondary) 4096L else 2048L)
            }
        } else {
            primaryText = null
            secondaryText = null
            hidePrimary = false
            hideSecondary = false
        }
        val bindFlags = dirtyFlags and 5L
        // The secondary button is also gone once the step is checked, even when it is expanded and
        // has skip text.
        val hideSecondaryButton = if (bindFlags != 0L) (if (hideSecondary) true else checked) else false
        if (bindFlags != 0L) {
            this.checkBox.isEnabled = enabled
            this.checkBox.setCheckedIfChanged(checked)
            this.primaryButton.isEnabled = enabled
            TextViewBindingAdapter.setText(this.primaryButton, primaryText)
            this.primaryButton.isGone = hidePrimary
            this.icon.isGone = collapsed
            this.icon.setImageResource(iconRes)
            val background: View = this.constraintRoot
            // The card background drawable comes from the step's iconRes. With no step, the
            // background is cleared to null.
            val drawable: Drawable? = if (backgroundRes == null) {
                null
            } else {
                val context = background.context
                val resId: Int = backgroundRes
                AppCompatResources.getDrawable(context, resId)
            }
            background.background = drawable
            this.dividerTop.isGone = isAccountOrEtfStep
            // The same step styles both dividers: true marks the top one and false the bottom one.
            this.dividerTop.applyStepStyle(step!!, true)
            this.dividerBottom.isGone = isTradeOrPlanStep
            this.dividerBottom.applyStepStyle(step, false)
            this.secondaryButton.isEnabled = enabled
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryText)
            this.secondaryButton.isGone = hideSecondaryButton
            this.titleText.setText(titleRes)
            this.titleText.isGone = checked
            val topView: View = this.descriptionText
            val params = topView.layoutParams as ViewGroup.MarginLayoutParams
            // step.titleRes is read as a dimension for the description's top margin, and
            // step.descriptionRes for its equal start and end margins. The other existing margins
            // are copied back unchanged.
            val topMargin = topView.context.resources.getDimension(topMarginRes).toInt()
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
            topView.layoutParams = params
            val sideView: View = this.descriptionText
            val sideParams = sideView.layoutParams as ViewGroup.MarginLayoutParams
            val startMargin = sideView.context.resources.getDimension(horizontalMarginRes).toInt()
            val endMargin = sideView.context.resources.getDimension(horizontalMarginRes).toInt()
            sideParams.setMargins(startMargin, sideParams.topMargin, endMargin, sideParams.bottomMargin)
            sideView.layoutParams = sideParams
            this.descriptionText.setText(descriptionRes)
            // Alpha from step.progress goes on every view except the checkbox and the dividers,
            // and only when the build SDK is at least 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.primaryButton.alpha = alpha
                this.icon.alpha = alpha
                this.secondaryButton.alpha = alpha
                this.titleText.alpha = alpha
                this.descriptionText.alpha = alpha
            }
        }
        // Listeners are set only on a full invalidation. The callbacks read the current step
        // themselves at click time.
        if ((dirtyFlags and 4L) != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback1)
            this.secondaryButton.setOnClickListener(this.mCallback2)
        }
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        // No variable id is accepted through this generic setter, so the step must be set with
        // setStep.
        return false
    }

    public override fun onFieldChange(index: Int, observable: Any?, field: Int): Boolean {
        // Nothing observable is registered, so a field change never triggers a rebind.
        return false
    }
}
