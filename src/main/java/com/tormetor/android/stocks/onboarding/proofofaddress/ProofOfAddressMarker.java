/*
 * An interface with no members, usable only as a type to implement or test against.
 */
package com.tormetor.android.stocks.onboarding.proofofaddress;

public interface ProofOfAddressMarker {

}
