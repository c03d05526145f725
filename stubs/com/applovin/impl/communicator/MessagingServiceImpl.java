// Stand-in for the AppLovin SDK's MessagingServiceImpl: publishes messages to the subscribers of their topic.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessagingServiceImpl {
    public interface Subscriber {
        void onMessageReceived(AppLovinCommunicatorMessage message);
    }

    /** Subscribers by topic. */
    public static final Map<String, List<Subscriber>> subscribers = new ConcurrentHashMap<>();

    private MessagingServiceImpl() {}

    /** Delivers the message to every subscriber of its topic. */
    public static void b(AppLovinCommunicatorMessage message) {
        List<Subscriber> list = subscribers.get(message.topic);
        if (list == null) {
            return;
        }
        for (Subscriber subscriber : new ArrayList<>(list)) {
            subscriber.onMessageReceived(message);
        }
    }
}
