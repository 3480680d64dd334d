/*
 * Builds the same ordinal table as EtfRiskTestStepIndex: Step1, Step2 and Step3 map to 1, 2 and 3,
 * and any other step maps to 0.
 */
package com.tormetor.android.stocks.features.all.etf.risktest;

public abstract class EtfRiskTestStepLookup {

    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$etf$risktest$EtfRiskTestStep;

    static {
        // This table is a separate array from the other two, so changing one class leaves the
        // others untouched. A constant missing at run time is caught and its slot stays 0.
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

    public EtfRiskTestStepLookup() {
    }
}
