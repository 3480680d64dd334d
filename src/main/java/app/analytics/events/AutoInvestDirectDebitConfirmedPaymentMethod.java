/*
 * Analytics event with one fixed name and null params, so every instance carries identical data.
 */
package app.analytics.events;

public final class AutoInvestDirectDebitConfirmedPaymentMethod extends AnalyticsEvent {
    /**
     * Preallocated shared instance; building a new one yields the same name and params.
     */
    public static final AutoInvestDirectDebitConfirmedPaymentMethod instance = new AutoInvestDirectDebitConfirmedPaymentMethod();

    public AutoInvestDirectDebitConfirmedPaymentMethod() {
        super("auto_invest_direct_debit_confirmed_payment_method", null);
    }
}
