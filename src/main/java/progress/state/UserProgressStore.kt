package progress.state

import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import kotlinx.coroutines.flow.Flow

/**
 * The stored onboarding progress: the section the user is in and its percentage.
 */
interface UserProgressStore {
    suspend fun clearProgress()

    suspend fun setCurrentUserProgress(currentStep: ProgressStep, stepScore: Int)

    fun getCurrentProgress(): Flow<CurrentUserProgressViewState?>
}
