/*
 * Lays out the address form as four lines: street, number with addition, postcode with city, then
 * province; building is left out.
 */
package com.tormetor.android.stocks.onboarding.domain.address;

import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class NLAddressConfig extends AddressLinesConfig {
    public final ArrayList lines = AddressLinesConfig.collectLines(new Function1() {
        @Override
        public Object invoke(Object argument) {
            AddressFieldsBuilder addressFieldsBuilder = (AddressFieldsBuilder) argument;
            addressFieldsBuilder.addFields(street);
            addressFieldsBuilder.addFields(number, addition);
            // Matches the German layout except that postcode joins city on the third line.
            addressFieldsBuilder.addFields(postcode, city);
            addressFieldsBuilder.addFields(province);
            return null;
        }
    });

    public NLAddressConfig(AddressConfig addressConfig) {
        super(addressConfig);
    }

    @Override
    public final ArrayList getLines() {
        return lines;
    }
}
