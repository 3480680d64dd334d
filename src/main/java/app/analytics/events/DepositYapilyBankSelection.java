/*
 * Analytics event for bank selection during deposit, sent with null parameters.
 */
package app.analytics.events;

public final class DepositYapilyBankSelection extends AnalyticsEvent {
    public DepositYapilyBankSelection() {
        super("deposit_yapily_bank_selection", null);
    }
}
