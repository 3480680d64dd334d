/*
 * Builds at class load a table from ProofOfIdStatus ordinals to case numbers: PENDING 1, ACCEPTED
 * 2, REJECTED 3, and any other status maps to 0.
 */
package com.tormetor.android.stocks.onboarding.proofofid;

// Maps ProofOfIdStatus ordinals to switch case indices.
public abstract class ProofOfIdStatusMap {

    public static final int[] $SwitchMap$com$tormetor$android$stocks$onboarding$proofofid$ProofOfIdStatus;

    static {
        // Sized from values() so every ordinal of the enum is a valid index.
        int[] map = new int[ProofOfIdStatus.values().length];
        try {
            map[ProofOfIdStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProofOfIdStatus.ACCEPTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProofOfIdStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$onboarding$proofofid$ProofOfIdStatus = map;
    }

}
