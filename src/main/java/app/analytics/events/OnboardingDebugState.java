/*
 * Two constructors produce two different events. The document-type constructor sends
 * "onboarding_id_start_scan", and the no-argument constructor sends a separate fixed name with no
 * parameters.
 */
package app.analytics.events;

import app.onboarding3.ComposeUtils;

import com.tormetor.android.stocks.analytics.models.OnboardingIdentityDocumentType;

import kotlin.Pair;

public final class OnboardingDebugState extends AnalyticsEvent {
    public OnboardingDebugState(OnboardingIdentityDocumentType documentType) {
        // A null document type gives null params instead of a bundle, so name() is never called on
        // null; otherwise the enum constant's name goes under "documentType".
        super("onboarding_id_start_scan", documentType != null ? ComposeUtils.toBundle(new Pair<>("documentType", documentType.name())) : null);
    }

    public OnboardingDebugState() {
        super("deposit_tikkie_completed", null);
    }
}
