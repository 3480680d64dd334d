/*
 * Replaces {{category.key}} placeholders in a message with the current user's stored details.
 * resolve runs two passes: replaceWithDefaults handles the {{category.key | default}} form, then
 * replaceKeyed handles the bare {{category.key}} form, and each pass normalizes its result. Both
 * passes look the token up in the supplied PlaceHolderMeta list and get its value from
 * placeholderValue. placeholderValue reads user fields either from the encoded user info or from
 * separate SdkPreferences entries. Any exception during substitution is logged, and the original
 * message is returned unchanged.
 */
package com.freshchat.consumer.sdk.placeholder;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.PlaceHolderMeta;
import com.freshchat.consumer.sdk.common.SdkPreferences;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaceholderResolver {
    /**
     * These wire strings are compared with PlaceHolderMeta.getCategory(); only the user category
     * produces a non-empty value.
     */
    public enum Category {
        CATEGORY_USER("user"),
        CATEGORY_AGENT("agent");

        private final String value;

        Category(String value) {
            this.value = value;
        }

        public static String getValue(Category value) {
            return value.value;
        }
    }

    //valid values - "firstName", "lastName", "email", "phone"
    public enum UserKey {
        USER_FIRST_NAME("firstName"),
        USER_LAST_NAME("lastName"),
        USER_NAME("name"), //pseudo key for firstname+lastname
        USER_EMAIL("email"),
        USER_PHONE_NUMBER("phone");

        private final String value;

        UserKey(String value) {
            this.value = value;
        }

        public static String getValue(UserKey value) {
            return value.value;
        }
    }

    /**
     * Field selector for userFieldValue; the pseudo key "name" has no entry here and is built from
     * FIRST_NAME and LAST_NAME.
     */
    public enum UserField {
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        PHONE
    }


    public static String resolve(String message, List<PlaceHolderMeta> placeholders, Context context) {
        // Returns the message untouched when there is nothing to substitute, no context to read
        // preferences from, or no text.
        if (CollectionUtil.isEmpty(placeholders) || context == null || TextUtil.isEmpty(message)) {
            return message;
        }


        try {
            // Example: "Hi {{user.firstName | there}}" with a matching meta entry and no stored
            // first name becomes "Hi there".
            String  msgWithDefaultsReplaced = replaceWithDefaults(message, placeholders, context);

            return replaceKeyed(msgWithDefaultsReplaced, placeholders, context);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return message;
    }

    private static String userFieldValue(Context context, UserField userField) {
        SdkPreferences sdkPreferences = SdkPreferences.getInstance(context);
        // When encoded user info is enabled, fields come only from the encoded string; if that
        // string is empty, null is returned with no fallback to the plain preference fields.
        if (UserInfoHelper.isEncodedUserInfoEnabled(context)) {
            String encodedUserInfo = sdkPreferences.getEncodedUserInfo();
            if (TextUtil.isNotEmpty((CharSequence) encodedUserInfo)) {
                switch (userField) {
                    case FIRST_NAME:
                        return UserInfoHelper.getFirstName(encodedUserInfo);
                    case LAST_NAME:
                        return UserInfoHelper.getLastName(encodedUserInfo);
                    case EMAIL:
                        return UserInfoHelper.getEmail(encodedUserInfo);
                    case PHONE:
                        return UserInfoHelper.getPhone(encodedUserInfo);
                }
            }
        } else {
            switch (userField) {
                case FIRST_NAME:
                    return sdkPreferences.getFirstName();
                case LAST_NAME:
                    return sdkPreferences.getLastName();
                case EMAIL:
                    return sdkPreferences.getEmail();
                case PHONE:
                    return sdkPreferences.getPhone();
            }
        }
        return null;
    }
    /**
     * Unknown categories or keys, agent placeholders and missing user fields all give an empty
     * string, never null, so callers can trim() the result safely.
     */
    private static String placeholderValue(PlaceHolderMeta placeHolderMeta, Context context) {
        String category = placeHolderMeta.getCategory();
        String key = placeHolderMeta.getKey();
        String value = null;
        if (TextUtil.areEqual(Category.getValue(Category.CATEGORY_USER), category)) {
            if (TextUtil.areEqual(UserKey.getValue(UserKey.USER_FIRST_NAME), key)) {
                value = userFieldValue(context, UserField.FIRST_NAME);
            } else if (TextUtil.areEqual(UserKey.getValue(UserKey.USER_LAST_NAME), key)) {
                value = userFieldValue(context, UserField.LAST_NAME);
            } else if (TextUtil.areEqual(UserKey.getValue(UserKey.USER_NAME), key)) {
                // Example: first "Ann" and last "Lee" give "Ann Lee"; a last name with no first
                // name gives "".
                value = joinName(userFieldValue(context, UserField.FIRST_NAME), userFieldValue(context, UserField.LAST_NAME));
            } else if (TextUtil.areEqual(UserKey.getValue(UserKey.USER_EMAIL), key)) {
                value = userFieldValue(context, UserField.EMAIL);
            } else if (TextUtil.areEqual(UserKey.getValue(UserKey.USER_PHONE_NUMBER), key)) {
                value = userFieldValue(context, UserField.PHONE);
            }
        } else if (TextUtil.areEqual(Category.getValue(Category.CATEGORY_AGENT), category)) {
            //agent placeholders resolve to an empty value
        }

        if (value == null) {
            value = "";
        }

        return value;
    }

    private static String replaceWithDefaults(String message, List<PlaceHolderMeta> placeholders, Context context) {
        // Matches {{category.key | default}} with exactly one space on each side of the bar; the
        // default may hold letters, digits, spaces and #+@_.- but no braces or bar.
        Pattern pattern = Pattern.compile("\\{\\{[a-zA-Z0-9#_\\-]*\\.[a-zA-Z0-9#_\\-]* \\| [a-zA-Z0-9#+@_. \\-]*\\}\\}");
        Matcher matcher = pattern.matcher(message);
        // The matcher scans the original string while message is rebuilt, and String.replace swaps
        // every occurrence at once, so a token repeated in the text is fully handled on its first
        // find.
        while (matcher.find()) {
            String keyAndValue = matcher.group();
            //split using | so first part is key and 2nd is default value
            String[] kv = keyAndValue.split("\\|");
            String defaultValue = TextUtil.stripBraces(kv[1].trim());

            String key = kv[0].trim();

            // The key character class has no dot, so a match holds exactly one dot and categoryKey
            // always has two parts.
            String[] categoryKey = key.split("\\.");
            String category = TextUtil.stripBraces(categoryKey[0]);
            String key2 = TextUtil.stripBraces(categoryKey[1]);

            boolean replaced = false;
            // Each matching meta entry triggers a replace, but once the first one has removed the
            // token, later duplicates change nothing.
            for (PlaceHolderMeta placeHolderMeta : placeholders) {
                if (placeHolderMeta.getCategory().equals(category) && placeHolderMeta.getKey().equals(key2)) {
                    String value = placeholderValue(placeHolderMeta, context);
                    // A blank resolved value, such as no stored email, falls back to the inline
                    // default.
                    if (value.trim().isEmpty()) {
                        value = defaultValue;
                    }
                    message = message.replace(keyAndValue, value);
                    replaced = true;
                }
            }
            //if kv pair not found at all in placeholder meta, then use default provided
            if (!replaced) {
                message = message.replace(keyAndValue, defaultValue);
            }
        }
        return TextUtil.normalize(message);
    }

    private static String replaceKeyed(String message, List<PlaceHolderMeta> placeholders, Context context) {
        // Only the bare {{category.key}} form is matched; a token with no matching meta entry
        // stays in the message as written.
        Pattern pattern = Pattern.compile("\\{\\{[a-zA-Z0-9#_\\-]*\\.[a-zA-Z0-9#_\\-]*\\}\\}");
        Matcher matcher = pattern.matcher(message);
        while (matcher.find()) {
            String key = matcher.group();
            String[] keyArr = key.split("\\.");
            //split the key by . and extract category and key
            String category = TextUtil.stripBraces(keyArr[0]);
            String key2 = TextUtil.stripBraces(keyArr[1]);

            for (PlaceHolderMeta placeHolderMeta : placeholders) {
                if (placeHolderMeta.getCategory().equals(category) && placeHolderMeta.getKey().equals(key2)) {
                    String value = placeholderValue(placeHolderMeta, context);
                    // A blank value falls back to the meta's alt text when that is set; otherwise
                    // the token is replaced with an empty string.
                    if (value.trim().isEmpty() && placeHolderMeta.getAltText() != null) {
                        value = placeHolderMeta.getAltText();
                    }
                    message = message.replace(key, value);
                }
            }
        }
        return TextUtil.normalize(message);
    }

    private static String joinName(String firstname, String lastName) {
        StringBuilder name = new StringBuilder("");
        // The last name is added, after one space, only when a first name is present; the final
        // trim removes surrounding whitespace from the stored values.
        if (TextUtil.isNotEmpty((CharSequence) firstname)) {
            name.append(firstname);
            if (TextUtil.isNotEmpty((CharSequence) lastName)) {
                name.append(" ");
                name.append(lastName);
            }
        }
        return name.toString().trim();
    }
}
