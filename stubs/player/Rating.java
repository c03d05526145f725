// Stand-in for the media library's Rating (renamed package): the type tag its Bundle carries.
package player;

public abstract class Rating implements Bundleable {
    /** 0 thumb, 1 star, 2 percentage, 3 heart, as the rating deserializer numbers them. */
    public static final String KEY_RATING_TYPE = "0";
}
