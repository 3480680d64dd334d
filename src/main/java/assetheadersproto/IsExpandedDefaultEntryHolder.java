package assetheadersproto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/** The default entry of the message's string-to-bool map field {@code is_expanded}. */
public final class IsExpandedDefaultEntryHolder {
    public static final MapEntryLite<String, Boolean> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.BOOL, Boolean.FALSE);

    private IsExpandedDefaultEntryHolder() {}
}
