/*
 * Names two target platforms, with PLATFORMSPECIFIC_NOT_SET as a third constant.
 */
package ads.gateway.builders;

public enum TargetPlatform {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
