// Stand-in for the ad SDK's generated gateway.v1 DiagnosticEventRequest message (protobuf-lite): a batch of diagnostic events.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

import com.google.protobuf.Internal;
import java.util.List;

public final class DiagnosticEventRequestOuterClass$DiagnosticEventRequest extends GatewayMessage<DiagnosticEventRequestOuterClass$DiagnosticEventRequest> {
    public static final DiagnosticEventRequestOuterClass$DiagnosticEventRequest DEFAULT_INSTANCE = new DiagnosticEventRequestOuterClass$DiagnosticEventRequest();

    static {
        registerDefaultInstance(DiagnosticEventRequestOuterClass$DiagnosticEventRequest.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<DiagnosticEventRequestOuterClass$DiagnosticEvent> batch_ = emptyProtobufList();

    public List<DiagnosticEventRequestOuterClass$DiagnosticEvent> getBatchList() {
        return batch_;
    }

    public void addAllBatch(Iterable<? extends DiagnosticEventRequestOuterClass$DiagnosticEvent> values) {
        if (!batch_.isModifiable()) {
            batch_ = mutableCopy(batch_);
        }
        addAll(values, batch_);
    }

    public void clearBatch() {
        batch_ = emptyProtobufList();
    }

    @Override
    DiagnosticEventRequestOuterClass$DiagnosticEventRequest newMessage() {
        return new DiagnosticEventRequestOuterClass$DiagnosticEventRequest();
    }

    @Override
    DiagnosticEventRequestOuterClass$DiagnosticEventRequest defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
    }

    @Override
    Object[] fields() {
        return new Object[] {"batch_", DiagnosticEventRequestOuterClass$DiagnosticEvent.class};
    }
}
