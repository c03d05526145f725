// Stand-in for the ad SDK's generated gateway.v1 Timestamps message (protobuf-lite): a timestamp and a session timestamp.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

import com.google.protobuf.Timestamp;

public final class TimestampsOuterClass$Timestamps extends GatewayMessage<TimestampsOuterClass$Timestamps> {
    public static final TimestampsOuterClass$Timestamps DEFAULT_INSTANCE = new TimestampsOuterClass$Timestamps();

    static {
        registerDefaultInstance(TimestampsOuterClass$Timestamps.class, DEFAULT_INSTANCE);
    }

    private Timestamp timestamp_;
    private long sessionTimestamp_;

    public Timestamp getTimestamp() {
        return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    public void setTimestamp(Timestamp value) {
        timestamp_ = value;
    }

    public long getSessionTimestamp() {
        return sessionTimestamp_;
    }

    public void setSessionTimestamp(long value) {
        sessionTimestamp_ = value;
    }

    @Override
    TimestampsOuterClass$Timestamps newMessage() {
        return new TimestampsOuterClass$Timestamps();
    }

    @Override
    TimestampsOuterClass$Timestamps defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0002";
    }

    @Override
    Object[] fields() {
        return new Object[] {"timestamp_", "sessionTimestamp_"};
    }
}
