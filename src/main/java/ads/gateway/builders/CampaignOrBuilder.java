/*
 * Empty marker over MessageLiteOrBuilder, implemented by CampaignBuilder; it adds no methods.
 */
package ads.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignOrBuilder extends MessageLiteOrBuilder {
}
