/*
 * Builds a DiagnosticEventsConfiguration whose setters take no arguments and each write one fixed
 * value, so a caller chooses which fields to set but not what they hold.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;

public final class DiagnosticEventsConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DiagnosticEventsConfigurationBuilder() {
        super(NativeConfigurationOuterClass$DiagnosticEventsConfiguration.DEFAULT_INSTANCE);
    }

    public final void setEnabled() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setEnabled(true);
    }

    /**
     * The interval is fixed at 1000, and this class has no overload that takes a value.
     */
    public final void setMaxBatchIntervalMs() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchIntervalMs(1000);
    }

    /**
     * The batch size is fixed at 1, whatever the caller needs.
     */
    public final void setMaxBatchSize() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchSize(1);
    }

    /**
     * Unlike setEnabled, which writes true, this setter writes false.
     */
    public final void setTtmEnabled() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setTtmEnabled(false);
    }
}
