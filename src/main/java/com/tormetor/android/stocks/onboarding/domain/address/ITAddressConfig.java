/*
 * Lays out the address form as four lines: number, street with addition, city with province, and
 * postcode alone on the last line; building is left out.
 */
package com.tormetor.android.stocks.onboarding.domain.address;

import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ITAddressConfig extends AddressLinesConfig {
    public final ArrayList lines = AddressLinesConfig.collectLines(new Function1() {
        @Override
        public Object invoke(Object argument) {
            AddressFieldsBuilder addressFieldsBuilder = (AddressFieldsBuilder) argument;
            addressFieldsBuilder.addFields(number);
            addressFieldsBuilder.addFields(street, addition);
            // Unlike the German, French and Dutch layouts, province shares a line with city
            // instead of standing alone.
            addressFieldsBuilder.addFields(city, province);
            addressFieldsBuilder.addFields(postcode);
            return null;
        }
    });

    public ITAddressConfig(AddressConfig addressConfig) {
        super(addressConfig);
    }

    @Override
    public final ArrayList getLines() {
        return lines;
    }
}
