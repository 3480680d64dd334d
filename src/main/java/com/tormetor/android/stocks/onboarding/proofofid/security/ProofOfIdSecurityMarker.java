/*
 * Declares an empty interface, with no members, for this package.
 */
package com.tormetor.android.stocks.onboarding.proofofid.security;

public interface ProofOfIdSecurityMarker {
}
