/*
 * Extends UseCase without adding any methods, serving only as a type.
 */
package com.tormetor.android.stocks.onboarding.usecase.agreements;

import usecase.UseCase;

public interface AgreementsUseCase2 extends UseCase {

}
