/*
 * Ordinals follow declaration order: ANDROID is 0, IOS is 1, PLATFORMSPECIFIC_NOT_SET is 2.
 */
package ads.gateway.builders;

public enum Platform {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
