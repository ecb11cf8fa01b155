package unnamed;

/**
 * Stands in for the protobuf parser of one of the AppBrain ad SDK's messages (SDK not served):
 * reads the bytes MessageBase.toByteArray() wrote.
 */
public interface MessageParser<T> {
    T parse(byte[] bytes) throws ParseException2;
}
