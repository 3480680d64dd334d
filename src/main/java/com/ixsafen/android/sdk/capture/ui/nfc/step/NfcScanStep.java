/*
 * Wraps the NFC scan step of a capture flow, holding the passport access key and an optional
 * active-authentication challenge and passing both to its options object.
 */
package com.ixsafen.android.sdk.capture.ui.nfc.step;

import com.ixsafen.android.sdk.capture.internal.nfc.data.PassportBACKey;
import com.ixsafen.android.sdk.capture.ui.options.FlowAction;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;
import com.ixsafen.android.sdk.capture.ui.options.NfcScanOptions;

import k2.j_2;

public final class NfcScanStep extends FlowStep {

    private final PassportBACKey passportBACKey;
    /**
     * No check is made here, so this may be null, unlike the passport key.
     */
    private final byte[] aaChallenge;

    public NfcScanStep(PassportBACKey passportBACKey, byte[] aaChallenge) {
        super(FlowAction.SCAN_NFC);
        j_2.e(passportBACKey, "passportBACKey");
        this.passportBACKey = passportBACKey;
        this.aaChallenge = aaChallenge;
        // The options are built from the same two values the getters return, so they always match.
        setOptions(new NfcScanOptions(passportBACKey, aaChallenge));
    }

    public final byte[] getAaChallenge() {
        return this.aaChallenge;
    }

    public final PassportBACKey getPassportBACKey() {
        return this.passportBACKey;
    }
}
