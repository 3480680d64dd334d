/*
 * Builds, on class load, a table from DocumentType ordinals to case numbers: PASSPORT 1,
 * NATIONAL_IDENTITY_CARD 2, DRIVING_LICENCE 3, RESIDENCE_PERMIT 4, and anything else 0.
 */
package com.tormetor.android.stocks.onboarding.proofofid;

import com.ixsafen.android.sdk.capture.DocumentType;

// Maps DocumentType ordinals to switch case indices.
public abstract class ProofOfIdDocumentTypeMap {

    public static final int[] $SwitchMap$com$ixsafen$android$sdk$capture$DocumentType;

    static {
        int[] map = new int[DocumentType.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            map[DocumentType.PASSPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DocumentType.NATIONAL_IDENTITY_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DocumentType.DRIVING_LICENCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DocumentType.RESIDENCE_PERMIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixsafen$android$sdk$capture$DocumentType = map;
    }

}
