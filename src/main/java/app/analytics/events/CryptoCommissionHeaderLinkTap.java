/*
 * Analytics event "crypto_commission_header_link_tap" with null params and no per-instance data.
 */
package app.analytics.events;

public final class CryptoCommissionHeaderLinkTap extends AnalyticsEvent {
    /**
     * Shared instance, interchangeable with a freshly constructed one.
     */
    public static final CryptoCommissionHeaderLinkTap instance = new CryptoCommissionHeaderLinkTap();

    public CryptoCommissionHeaderLinkTap() {
        super("crypto_commission_header_link_tap", null);
    }
}
