/*
 * Defines a lite protocol-buffer message with one int field and a static parseFrom that decodes
 * bytes into it. dynamicMethod maps method-kind constants through ValueKindMap3 to cases that
 * build instances, builders, the field layout or the lazily created parser. The static block
 * registers the default instance at class load.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ParsedMessage extends GeneratedMessageLite<ParsedMessage, ParsedMessage.Builder> implements MessageLiteOrBuilder {
    private static final ParsedMessage DEFAULT_INSTANCE = new ParsedMessage();
    private static volatile Parser<ParsedMessage> PARSER;
    // Field name is looked up through the message info built in dynamicMethod.
    int zzdir;

    private ParsedMessage() {
    }

    public static ParsedMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Decodes against the default instance's layout; bytes that do not decode are reported
        // through the declared InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(int i) {
        // Example: GET_PARSER reads slot GET_PARSER - 1, which holds 5, so the cached parser is
        // returned, after being created first if none exists yet.
        switch (ValueKindMap3.ordinalMap[i - 1]) {
            case 1:
                return new ParsedMessage();
            case 2:
                return new Builder((byte) 0);
            case 3:
                Object[] fields = {"zzdir"};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Parser is created lazily with double-checked locking.
                Parser<ParsedMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ParsedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ParsedMessage> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returns the same byte 1 for every instance, whatever its field holds, and case 7
                // below stores nothing and returns null.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ParsedMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ParsedMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ParsedMessage.DEFAULT_INSTANCE);
        }

        Builder(byte b) {
            this();
        }
    }
}
