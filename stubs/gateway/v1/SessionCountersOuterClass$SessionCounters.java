// Stand-in for the ad SDK's generated gateway.v1 SessionCounters message (protobuf-lite): the session counters of an ad request; the code sets no field of it.
package gateway.v1;

public final class SessionCountersOuterClass$SessionCounters extends GatewayMessage<SessionCountersOuterClass$SessionCounters> {
    public static final SessionCountersOuterClass$SessionCounters DEFAULT_INSTANCE = new SessionCountersOuterClass$SessionCounters();

    static {
        registerDefaultInstance(SessionCountersOuterClass$SessionCounters.class, DEFAULT_INSTANCE);
    }

    @Override
    SessionCountersOuterClass$SessionCounters newMessage() {
        return new SessionCountersOuterClass$SessionCounters();
    }

    @Override
    SessionCountersOuterClass$SessionCounters defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
