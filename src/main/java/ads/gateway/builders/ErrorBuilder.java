/*
 * Builds an Error message; its one setter takes no argument and always writes the same fixed text
 * about a gateway response that could not be parsed.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ErrorOuterClass$Error;

public final class ErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ErrorBuilder() {
        super(ErrorOuterClass$Error.DEFAULT_INSTANCE);
    }

    public final void setParseErrorMessage() {
        copyOnWrite();
        ((ErrorOuterClass$Error) this.instance).setErrorText("ERROR: Could not parse response from gateway service");
    }
}
