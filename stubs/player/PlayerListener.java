// Stand-in for the media library's player component listener (renamed package): the player it belongs to.
package player;

public final class PlayerListener {
    public final PlayerCore player;

    public PlayerListener(PlayerCore player) {
        this.player = player;
    }
}
