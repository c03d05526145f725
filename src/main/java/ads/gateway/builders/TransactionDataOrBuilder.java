/*
 * Empty marker over MessageLiteOrBuilder, implemented by TransactionDataBuilder; it declares no
 * methods.
 */
package ads.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransactionDataOrBuilder extends MessageLiteOrBuilder {
}
