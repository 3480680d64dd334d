/*
 * Analytics event with one fixed name and null params, so it holds no per-instance state.
 */
package app.analytics.events;

public final class AutoInvestDirectDebitChangeIbanTapped extends AnalyticsEvent {
    /**
     * Shared instance with the same name and null params as any newly built one.
     */
    public static final AutoInvestDirectDebitChangeIbanTapped instance = new AutoInvestDirectDebitChangeIbanTapped();

    public AutoInvestDirectDebitChangeIbanTapped() {
        super("auto_invest_direct_debit_change_iban_tapped", null);
    }
}
