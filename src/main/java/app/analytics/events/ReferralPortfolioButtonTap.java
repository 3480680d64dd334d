/*
 * Analytics event "referral_portfolio_button_tap", sent with null parameters.
 */
package app.analytics.events;

public final class ReferralPortfolioButtonTap extends AnalyticsEvent {
    public ReferralPortfolioButtonTap() {
        super("referral_portfolio_button_tap", null);
    }
}
