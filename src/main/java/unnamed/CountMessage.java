/*
 * Defines a lite protocol-buffer message with a single int field, driven through dynamicMethod.
 * Callers pass a method-kind constant, ValueKindMap1 turns it into a case number, and the switch
 * returns one of five things: a new instance, a new builder, the field layout, the shared default
 * instance, or a parser built on first request. The static block registers that default instance
 * when the class loads, and both Builder constructors start from it.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CountMessage extends GeneratedMessageLite<CountMessage, CountMessage.Builder> implements MessageLiteOrBuilder {
    private static final CountMessage DEFAULT_INSTANCE = new CountMessage();
    /**
     * Volatile so that a thread reading it without the lock sees the parser fully built once
     * another thread has stored it.
     */
    private static volatile Parser<CountMessage> PARSER;
    // Field name is looked up through the message info built in dynamicMethod.
    int zzdit;

    private CountMessage() {
    }

    public static CountMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(int i) {
        // Example: the NEW_BUILDER constant reads slot NEW_BUILDER - 1, which holds 2, so a new
        // Builder comes back; a slot left at 0 falls to the default and throws
        // UnsupportedOperationException.
        switch (ValueKindMap1.ordinalMap[i - 1]) {
            case 1:
                return new CountMessage();
            case 2:
                return new Builder((byte) 0);
            case 3:
                Object[] fields = {"zzdit"};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Parser is created lazily with double-checked locking.
                Parser<CountMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CountMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<CountMessage> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(CountMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CountMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(CountMessage.DEFAULT_INSTANCE);
        }

        Builder(byte b) {
            this();
        }
    }
}
