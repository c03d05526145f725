// Stand-in for the ad SDK's generated gateway.v1 NativeConfiguration message (protobuf-lite): the SDK's request policies and diagnostic settings.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

public final class NativeConfigurationOuterClass$NativeConfiguration extends GatewayMessage<NativeConfigurationOuterClass$NativeConfiguration> {
    public static final NativeConfigurationOuterClass$NativeConfiguration DEFAULT_INSTANCE = new NativeConfigurationOuterClass$NativeConfiguration();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$NativeConfiguration.class, DEFAULT_INSTANCE);
    }

    private NativeConfigurationOuterClass$DiagnosticEventsConfiguration diagnosticEvents_;
    private NativeConfigurationOuterClass$RequestPolicy initPolicy_;
    private NativeConfigurationOuterClass$RequestPolicy adPolicy_;
    private NativeConfigurationOuterClass$RequestPolicy operativeEventPolicy_;
    private NativeConfigurationOuterClass$RequestPolicy otherPolicy_;

    public NativeConfigurationOuterClass$DiagnosticEventsConfiguration getDiagnosticEvents() {
        return diagnosticEvents_ == null ? NativeConfigurationOuterClass$DiagnosticEventsConfiguration.DEFAULT_INSTANCE : diagnosticEvents_;
    }

    public void setDiagnosticEvents(NativeConfigurationOuterClass$DiagnosticEventsConfiguration value) {
        diagnosticEvents_ = value;
    }

    public NativeConfigurationOuterClass$RequestPolicy getInitPolicy() {
        return initPolicy_ == null ? NativeConfigurationOuterClass$RequestPolicy.DEFAULT_INSTANCE : initPolicy_;
    }

    public void setInitPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        initPolicy_ = value;
    }

    public NativeConfigurationOuterClass$RequestPolicy getAdPolicy() {
        return adPolicy_ == null ? NativeConfigurationOuterClass$RequestPolicy.DEFAULT_INSTANCE : adPolicy_;
    }

    public void setAdPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        adPolicy_ = value;
    }

    public NativeConfigurationOuterClass$RequestPolicy getOperativeEventPolicy() {
        return operativeEventPolicy_ == null ? NativeConfigurationOuterClass$RequestPolicy.DEFAULT_INSTANCE : operativeEventPolicy_;
    }

    public void setOperativeEventPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        operativeEventPolicy_ = value;
    }

    public NativeConfigurationOuterClass$RequestPolicy getOtherPolicy() {
        return otherPolicy_ == null ? NativeConfigurationOuterClass$RequestPolicy.DEFAULT_INSTANCE : otherPolicy_;
    }

    public void setOtherPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        otherPolicy_ = value;
    }

    @Override
    NativeConfigurationOuterClass$NativeConfiguration newMessage() {
        return new NativeConfigurationOuterClass$NativeConfiguration();
    }

    @Override
    NativeConfigurationOuterClass$NativeConfiguration defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t";
    }

    @Override
    Object[] fields() {
        return new Object[] {"diagnosticEvents_", "initPolicy_", "adPolicy_", "operativeEventPolicy_", "otherPolicy_"};
    }
}
