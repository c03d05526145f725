// Stand-in for what protoc generates into every gateway.v1 message of the ad SDK (protobuf-lite):
// the dynamicMethod answers through which protobuf-javalite makes, copies (copy on write), compares,
// serializes and parses a message from its `name_` fields and message-info string.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public abstract class GatewayMessage<M extends GatewayMessage<M>> extends GeneratedMessageLite<M, GatewayMessage.Builder<M>> {
    abstract M newMessage();

    abstract M defaultMessage();

    /**
     * The field layout in protobuf-lite's message-info encoding, and the fields it names; by
     * default those of a message without fields.
     */
    String info() {
        return "\u0000\u0000";
    }

    Object[] fields() {
        return null;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return newMessage();
            case NEW_BUILDER:
                return new Builder<>(defaultMessage());
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultMessage(), info(), fields());
            case GET_DEFAULT_INSTANCE:
                return defaultMessage();
            case GET_PARSER:
                return new DefaultInstanceBasedParser<>(defaultMessage());
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    public static final class Builder<M extends GatewayMessage<M>> extends GeneratedMessageLite.Builder<M, Builder<M>> {
        Builder(M defaultInstance) {
            super(defaultInstance);
        }
    }
}
