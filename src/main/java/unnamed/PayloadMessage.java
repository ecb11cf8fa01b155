/*
 * Defines a lite protocol-buffer message carrying an int offset and a ByteString payload, with
 * dynamicMethod dispatching through ValueKindMap4. Callers get a builder seeded from the default
 * instance via getDefaultInstanceBuilder, then set the payload or clear the offset on it, or they
 * decode bytes with parseFrom. The message itself also has package-level setters that apply the
 * same rules without the builder's copy step.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PayloadMessage extends GeneratedMessageLite<PayloadMessage, PayloadMessage.Builder> implements MessageLiteOrBuilder {
    private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();
    private static volatile Parser<PayloadMessage> PARSER;
    int offset;
    /**
     * Starts as the empty byte string, and both setPayload methods here reject null, so this file
     * never stores null in it.
     */
    ByteString payload = ByteString.EMPTY;

    private PayloadMessage() {
    }

    public static Builder getDefaultInstanceBuilder() {
        // Goes through the NEW_BUILDER case: slot NEW_BUILDER - 1 holds 2, which gives a fresh
        // Builder on the default instance, so each call returns a separate builder.
        return (Builder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER));
    }

    public static PayloadMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(int i) {
        switch (ValueKindMap4.ordinalMap[i - 1]) {
            case 1:
                return new PayloadMessage();
            case 2:
                return new Builder((byte) 0);
            case 3:
                Object[] fields = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Parser is created lazily with double-checked locking.
                Parser<PayloadMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PayloadMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<PayloadMessage> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PayloadMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PayloadMessage.DEFAULT_INSTANCE);
        }

        Builder(byte b) {
            this();
        }

        public final Builder setPayload(ByteString value) {
            // Runs before this.instance is read so that the write lands on the instance
            // copyOnWrite leaves in place. A null value still throws NullPointerException
            // afterwards and leaves the payload unchanged.
            copyOnWrite();
            PayloadMessage payloadMessage = (PayloadMessage) this.instance;
            if (value != null) {
                payloadMessage.payload = value;
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder clearOffset() {
            copyOnWrite();
            ((PayloadMessage) this.instance).offset = 0;
            return this;
        }
    }

    final void clearOffset() {
        // Same reset as the builder's clearOffset, but applied straight to this message with no
        // copy step.
        this.offset = 0;
    }

    final void setPayload(ByteString value) {
        if (value != null) {
            this.payload = value;
            return;
        }
        throw new NullPointerException();
    }
}
