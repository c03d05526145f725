/*
 * Assembles a NativeConfiguration from nested messages: four RequestPolicy values, for ads, init,
 * operative events and everything else, plus a DiagnosticEventsConfiguration. Each setter replaces
 * one whole field after copyOnWrite, so a policy must be fully built before it is passed in; later
 * edits to the builder that made it do not show up here.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$NativeConfiguration;
import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;

public final class NativeConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NativeConfigurationBuilder() {
        super(NativeConfigurationOuterClass$NativeConfiguration.DEFAULT_INSTANCE);
    }

    /**
     * All four policy setters take the same RequestPolicy type; which field gets filled depends
     * only on the setter called.
     */
    public final void setAdPolicy(NativeConfigurationOuterClass$RequestPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setAdPolicy(policy);
    }

    /**
     * Diagnostic events use their own configuration type, not RequestPolicy.
     */
    public final void setDiagnosticEvents(NativeConfigurationOuterClass$DiagnosticEventsConfiguration configuration) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setDiagnosticEvents(configuration);
    }

    public final void setInitPolicy(NativeConfigurationOuterClass$RequestPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setInitPolicy(policy);
    }

    public final void setOperativeEventPolicy(NativeConfigurationOuterClass$RequestPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOperativeEventPolicy(policy);
    }

    public final void setOtherPolicy(NativeConfigurationOuterClass$RequestPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOtherPolicy(policy);
    }
}
