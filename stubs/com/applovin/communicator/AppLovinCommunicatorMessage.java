// Stand-in for the AppLovin SDK's AppLovinCommunicatorMessage: a topic, a data bundle and its publisher.
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {
    public final Bundle data;
    public final String topic;
    public final String publisherId;

    public AppLovinCommunicatorMessage(Bundle data, String topic, String publisherId) {
        this.data = data;
        this.topic = topic;
        this.publisherId = publisherId;
    }
}
