/*
 * Implements ProptestUseCase for the crypto risk disclosure by passing each agreement fetch and
 * acceptance straight to CryptoRiskDisclosureApi. startObserving turns on websocket updates in the
 * observer only while the signed-in user has not accepted the crypto agreement.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.usecase

import account.serialization.AgreementsRequest
import account.serialization.AgreementsResponse
import api.CryptoRiskDisclosureApi
import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropAgreementAcceptedObserver

public class CryptoPropTestUseCase public constructor(
  public val repository: CryptoRiskDisclosureApi,
  public val observer: CryptoPropAgreementAcceptedObserver,
  public val userSession: UserSession,
) : ProptestUseCase {
  override suspend fun getAgreements(): AgreementsResponse = repository.getCryptoRiskDisclosure()

  override suspend fun submitAgreements(request: AgreementsRequest) =
      repository.acceptCryptoRiskDisclosure(request)

  override suspend fun getAdditionalAgreement(): Agreement =
      requireNotNull(repository.getAdditionalCryptoRiskAgreement().agreements.firstOrNull())

  override suspend fun submitAdditionalAgreement(request: AgreementsRequest) =
      repository.acceptAdditionalCryptoRiskAgreement(request)

  override fun startObserving() {
    // A missing user counts as not accepted, so updates are enabled.
    val cryptoAgreementAccepted = userSession.user?.cryptoAgreementAccepted ?: false
    if (!cryptoAgreementAccepted) {
      observer.enableWebSocketUpdates()
    }
  }
}
