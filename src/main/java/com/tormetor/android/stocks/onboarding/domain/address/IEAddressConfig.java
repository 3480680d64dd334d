/*
 * Lays out the address form as three lines: number, street with addition, then city with postcode;
 * province and building are left out, so this layout never uses the province validator.
 */
package com.tormetor.android.stocks.onboarding.domain.address;

import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IEAddressConfig extends AddressLinesConfig {
    public final ArrayList lines = AddressLinesConfig.collectLines(new Function1() {
        @Override
        public Object invoke(Object argument) {
            AddressFieldsBuilder addressFieldsBuilder = (AddressFieldsBuilder) argument;
            addressFieldsBuilder.addFields(number);
            addressFieldsBuilder.addFields(street, addition);
            // Postcode follows city here, the reverse of the pairing in the French and Dutch
            // layouts.
            addressFieldsBuilder.addFields(city, postcode);
            return null;
        }
    });

    public IEAddressConfig(AddressConfig addressConfig) {
        super(addressConfig);
    }

    @Override
    public final ArrayList getLines() {
        return lines;
    }
}
