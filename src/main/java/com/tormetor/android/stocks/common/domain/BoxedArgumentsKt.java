/*
 * Converts a list of plain values into boxed arguments, one per element in the same order,
 * choosing the wrapper by each element's runtime type. For example, ["a", 2, 3L] becomes
 * StringArg("a"), IntArg(2) and LongArg(3).
 */
package com.tormetor.android.stocks.common.domain;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BoxedArgumentsKt {
    public static final ArrayList<BoxedString.BoxedArgument> toBoxedArguments(List<? extends Object> list) {
        BoxedString.BoxedArgument argument;
        ArrayList<BoxedString.BoxedArgument> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object obj : list) {
            if (obj instanceof String) {
                argument = new BoxedString.BoxedArgument.StringArg((String) obj);
            } else if (obj instanceof Integer) {
                argument = new BoxedString.BoxedArgument.IntArg(((Number) obj).intValue());
            } else if (obj instanceof Double) {
                argument = new BoxedString.BoxedArgument.DoubleArg(((Number) obj).doubleValue());
            } else if (obj instanceof Float) {
                argument = new BoxedString.BoxedArgument.FloatArg(((Number) obj).floatValue());
            } else if (obj instanceof Character) {
                argument = new BoxedString.BoxedArgument.CharArg((Character) obj);
            } else if (obj instanceof Long) {
                argument = new BoxedString.BoxedArgument.LongArg(((Number) obj).longValue());
            } else if (obj instanceof Parcelable) {
                argument = new BoxedString.BoxedArgument.ParcelableArg((Parcelable) obj);
            } else if (obj instanceof Serializable) {
                argument = new BoxedString.BoxedArgument.SerializableArg((Serializable) obj);
            } else {
                // Null elements and objects that are neither Parcelable nor Serializable end up
                // here. The exception aborts the whole conversion, and no partial list is
                // returned.
                throw new ClassCastException();
            }
            arrayList.add(argument);
        }
        return arrayList;
    }
}
