// Stand-in for ExoPlayer's BandwidthMeter.EventListener: a listener registered with the bandwidth event dispatcher.
package events;

public interface StateListener {
}
