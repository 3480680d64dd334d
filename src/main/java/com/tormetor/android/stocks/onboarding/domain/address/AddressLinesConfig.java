/*
 * Defines the address form fields that every country layout draws from, plus the helper that turns
 * a layout description into a list of lines. Number, street and addition are field initializers,
 * so they exist before the constructor body runs. Postcode, city, building and province are built
 * in the constructor, with postcode and province checked by patterns taken from the AddressConfig.
 * Subclasses group these fields in their own lines field, whose initializer runs only after this
 * constructor returns, so every field here is already set when a layout reads it.
 */
package com.tormetor.android.stocks.onboarding.domain.address;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType;
import com.tormetor.android.stocks.common.util.edittext.validator.LengthValidator;
import com.tormetor.android.stocks.common.util.edittext.validator.RegexValidator;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig;
import com.tormetor.android.stocks.onboarding.ui.address.AddressFormField;
import com.tormetor.android.stocks.onboarding.ui.address.AddressKey;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public abstract class AddressLinesConfig {
    public final AddressFormField building;
    public final AddressFormField city;
    /**
     * Of all the fields, only number and postcode get a keyboard type, and the final constructor
     * argument is true for postcode alone.
     */
    public final AddressFormField number = new AddressFormField(AddressKey.Number, new LengthValidator(" ", true, 0, 10), new BoxedString.Simple(R.string.onboarding_address_field_number), KeyboardType.NUMERIC, false);
    public final AddressFormField postcode;
    public final AddressFormField province;
    public final AddressFormField street = new AddressFormField(AddressKey.Street, new LengthValidator(" ", true, 2, 50), new BoxedString.Simple(R.string.onboarding_address_field_street), null, false);
    public final AddressFormField addition = new AddressFormField(AddressKey.Addition, new LengthValidator(" ", false, 0,
            5), new BoxedString.Simple(R.string.onboarding_address_field_addition), null, false);

    public AddressLinesConfig(AddressConfig addressConfig) {
        String postcodeValidationRule = addressConfig.getPostcodeValidationRule();
        // A null postcode rule is passed on as an empty pattern rather than as null; the keyboard
        // type for this field also comes from the config.
        postcode = new AddressFormField(AddressKey.Postcode,
                new RegexValidator(postcodeValidationRule == null ? "" : postcodeValidationRule, " ", true),
                new BoxedString.Simple(R.string.onboarding_address_field_postcode), addressConfig.getPostcodeKeyboardType(), true);
        city = new AddressFormField(AddressKey.City, new LengthValidator(" ", true, 0, 50),
                new BoxedString.Simple(R.string.onboarding_address_field_city), null, false);
        building = new AddressFormField(AddressKey.Building, new LengthValidator(" ", false, 0, 50),
                new BoxedString.Simple(R.string.onboarding_address_field_building), null, false);
        String provinceValidationRule = addressConfig.getProvinceValidationRule();
        // Same null handling as postcode: a missing province rule becomes an empty pattern.
        province = new AddressFormField(AddressKey.Province,
                new RegexValidator(provinceValidationRule != null ? provinceValidationRule : "", " ", true),
                new BoxedString.Simple(R.string.onboarding_address_field_province), null, false);
    }

    // Runs the collector against a fresh builder and returns the lines it added.
    public static ArrayList collectLines(Function1 collector) {
        // A fresh builder per call keeps the lists of separate config instances apart; the value
        // returned by invoke is ignored.
        AddressFieldsBuilder addressFieldsBuilder = new AddressFieldsBuilder();
        collector.invoke(addressFieldsBuilder);
        return addressFieldsBuilder.lines;
    }

    public abstract ArrayList getLines();
}
