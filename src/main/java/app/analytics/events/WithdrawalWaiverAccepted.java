/*
 * Analytics event withdrawal_waiver_accepted, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class WithdrawalWaiverAccepted extends AnalyticsEvent {
    
    public WithdrawalWaiverAccepted() {
        super("withdrawal_waiver_accepted", null);
    }
}
