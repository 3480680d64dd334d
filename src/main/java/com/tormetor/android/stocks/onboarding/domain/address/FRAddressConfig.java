/*
 * Lays out the address form as four lines: number with street, building, postcode with city, then
 * province; the addition field is left out.
 */
package com.tormetor.android.stocks.onboarding.domain.address;

import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class FRAddressConfig extends AddressLinesConfig {
    /**
     * Each addFields call becomes one line in call order, so paired fields share a line in the
     * order they are passed.
     */
    public final ArrayList lines = AddressLinesConfig.collectLines(new Function1() {
        @Override
        public Object invoke(Object argument) {
            AddressFieldsBuilder addressFieldsBuilder = (AddressFieldsBuilder) argument;
            addressFieldsBuilder.addFields(number, street);
            addressFieldsBuilder.addFields(building);
            addressFieldsBuilder.addFields(postcode, city);
            addressFieldsBuilder.addFields(province);
            return null;
        }
    });

    public FRAddressConfig(AddressConfig addressConfig) {
        super(addressConfig);
    }

    @Override
    public final ArrayList getLines() {
        return lines;
    }
}
