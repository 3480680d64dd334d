/*
 * Empty interface with no supertype and no methods, usable as a tag.
 */
package com.tormetor.android.stocks.onboarding.usecase.email;

public interface EmailUseCaseMarker {

}
