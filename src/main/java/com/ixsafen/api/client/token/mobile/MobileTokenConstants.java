package com.ixsafen.api.client.token.mobile;

/**
 * Holds the prefix and separators that MobileToken uses to detect the new format and to split out
 * its region.
 */
public final class MobileTokenConstants {

    public static String IXSAFEN_NEW_TOKEN_FORMAT_PREFIX = "sdk";
    public static String IXSAFEN_TOKEN_SEPARATOR = "_";
    public static String IXSAFEN_TOKEN_GROUP_SEPARATOR = ".";

}
