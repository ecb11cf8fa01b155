package unnamed;

/**
 * Stands in for the older protobuf-lite runtime base of the bundled protobuf messages
 * ({@code CountMessage}, {@code PayloadMessage} …): they override {@code dynamicMethod(int)} and
 * number the methods as ints, which no served protobuf-javalite has. This class maps the served
 * runtime's {@code dynamicMethod(MethodToInvoke, Object, Object)} onto that int form and leaves
 * the rest (builders, parsers, message info) to protobuf-javalite.
 */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends com.google.protobuf.GeneratedMessageLite.Builder<M, B>>
        extends com.google.protobuf.GeneratedMessageLite<M, B> {

    /** The runtime's methods numbered from 1 in the served runtime's order. */
    public static final class MethodToInvoke {
        public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int NEW_MUTABLE_INSTANCE = 4;
        public static final int NEW_BUILDER = 5;
        public static final int GET_DEFAULT_INSTANCE = 6;
        public static final int GET_PARSER = 7;

        private MethodToInvoke() {
        }

        public static com.google.protobuf.GeneratedMessageLite.MethodToInvoke[] values() {
            return com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values();
        }
    }

    protected abstract Object dynamicMethod(int method);

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinal plus one is passed (NEW_BUILDER, ordinal 4, gives 5); arg0 and arg1 are
        // dropped, though protobuf-javalite passes SET_MEMOIZED_IS_INITIALIZED's value in arg0.
        return dynamicMethod(method.ordinal() + 1);
    }
}
