/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package ads.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GatewayMessageOrBuilder extends MessageLiteOrBuilder {
}
