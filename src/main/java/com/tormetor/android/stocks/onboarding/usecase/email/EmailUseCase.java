/*
 * Adds no methods beyond those inherited from UseCase; it only names a type.
 */
package com.tormetor.android.stocks.onboarding.usecase.email;

import usecase.UseCase;

public interface EmailUseCase extends UseCase {

}
