// Stand-in for the AppLovin SDK's AppLovinAdVideoPlaybackListener: the type of the video playback listener (callers pass null).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
