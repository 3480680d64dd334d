package com.tormetor.android.stocks.features.all.crypto.proptest.usecase

import api.CryptoRiskDisclosureApi
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropAgreementAcceptedObserver

public class CryptoPropTestUseCase public constructor(
  public val repository: CryptoRiskDisclosureApi,
  public val observer: CryptoPropAgreementAcceptedObserver,
  public val userSession: UserSession,
) : ProptestUseCase {
  /**
   * Throws if the response holds no agreements; only the first agreement is used.
   */
  override suspend fun getAdditionalAgreement(): AgreementDto =
      requireNotNull(repository.getAdditionalCryptoRiskAgreement().agreements.firstOrNull())

  override fun startObserving() {
    // A missing user counts as not accepted, so updates are still enabled.
    val cryptoAgreementAccepted = userSession.user?.cryptoAgreementAccepted ?: false
    if (!cryptoAgreementAccepted) {
      observer.enableWebSocketUpdates()
    }
  }
}
