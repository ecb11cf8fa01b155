package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stands in for the protobuf-lite message base of the AppBrain ad SDK's messages (SDK not served).
 * A message here is a plain object with public fields that its builder (MessageBuilder) fills; no
 * ad server reads or sends one, so toByteArray() and parse() carry a message as Java serialization
 * (the SDK's caches in SharedPreferences keep them that way). build() hands out a copy.
 */
public abstract class MessageBase implements CacheKey, Serializable {

    /** A new builder of this message's type, for toBuilder(). */
    MessageBuilder newBuilderForType() {
        throw new UnsupportedOperationException("No builder for " + getClass().getName());
    }

    @Override
    public final MessageBuilder toBuilder() {
        MessageBuilder builder = newBuilderForType();
        builder.instance = copy(this);
        return builder;
    }

    /**
     * Writes Java serialization, not the protobuf wire format; a field value that is not
     * Serializable ends in IllegalStateException.
     */
    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static <T extends MessageBase> T parse(byte[] bytes, Class<T> type) throws ParseException2 {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new ParseException2(e);
        }
    }

    static MessageBase copy(MessageBase message) {
        try {
            return parse(message.toByteArray(), message.getClass());
        } catch (ParseException2 e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fills a copy of a message; build() and buildPartial() hand out a copy of it. */
    public abstract static class MessageBuilder {
        MessageBase instance;

        MessageBuilder(MessageBase instance) {
            this.instance = instance;
        }

        public MessageBase build() {
            return copy(instance);
        }

        public MessageBase buildPartial() {
            return build();
        }
    }
}
