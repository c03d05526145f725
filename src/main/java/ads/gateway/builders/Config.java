package ads.gateway.builders;

/**
 * The configuration ConfigWrapper holds. Nothing reads a member of it.
 */
public final class Config {
}
