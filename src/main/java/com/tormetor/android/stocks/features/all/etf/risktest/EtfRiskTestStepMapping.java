/*
 * Builds the same ordinal table as EtfRiskTestStepIndex and EtfRiskTestStepLookup, mapping Step1,
 * Step2 and Step3 to 1, 2 and 3 and any other step to 0.
 */
package com.tormetor.android.stocks.features.all.etf.risktest;

public abstract class EtfRiskTestStepMapping {

    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$etf$risktest$EtfRiskTestStep;

    static {
        // The array length follows EtfRiskTestStep.values(), so a fourth step would get a slot
        // here that stays 0 until a store for it is added.
        int[] values = new int[EtfRiskTestStep.values().length];
        try {
            values[EtfRiskTestStep.Step1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[EtfRiskTestStep.Step2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[EtfRiskTestStep.Step3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tormetor$android$stocks$features$all$etf$risktest$EtfRiskTestStep = values;
    }

    public EtfRiskTestStepMapping() {
    }
}
