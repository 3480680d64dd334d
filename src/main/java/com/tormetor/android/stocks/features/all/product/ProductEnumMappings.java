/*
 * Builds five lookup tables when the class is first initialized. Each turns the ordinal of an enum
 * constant into a case number, so a switch can branch on small ints. Each table is sized by its
 * enum's values(), filled with numbers from 1 upward in the order shown, and then published to its
 * public static field. Constants that are not listed keep 0. Each assignment has its own try, so a
 * constant missing at run time is skipped while the others still fill.
 */
package com.tormetor.android.stocks.features.all.product;

import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType;
import com.tormetor.android.stocks.common.domain.model.order.OrderState;
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction;
import com.tormetor.android.stocks.common.domain.model.security.SecurityType;
import com.tormetor.android.stocks.user.contract.UserState;

// Maps enum ordinals to switch case indexes.
public abstract class ProductEnumMappings {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$raltatec$SavingsPlanAction;
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDisplayType;
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType;
    public static final int[] $SwitchMap$com$tormetor$android$stocks$user$contract$UserState;
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderState;

    static {
        int[] savingsPlanActions = new int[SavingsPlanAction.values().length];
        try {
            savingsPlanActions[SavingsPlanAction.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            savingsPlanActions[SavingsPlanAction.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$raltatec$SavingsPlanAction = savingsPlanActions;
        // Only LIMIT_ORDER_1D is mapped, so every other OrderDisplayType reads 0, a number no
        // mapped constant uses.
        int[] orderDisplayTypes = new int[OrderDisplayType.values().length];
        try {
            orderDisplayTypes[OrderDisplayType.LIMIT_ORDER_1D.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderDisplayType = orderDisplayTypes;
        // The four security types get 1 to 4 in this order: ETF, ETC, EQTY, CRYPTO. The numbers
        // follow this order and not the ordinals, so CRYPTO's slot holds 4 whatever its ordinal
        // is.
        int[] securityTypes = new int[SecurityType.values().length];
        try {
            securityTypes[SecurityType.ETF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[SecurityType.ETC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[SecurityType.EQTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[SecurityType.CRYPTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType = securityTypes;
        // Here READY gives 1, GUEST 2, ONBOARDING 3 and BLOCKED 4. UserStateSwitchMap numbers the
        // same enum differently (DEPOSIT 1, BLOCKED 2, READY 3), so the two tables cannot be
        // swapped.
        int[] userStates = new int[UserState.values().length];
        try {
            userStates[UserState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userStates[UserState.GUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userStates[UserState.ONBOARDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            userStates[UserState.BLOCKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$user$contract$UserState = userStates;
        // The eight OrderState constants get 1 to 8, from EXECUTED first to CREATED last. Any
        // other state reads 0.
        int[] orderStates = new int[OrderState.values().length];
        try {
            orderStates[OrderState.EXECUTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.REJECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.CANCELLATION_PENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.CANCELLATION_REJECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            orderStates[OrderState.CREATED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$order$OrderState = orderStates;
    }
}
