/*
 * Holds one Config reference, fixed at construction because the field is final.
 */
package ads.gateway.builders;

public final class ConfigWrapper {
    public final Config config;

    public ConfigWrapper(Config config) {
        this.config = config;
    }
}
