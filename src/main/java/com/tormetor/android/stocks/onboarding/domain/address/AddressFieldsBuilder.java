/*
 * Accumulates address form lines in call order; each country layout fills a fresh builder and then
 * takes its lines list.
 */
package com.tormetor.android.stocks.onboarding.domain.address;

import com.tormetor.android.stocks.onboarding.ui.address.AddressFormField;
import com.tormetor.android.stocks.onboarding.ui.address.AddressFormLine;

import java.util.ArrayList;

import java.util.Arrays;

public final class AddressFieldsBuilder {
    public final ArrayList lines = new ArrayList();

    /**
     * Each call appends exactly one line holding the given fields in argument order; a call with
     * no arguments appends a line with no fields.
     */
    public final void addFields(AddressFormField... addressFormFieldArr) {
        this.lines.add(new AddressFormLine(Arrays.asList(addressFormFieldArr)));
    }
}
