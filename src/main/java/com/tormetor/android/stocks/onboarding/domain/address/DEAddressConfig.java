/*
 * Lays out the address form as four lines: street alone, number with addition, city, then
 * province; postcode and building are not shown.
 */
package com.tormetor.android.stocks.onboarding.domain.address;

import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DEAddressConfig extends AddressLinesConfig {
    /**
     * This initializer runs after the base constructor, so postcode and province are already built
     * when the collector reads them.
     */
    public final ArrayList lines = AddressLinesConfig.collectLines(new Function1() {
        @Override
        public Object invoke(Object argument) {
            AddressFieldsBuilder addressFieldsBuilder = (AddressFieldsBuilder) argument;
            addressFieldsBuilder.addFields(street);
            addressFieldsBuilder.addFields(number, addition);
            addressFieldsBuilder.addFields(city);
            addressFieldsBuilder.addFields(province);
            return null;
        }
    });

    public DEAddressConfig(AddressConfig addressConfig) {
        super(addressConfig);
    }

    @Override
    public final ArrayList getLines() {
        return lines;
    }
}
