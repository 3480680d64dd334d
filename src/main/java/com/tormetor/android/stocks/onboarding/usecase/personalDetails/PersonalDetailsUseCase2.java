/*
 * Interface that extends UseCase and declares nothing further of its own.
 */
package com.tormetor.android.stocks.onboarding.usecase.personalDetails;

import usecase.UseCase;

public interface PersonalDetailsUseCase2 extends UseCase {

}
