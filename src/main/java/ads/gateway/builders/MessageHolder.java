/*
 * Holds one AllowedPiiBuilder reference, fixed at construction and never reassigned.
 */
package ads.gateway.builders;

public final class MessageHolder {
    public final AllowedPiiBuilder value;

    public MessageHolder(AllowedPiiBuilder allowedPiiBuilder) {
        this.value = allowedPiiBuilder;
    }
}
