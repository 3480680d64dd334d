package com.tormetor.android.stocks.features.all.debug.userflags;

/**
 * Abstract UserFlagsAction with no members, left for subclasses to extend.
 */
public abstract class UserFlagsBase implements UserFlagsAction {
}
