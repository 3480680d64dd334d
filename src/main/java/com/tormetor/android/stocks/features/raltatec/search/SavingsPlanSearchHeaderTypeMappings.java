/*
 * Maps each HeaderType constant to a 1-based case number that switch statements over header types
 * use, with Show as 1, Hide as 2 and Collapsable as 3.
 */
package com.tormetor.android.stocks.features.raltatec.search;

public abstract class SavingsPlanSearchHeaderTypeMappings {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$raltatec$search$SavingsPlanSearchViewModel$HeaderType;

    static {
        // The array is sized to the enum's constant count at runtime, and any slot not filled
        // stays 0, which matches no case label.
        int[] mapping = new int[SavingsPlanSearchViewModel.HeaderType.values().length];
        try {
            // Each assignment has its own catch, so a constant missing at runtime skips only its
            // entry instead of failing class loading.
            mapping[SavingsPlanSearchViewModel.HeaderType.Show.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SavingsPlanSearchViewModel.HeaderType.Hide.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SavingsPlanSearchViewModel.HeaderType.Collapsable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$raltatec$search$SavingsPlanSearchViewModel$HeaderType = mapping;
    }
}
