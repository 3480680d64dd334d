package usecase

/**
 * A use case of an onboarding step: [execute] reads the step's description from the backend.
 */
interface UseCase {
    suspend fun execute(): Any
}
