// Stand-in for the ad SDK's generated gateway.v1 DiagnosticTag message (protobuf-lite): a diagnostic tag; the code sets no field of it.
package gateway.v1;

/**
 * Declares no fields, unlike the generated message.
 */
public final class DiagnosticEventRequestOuterClass$DiagnosticTag extends GatewayMessage<DiagnosticEventRequestOuterClass$DiagnosticTag> {
    public static final DiagnosticEventRequestOuterClass$DiagnosticTag DEFAULT_INSTANCE = new DiagnosticEventRequestOuterClass$DiagnosticTag();

    static {
        registerDefaultInstance(DiagnosticEventRequestOuterClass$DiagnosticTag.class, DEFAULT_INSTANCE);
    }

    @Override
    DiagnosticEventRequestOuterClass$DiagnosticTag newMessage() {
        return new DiagnosticEventRequestOuterClass$DiagnosticTag();
    }

    @Override
    DiagnosticEventRequestOuterClass$DiagnosticTag defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
