/*
 * Interface that extends UseCase and declares no methods of its own.
 */
package com.tormetor.android.stocks.onboarding.usecase.address;

import usecase.UseCase;

public interface AddressUseCase2 extends UseCase {

}
