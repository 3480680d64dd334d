/*
 * Maps PlanPaymentMethodType ordinals to case numbers: Automated gives 1, Manual gives 2, and any
 * other constant gives 0. The array length follows the enum's constant count. Each store has its
 * own try, so a constant missing at run time leaves its slot at 0 instead of stopping class
 * initialization.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$raltatec$paymentmethods$PlanPaymentMethodType;

    static {
        int[] map = new int[PlanPaymentMethodType.values().length];
        try {
            map[PlanPaymentMethodType.Automated.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlanPaymentMethodType.Manual.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$raltatec$paymentmethods$PlanPaymentMethodType = map;
    }
}
