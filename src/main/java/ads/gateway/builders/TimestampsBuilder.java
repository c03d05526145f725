/*
 * Builds a Timestamps message that holds a session timestamp as a plain long and a timestamp as a
 * protobuf Timestamp message; each setter copies on write before storing.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import gateway.v1.TimestampsOuterClass$Timestamps;

public final class TimestampsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimestampsBuilder() {
        super(TimestampsOuterClass$Timestamps.DEFAULT_INSTANCE);
    }

    /**
     * The long is stored as given, with no unit conversion here.
     */
    public final void setSessionTimestamp(long sessionTimestamp) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setSessionTimestamp(sessionTimestamp);
    }

    public final void setTimestamp(Timestamp timestamp) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setTimestamp(timestamp);
    }
}
