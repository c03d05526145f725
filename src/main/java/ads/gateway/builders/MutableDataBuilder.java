/*
 * Builder for a MutableData message with no setters of its own; it starts from the default
 * instance and uses only inherited builder methods.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.MutableDataOuterClass$MutableData;

public final class MutableDataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MutableDataBuilder() {
        super(MutableDataOuterClass$MutableData.DEFAULT_INSTANCE);
    }
}
