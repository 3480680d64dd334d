/*
 * Holds the observable state of the applicant details form: two loading flags, the text of each
 * personal and address field, two on/off switches and three country icons. Each value lives in a
 * BindableProperty holder that is created with this object and an int id. Every getter and setter
 * goes through its holder and passes the matching KProperty from the static properties array,
 * chosen by a fixed index. The class extends the data binding BaseObservable and hands itself to
 * each holder factory. The two callbacks given to the constructor are only stored, and nothing in
 * this class calls them.
 */
package com.tormetor.android.stocks.onboarding.kyc.applicant;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ApplicantFormState extends androidx.databinding.BaseObservable {
    /**
     * Holds one property reference per holder, in the same order as the holder fields below. Each
     * accessor picks its entry by a fixed index, from isLoading at 0 to secondNationalityIcon at
     * 19. Adding, removing or reordering an entry shifts every later index, so the accessors must
     * be changed to match. The name and JVM signature strings give the accessor each entry stands
     * for.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "isLoading", "isLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "isButtonLoading", "isButtonLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "name", "getName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "surname", "getSurname()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "gender", "getGender()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "dateOfBirth", "getDateOfBirth()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "country", "getCountry()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "nationality", "getNationality()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "secondNationality", "getSecondNationality()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "hasSecondNationality", "getHasSecondNationality()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "streetName", "getStreetName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "streetNumber", "getStreetNumber()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "streetNumberAddition", "getStreetNumberAddition()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "hasStreetNumberAddition", "getHasStreetNumberAddition()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "postCode", "getPostCode()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "city", "getCity()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "countryIcon", "getCountryIcon()Landroid/graphics/drawable/Drawable;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "nationalityIcon", "getNationalityIcon()Landroid/graphics/drawable/Drawable;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApplicantFormState.class, "secondNationalityIcon", "getSecondNationalityIcon()Landroid/graphics/drawable/Drawable;", 0))};
    /**
     * Callback for the back action, taken as the first constructor argument. It is not invoked
     * anywhere in this class.
     */
    public final Function0 onBack;
    /**
     * Callback for the next action, taken as the second constructor argument. It is only stored.
     */
    public final Function0 onNext;
    /**
     * The four boolean holders (isLoading, isButtonLoading, hasSecondNationality and
     * hasStreetNumberAddition) are built with createBindingHolder and pass Boolean.FALSE as the
     * third argument. The String and Drawable holders use createIndexedHolder, which takes only
     * this object and the id.
     */
    public final BindableProperty isLoading = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
    public final BindableProperty isButtonLoading = OrderInputScreenKt.createBindingHolder(this, 22, Boolean.FALSE, null);
    /**
     * These are String holders for the personal fields, and their getters cast the stored value to
     * String.
     */
    public final BindableProperty name = OrderInputScreenKt.createIndexedHolder(this, 92);
    public final BindableProperty surname = OrderInputScreenKt.createIndexedHolder(this, 160);
    public final BindableProperty gender = OrderInputScreenKt.createIndexedHolder(this, 65);
    public final BindableProperty dateOfBirth = OrderInputScreenKt.createIndexedHolder(this, 40);
    public final BindableProperty country = OrderInputScreenKt.createIndexedHolder(this, 34);
    public final BindableProperty nationality = OrderInputScreenKt.createIndexedHolder(this, 93);
    public final BindableProperty secondNationality = OrderInputScreenKt.createIndexedHolder(this, 129);
    /**
     * Switch for the optional second nationality, which sits beside secondNationality and
     * secondNationalityIcon. This class does not link their values.
     */
    public final BindableProperty hasSecondNationality = OrderInputScreenKt.createBindingHolder(this, 69, Boolean.FALSE, null);
    public final BindableProperty streetName = OrderInputScreenKt.createIndexedHolder(this, 154);
    public final BindableProperty streetNumber = OrderInputScreenKt.createIndexedHolder(this, 155);
    public final BindableProperty streetNumberAddition = OrderInputScreenKt.createIndexedHolder(this, 156);
    /**
     * Switch for the optional street number addition, which sits beside streetNumberAddition. The
     * two are set independently.
     */
    public final BindableProperty hasStreetNumberAddition = OrderInputScreenKt.createBindingHolder(this, 70, Boolean.FALSE, null);
    public final BindableProperty postCode = OrderInputScreenKt.createIndexedHolder(this, 122);
    public final BindableProperty city = OrderInputScreenKt.createIndexedHolder(this, 27);
    public final BindableProperty phoneNumber = OrderInputScreenKt.createIndexedHolder(this, 118);
    /**
     * Drawable holders for the icon beside each country field. The getters cast to
     * android.graphics.drawable.Drawable, so only a Drawable or null may be stored.
     */
    public final BindableProperty countryIcon = OrderInputScreenKt.createIndexedHolder(this, 35);
    public final BindableProperty nationalityIcon = OrderInputScreenKt.createIndexedHolder(this, 94);
    public final BindableProperty secondNationalityIcon = OrderInputScreenKt.createIndexedHolder(this, 130);

    /**
     * Stores the arguments in order: the first becomes onBack and the second becomes onNext.
     */
    public ApplicantFormState(Function0 function0, Function0 function02) {
        this.onBack = function0;
        this.onNext = function02;
    }

    // Accessors of the bindable holders above, under the names the screens call.
    public boolean isLoading() {
        // Uses index 0, the isLoading entry. The getter unboxes the stored Boolean, so the holder
        // must hold a non-null value or a NullPointerException is thrown here.
        return ((Boolean) isLoading.getValue(this, properties[0]));
    }

    public void setLoading(boolean value) {
        // The primitive argument is autoboxed to Boolean before it reaches the holder.
        isLoading.setValue(this, properties[0], value);
    }

    public boolean isButtonLoading() {
        // Uses index 1 here. PhoneNumberFormState keeps isButtonLoading at index 3, so each index
        // is valid only within its own class.
        return ((Boolean) isButtonLoading.getValue(this, properties[1]));
    }

    public void setButtonLoading(boolean value) {
        isButtonLoading.setValue(this, properties[1], value);
    }

    public java.lang.String getName() {
        // The cast to String throws ClassCastException if another type was stored through this
        // holder. A null value passes the cast and is returned as it is.
        return (java.lang.String) name.getValue(this, properties[2]);
    }

    public void setName(java.lang.String value) {
        name.setValue(this, properties[2], value);
    }

    public java.lang.String getSurname() {
        return (java.lang.String) surname.getValue(this, properties[3]);
    }

    public void setSurname(java.lang.String value) {
        surname.setValue(this, properties[3], value);
    }

    public java.lang.String getGender() {
        return (java.lang.String) gender.getValue(this, properties[4]);
    }

    public void setGender(java.lang.String value) {
        gender.setValue(this, properties[4], value);
    }

    public java.lang.String getDateOfBirth() {
        return (java.lang.String) dateOfBirth.getValue(this, properties[5]);
    }

    public void setDateOfBirth(java.lang.String value) {
        // Writes through index 5, the dateOfBirth entry. The date is held as plain text, and this
        // class does no parsing or checks.
        dateOfBirth.setValue(this, properties[5], value);
    }

    public java.lang.String getCountry() {
        return (java.lang.String) country.getValue(this, properties[6]);
    }

    public void setCountry(java.lang.String value) {
        country.setValue(this, properties[6], value);
    }

    public java.lang.String getNationality() {
        return (java.lang.String) nationality.getValue(this, properties[7]);
    }

    public void setNationality(java.lang.String value) {
        nationality.setValue(this, properties[7], value);
    }

    public java.lang.String getSecondNationality() {
        return (java.lang.String) secondNationality.getValue(this, properties[8]);
    }

    public void setSecondNationality(java.lang.String value) {
        secondNationality.setValue(this, properties[8], value);
    }

    /**
     * The getter uses the get prefix rather than is, which matches the getHasSecondNationality()Z
     * signature stored at properties[9].
     */
    public boolean getHasSecondNationality() {
        return ((Boolean) hasSecondNationality.getValue(this, properties[9]));
    }

    public void setHasSecondNationality(boolean value) {
        hasSecondNationality.setValue(this, properties[9], value);
    }

    public java.lang.String getStreetName() {
        return (java.lang.String) streetName.getValue(this, properties[10]);
    }

    public void setStreetName(java.lang.String value) {
        streetName.setValue(this, properties[10], value);
    }

    public java.lang.String getStreetNumber() {
        return (java.lang.String) streetNumber.getValue(this, properties[11]);
    }

    public void setStreetNumber(java.lang.String value) {
        streetNumber.setValue(this, properties[11], value);
    }

    public java.lang.String getStreetNumberAddition() {
        return (java.lang.String) streetNumberAddition.getValue(this, properties[12]);
    }

    public void setStreetNumberAddition(java.lang.String value) {
        streetNumberAddition.setValue(this, properties[12], value);
    }

    public boolean getHasStreetNumberAddition() {
        // Uses index 13, the hasStreetNumberAddition entry. Like the other boolean getters, it
        // unboxes the stored Boolean.
        return ((Boolean) hasStreetNumberAddition.getValue(this, properties[13]));
    }

    public void setHasStreetNumberAddition(boolean value) {
        hasStreetNumberAddition.setValue(this, properties[13], value);
    }

    public java.lang.String getPostCode() {
        return (java.lang.String) postCode.getValue(this, properties[14]);
    }

    public void setPostCode(java.lang.String value) {
        postCode.setValue(this, properties[14], value);
    }

    public java.lang.String getCity() {
        return (java.lang.String) city.getValue(this, properties[15]);
    }

    public void setCity(java.lang.String value) {
        city.setValue(this, properties[15], value);
    }

    public java.lang.String getPhoneNumber() {
        // Uses index 16. The phone number is kept as a String with no formatting or validation in
        // this class.
        return (java.lang.String) phoneNumber.getValue(this, properties[16]);
    }

    public void setPhoneNumber(java.lang.String value) {
        phoneNumber.setValue(this, properties[16], value);
    }

    public android.graphics.drawable.Drawable getCountryIcon() {
        // Uses index 17, the first of the three Drawable entries.
        return (android.graphics.drawable.Drawable) countryIcon.getValue(this, properties[17]);
    }

    public void setCountryIcon(android.graphics.drawable.Drawable value) {
        countryIcon.setValue(this, properties[17], value);
    }

    public android.graphics.drawable.Drawable getNationalityIcon() {
        return (android.graphics.drawable.Drawable) nationalityIcon.getValue(this, properties[18]);
    }

    public void setNationalityIcon(android.graphics.drawable.Drawable value) {
        nationalityIcon.setValue(this, properties[18], value);
    }

    public android.graphics.drawable.Drawable getSecondNationalityIcon() {
        // Uses index 19, the last entry in properties. A new holder would take index 20 and needs
        // a matching entry appended to the array.
        return (android.graphics.drawable.Drawable) secondNationalityIcon.getValue(this, properties[19]);
    }

    public void setSecondNationalityIcon(android.graphics.drawable.Drawable value) {
        // Writes through the same index 19 that the getter above reads.
        secondNationalityIcon.setValue(this, properties[19], value);
    }
}
