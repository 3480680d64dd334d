/*
 * Declares an interface with no methods or constants; it only marks the types that implement it.
 */
package com.tormetor.android.stocks.onboarding.proofofid;

public interface ProofOfIdMarker {

}
