/*
 * Retrofit call that posts an EtfAssessmentEvent to the event-callback service, with no response
 * body.
 */
package api

import app.domain.event.EtfAssessmentEvent
import retrofit2.http.Body
import retrofit2.http.POST

interface EtfAssessmentEventApi {
    @POST("/event-callback/21/assessment/etf")
    suspend fun submitEtfAssessment(
        @Body event: EtfAssessmentEvent
    )
}
