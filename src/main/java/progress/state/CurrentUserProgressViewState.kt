/*
 * Holds a ProgressStep paired with an integer progress value.
 */
package progress.state

import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep

data class CurrentUserProgressViewState(val step: ProgressStep, val progress: Int)
