/*
 * Exposes two integer properties for data binding, a total step count and an active step count,
 * each backed by a BindableProperty built in the constructor. Reads and writes pass the delegate
 * the matching KProperty from the static array, so index 0 must stay numberOfSteps and index 1
 * activeSteps.
 */
package com.tormetor.android.stocks.onboarding.widget;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.onboarding.OnboardingStep;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class OnboardingProgressObservable extends BaseObservable {
   public static final KProperty[] $$delegatedProperties;
   public final BindableProperty activeSteps$delegate;
   public final BindableProperty numberOfSteps$delegate;

   static {
      KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingProgressObservable.class, "numberOfSteps", "getNumberOfSteps()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingProgressObservable.class, "activeSteps", "getActiveSteps()I", 0))};
      $$delegatedProperties = properties;
   }

   public OnboardingProgressObservable() {
      // The total starts at one less than the count of OnboardingStep values, so six values would
      // give 5; no setter for it is declared here.
      this.numberOfSteps$delegate = OrderInputScreenKt.bindableProperty(this, 98, OnboardingStep.values().length - 1, null);
      this.activeSteps$delegate = OrderInputScreenKt.bindableProperty(this, 5, 0, null);
   }

   public final int getNumberOfSteps() {
      // The stored value is cast to Integer and unboxed, so the delegate must hold a non-null
      // Integer.
      return (Integer) this.numberOfSteps$delegate.getValue(this, $$delegatedProperties[0]);
   }

   public final int getActiveSteps() {
      return (Integer) this.activeSteps$delegate.getValue(this, $$delegatedProperties[1]);
   }

   public final void setActiveSteps(int steps) {
      KProperty property = $$delegatedProperties[1];
      this.activeSteps$delegate.setValue(this, property, (Integer) steps);
   }
}
