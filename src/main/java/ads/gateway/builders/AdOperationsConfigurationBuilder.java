/*
 * Builder for the AdOperationsConfiguration message with no setters of its own; it starts from
 * that message's default instance and relies only on inherited builder methods.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$AdOperationsConfiguration;

public final class AdOperationsConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdOperationsConfigurationBuilder() {
        super(NativeConfigurationOuterClass$AdOperationsConfiguration.DEFAULT_INSTANCE);
    }
}
