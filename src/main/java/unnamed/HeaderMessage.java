/*
 * Defines a lite protocol-buffer message holding one nested Header, with behaviour dispatched
 * through dynamicMethod using the case numbers from ValueKindMap5. The switch yields a new
 * instance, a builder, the field layout, the shared default instance, or a parser created on first
 * request. The static block registers the default instance at class load.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HeaderMessage extends GeneratedMessageLite<HeaderMessage, HeaderMessage.Builder> implements MessageLiteOrBuilder {
    private static final HeaderMessage DEFAULT_INSTANCE = new HeaderMessage();
    /**
     * Volatile so that threads reading it outside the lock see a parser only after it has been
     * fully constructed.
     */
    private static volatile Parser<HeaderMessage> PARSER;
    private Header header;

    private HeaderMessage() {
    }

    public static HeaderMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Header getHeader() {
        // Never returns null: an unset header reads as Header's default instance, so this getter
        // alone cannot tell an unset header from a default-valued one.
        return this.header == null ? Header.getDefaultInstance() : this.header;
    }

    @Override
    protected final Object dynamicMethod(int i) {
        switch (ValueKindMap5.ordinalMap[i - 1]) {
            case 1:
                return new HeaderMessage();
            case 2:
                return new Builder((byte) 0);
            case 3:
                Object[] fields = {""};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Parser is created lazily with double-checked locking.
                Parser<HeaderMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (HeaderMessage.class) {
                        parser = PARSER;
                        // Checked again under the lock so that two threads that both saw null
                        // still create just one parser.
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<HeaderMessage> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(HeaderMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HeaderMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HeaderMessage.DEFAULT_INSTANCE);
        }

        Builder(byte b) {
            this();
        }
    }
}
