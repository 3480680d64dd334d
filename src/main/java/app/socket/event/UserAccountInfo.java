/*
 * Serializable pair of a UserAccount and a DelayedTinInfo, built by the serialization plugin from
 * a bitmask of fields read; both fields are mandatory.
 */
package app.socket.event;

import com.tormetor.android.stocks.common.domain.model.user.DelayedTinInfo;
import com.tormetor.android.stocks.common.domain.model.user.UserAccount;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UserAccountInfo {

    /**
     * Slot 0 holds UserAccount's companion serializer for account; slot 1 is null, so this array
     * keeps no serializer for delayedTinInfo.
     */
    public static final KSerializer[] $childSerializers = {UserAccount.Companion.serializer(), null};
    public static final UserAccountInfoCompanion Companion = new UserAccountInfoCompanion();
    public final DelayedTinInfo delayedTinInfo;
    public final UserAccount account;

    public UserAccountInfo(int i, UserAccount userAccount, DelayedTinInfo delayedTinInfo) {
        // Both bits must be set: mask 3 passes, while mask 1 or 2 gives i & 3 different from 3 and
        // throws.
        if (3 == (3 & i)) {
            this.account = userAccount;
            this.delayedTinInfo = delayedTinInfo;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 3, AccountBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
