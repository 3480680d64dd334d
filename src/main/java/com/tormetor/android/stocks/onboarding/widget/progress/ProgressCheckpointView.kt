package com.tormetor.android.stocks.onboarding.widget.progress

import android.widget.LinearLayout
import checkpointitem.ProgressCheckpointItemView
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState
import app.databinding.OnboardingBaseBinding

class ProgressCheckpointView : LinearLayout {

    constructor(
        context: android.content.Context,
        attr: android.util.AttributeSet?,
    ) : super(context, attr) {
        setOrientation(LinearLayout.VERTICAL)
    }
    /**
     * Appends one row for each ProgressStep in enum order, whatever the order of status. Existing
     * rows are kept, so each call adds a full new set.
     */
    fun setupSteps(status: kotlin.collections.List<OnboardingCheckpointViewState>) {
        com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep.values().forEach { step:
      com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep ->
          val statusStep:
        com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState? =
              status.firstOrNull { it ->
                  it.step == step
              }
          // A step missing from status counts as NOT_STARTED. If a step appears twice, firstOrNull
          // takes the first entry.
          val stepStatus:
        com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus =
              statusStep?.status ?: com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus.NOT_STARTED
          val root: ProgressCheckpointItemView =
              ProgressCheckpointItemView(getContext(), null)
          val binding:
        OnboardingBaseBinding =
              root.binding
          val stepTitle: android.widget.TextView = binding.stepTitle
          stepTitle.setText(com.tormetor.android.stocks.onboarding.domain.ProgressStepTitleMapper(step))
          // Only the suitability step has a description. An empty string hides the description
          // view below.
          val description: kotlin.String = when (step) {
              com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep.CHECKPOINT_SUITABILITY -> {
                  "Required by financial regulations"
              }
              else -> {
                  ""
              }
          }
          val stepDescription: android.widget.TextView =
              binding.stepDescription
          // GONE rather than INVISIBLE, so a step without a description takes no vertical space.
          if (
              description.length > 0
          ) {
              stepDescription.setText(description)
              stepDescription.visibility = android.view.View.VISIBLE
          } else stepDescription.visibility = android.view.View.GONE
          // The shown number is 1-based from the enum position: ordinal 0 shows "1". Reordering
          // the enum renumbers the steps.
          val stepNumberText: kotlin.String =
              (step.ordinal + 1).toString()
          val stepNumber: android.widget.TextView =
              binding.stepNumber
          stepNumber.setText(stepNumberText)
          val checkedText: android.widget.TextView =
              binding.statusText
          val verifyingProgress: android.view.View =
              binding.statusIcon
          val checkImage: android.widget.ImageView =
              binding.statusImage
          // Each row is new, so every branch sets the image, number visibility, indicator
          // visibility and status text itself. Only IN_PROGRESS shows the verifying indicator.
          when (stepStatus) {
              com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus.NOT_STARTED -> {
                  checkImage.setImageResource(
                      R.drawable.ic_progress_checkpoint_pending
                  )
                  stepNumber.setVisibility(android.view.View.VISIBLE)
                  verifyingProgress.setVisibility(android.view.View.GONE)
                  checkedText.setText("Pending")
              }
              com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus.IN_PROGRESS -> {
                  checkImage.setImageResource(
                      R.drawable.ic_progress_checkpoint_pending
                  )
                  stepNumber.setVisibility(android.view.View.VISIBLE)
                  verifyingProgress.setVisibility(android.view.View.VISIBLE)
                  checkedText.setText("Verifying")
              }
              com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus.READY_TO_COMPLETE -> {
                  checkImage.setImageResource(
                      R.drawable.ic_progress_checkpoint_pending
                  )
                  stepNumber.setVisibility(android.view.View.VISIBLE)
                  verifyingProgress.setVisibility(android.view.View.GONE)
                  // This when is used as a value, so it must cover every ProgressStep. Adding a
                  // step does not compile until it gets an estimate here. Values are minutes: 5
                  // shows "~ 5 mins".
                  val time: kotlin.Int = when (step) {
                      com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep.CHECKPOINT_SUITABILITY -> {
                          5
                      }
                      com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep.CHECKPOINT_COMPLIANCE -> {
                          3
                      }
                      com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep.CHECKPOINT_CRYPTO_PAY_TO_TRADE -> {
                          2
                      }
                      com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep.CHECKPOINT_SOURCE_OF_FUNDS -> {
                          3
                      }
                  }
                  checkedText.setText("~ $time mins")
              }
              com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus.COMPLETED -> {
                  checkImage.setImageResource(
                      R.drawable.ic_progress_checkpoint_checked
                  )
                  // Completed steps grey their title using the theme's gray50 attribute and hide
                  // the step number.
                  val color: kotlin.Int =
                      com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver(
                          R.attr.gray50,
                          root.context.theme,
                      )
                  stepTitle.setTextColor(color)
                  stepNumber.setVisibility(android.view.View.GONE)
                  verifyingProgress.setVisibility(android.view.View.GONE)
                  checkedText.setText("Complete")
              }
          }
          addView(root)
      }
    }
}
