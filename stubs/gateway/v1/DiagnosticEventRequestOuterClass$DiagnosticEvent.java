// Stand-in for the ad SDK's generated gateway.v1 DiagnosticEvent message (protobuf-lite): one element of a diagnostic event batch; the code sets no field of it.
package gateway.v1;

/**
 * Declares no fields, unlike the generated message.
 */
public final class DiagnosticEventRequestOuterClass$DiagnosticEvent extends GatewayMessage<DiagnosticEventRequestOuterClass$DiagnosticEvent> {
    public static final DiagnosticEventRequestOuterClass$DiagnosticEvent DEFAULT_INSTANCE = new DiagnosticEventRequestOuterClass$DiagnosticEvent();

    static {
        registerDefaultInstance(DiagnosticEventRequestOuterClass$DiagnosticEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    DiagnosticEventRequestOuterClass$DiagnosticEvent newMessage() {
        return new DiagnosticEventRequestOuterClass$DiagnosticEvent();
    }

    @Override
    DiagnosticEventRequestOuterClass$DiagnosticEvent defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
