/*
 * Builder for ConfigMessage, started from that message's default instance.
 */
package protobuf;

public final class ConfigMessageBuilder extends com.google.crypto.tink.shaded.protobuf.e0_2
        implements com.google.crypto.tink.shaded.protobuf.d1_2 {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    @Override
    public final Object clone() {
        return d_4();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.g0_2 getDefaultInstanceForType() {
        // Returns the inherited field a.
        return a;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.b1_2 q(byte[] bytes) {
        // Passes the whole array, from offset 0 to its full length, to f, then returns this
        // builder for chaining.
        f(0, bytes.length, bytes);
        return this;
    }
}
