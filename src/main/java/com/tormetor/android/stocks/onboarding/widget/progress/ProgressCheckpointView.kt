package com.tormetor.android.stocks.onboarding.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.ProgressStepItemBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState
import com.tormetor.android.stocks.onboarding.domain.stepTitleRes

/**
 * The list of onboarding progress steps on a checkpoint screen, one row per step with its number,
 * title and status.
 */
class ProgressCheckpointView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Appends one row for each ProgressStep in enum order, whatever the order of [status]. Existing
     * rows are kept, so each call adds a full new set.
     */
    fun setupSteps(status: List<OnboardingCheckpointViewState>) {
        ProgressStep.values().forEach { step ->
            // A step missing from status counts as NOT_STARTED; of two entries the first counts.
            val stepStatus = status.firstOrNull { it.step == step }?.status ?: ProgressStepStatus.NOT_STARTED
            val root = LayoutInflater.from(context).inflate(R.layout.layout_progress_checkpoint_item_view, this, false)
            // The binding's fields carry the generated names: titleView is stepDescription,
            // subtitleView stepNumber, actionView stepTitle, headerView statusDescription,
            // leadingIcon stateIcon and trailingIcon statusIcon.
            val binding = ProgressStepItemBinding(root)
            val stepTitle = binding.actionView
            val stepDescription = binding.titleView
            val stepNumber = binding.subtitleView
            val statusText = binding.headerView
            val statusImage = binding.leadingIcon
            val verifyingIndicator = binding.trailingIcon

            stepTitle.setText(step.stepTitleRes())
            // Only the questions step has a description; GONE leaves no space for the others.
            if (step == ProgressStep.FINANCIAL_KNOWLEDGE) {
                stepDescription.text = "Required by financial regulations"
                stepDescription.visibility = View.VISIBLE
            } else {
                stepDescription.visibility = View.GONE
            }
            // The shown number is 1-based from the enum position.
            stepNumber.text = (step.ordinal + 1).toString()

            // Every branch sets the image, number and indicator visibility and the status text,
            // since each row is new. Only VERIFYING shows the verifying indicator.
            when (stepStatus) {
                ProgressStepStatus.NOT_STARTED -> {
                    statusImage.setImageResource(R.drawable.ic_progress_checkpoint_pending)
                    stepNumber.visibility = View.VISIBLE
                    verifyingIndicator.visibility = View.GONE
                    statusText.text = "Pending"
                }
                ProgressStepStatus.VERIFYING -> {
                    statusImage.setImageResource(R.drawable.ic_progress_checkpoint_pending)
                    stepNumber.visibility = View.VISIBLE
                    verifyingIndicator.visibility = View.VISIBLE
                    statusText.text = "Verifying"
                }
                ProgressStepStatus.PENDING -> {
                    statusImage.setImageResource(R.drawable.ic_progress_checkpoint_pending)
                    stepNumber.visibility = View.VISIBLE
                    verifyingIndicator.visibility = View.GONE
                    // The estimate, in minutes, of the step that is up next.
                    val minutes = when (step) {
                        ProgressStep.PERSONAL_DETAILS -> 5
                        ProgressStep.PROOF_OF_ID -> 3
                        ProgressStep.FINANCIAL_KNOWLEDGE -> 2
                        ProgressStep.CONFIRMATIONS -> 3
                    }
                    statusText.text = "~ $minutes mins"
                }
                ProgressStepStatus.COMPLETE -> {
                    statusImage.setImageResource(R.drawable.ic_progress_checkpoint_checked)
                    // Completed steps grey their title and hide the step number.
                    stepTitle.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.gray50, context.theme))
                    stepNumber.visibility = View.GONE
                    verifyingIndicator.visibility = View.GONE
                    statusText.text = "Complete"
                }
            }
            addView(root)
        }
    }
}
