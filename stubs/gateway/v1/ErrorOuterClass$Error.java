// Stand-in for the ad SDK's generated gateway.v1 Error message (protobuf-lite): an error with its text.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

public final class ErrorOuterClass$Error extends GatewayMessage<ErrorOuterClass$Error> {
    public static final ErrorOuterClass$Error DEFAULT_INSTANCE = new ErrorOuterClass$Error();

    static {
        registerDefaultInstance(ErrorOuterClass$Error.class, DEFAULT_INSTANCE);
    }

    private String errorText_ = "";

    public String getErrorText() {
        return errorText_;
    }

    public void setErrorText(String value) {
        errorText_ = value;
    }

    @Override
    ErrorOuterClass$Error newMessage() {
        return new ErrorOuterClass$Error();
    }

    @Override
    ErrorOuterClass$Error defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
    }

    @Override
    Object[] fields() {
        return new Object[] {"errorText_"};
    }
}
