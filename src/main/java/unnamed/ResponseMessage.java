/*
 * Defines a lite protocol-buffer message holding one nested ValueDefaults, decoded from bytes with
 * parseFrom and read through getDetails. dynamicMethod translates each method-kind constant via
 * ValueKindMap6 into cases that create instances and builders, describe the field layout, return
 * the shared default instance or build the parser once. The static block registers the default
 * instance at class load.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ResponseMessage extends GeneratedMessageLite<ResponseMessage, ResponseMessage.Builder> implements MessageLiteOrBuilder {
    private static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
    private static volatile Parser<ResponseMessage> PARSER;
    private ValueDefaults details;

    private ResponseMessage() {
    }

    public static ResponseMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Decodes using the default instance's layout; input that does not decode is reported
        // through the declared InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final ValueDefaults getDetails() {
        // Substitutes ValueDefaults' default instance when the field is unset, so callers never
        // get null but cannot tell an unset field from a default-valued one here.
        return this.details == null ? ValueDefaults.getDefaultInstance() : this.details;
    }

    @Override
    protected final Object dynamicMethod(int i) {
        switch (ValueKindMap6.ordinalMap[i - 1]) {
            case 1:
                return new ResponseMessage();
            case 2:
                return new Builder((byte) 0);
            case 3:
                Object[] fields = {""};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Parser is created lazily with double-checked locking.
                Parser<ResponseMessage> parser = PARSER;
                if (parser == null) {
                    // Locks on the class so that only one thread creates the parser, while the
                    // volatile field lets the other threads read the stored one.
                    synchronized (ResponseMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ResponseMessage> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(ResponseMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ResponseMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ResponseMessage.DEFAULT_INSTANCE);
        }

        Builder(byte b) {
            this();
        }
    }
}
