/*
 * An immutable OnboardingStepState carrying one boolean, with value-based equals, hashCode and
 * toString.
 */
package com.tormetor.android.stocks.onboarding.step;

public final class OnboardingStepLoading extends OnboardingStepState {
    public final boolean value;

    public OnboardingStepLoading(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingStepLoading)) {
            return false;
        }
        return this.value == ((OnboardingStepLoading) obj).value;
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false: true skips the branch and returns 1, and false enters
        // it, where loading ? 1 : 0 gives 0; equal values therefore hash equally.
        boolean loading = this.value;
        if (!loading) {
            return loading ? 1 : 0;
        }
        return 1;
    }

    @Override
    public final String toString() {
        return "Loading(value=" + this.value + ')';
    }
}
