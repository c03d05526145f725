/*
 * Builds a DiagnosticEventRequest as a batch of events: callers append with addAllBatch, empty it
 * with clearBatch and read it back through getBatch. Both writers copy on write first, so a
 * request that was already built keeps its batch.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;

import java.util.Collections;
import java.util.List;

public final class DiagnosticEventBatchBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DiagnosticEventBatchBuilder() {
        super(DiagnosticEventRequestOuterClass$DiagnosticEventRequest.DEFAULT_INSTANCE);
    }

    /**
     * Appends every element of the iterable after the existing ones rather than replacing them, so
     * call clearBatch first to start over.
     */
    public final void addAllBatch(Iterable iterable) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).addAllBatch(iterable);
    }

    public final void clearBatch() {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).clearBatch();
    }

    /**
     * Returns a read-only view. Changes must go through addAllBatch or clearBatch, which copy
     * before writing.
     */
    public final List getBatch() {
        return Collections.unmodifiableList(((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).getBatchList());
    }
}
