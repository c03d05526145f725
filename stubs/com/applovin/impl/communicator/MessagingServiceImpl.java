// Stand-in for the AppLovin SDK's MessagingServiceImpl: delivers published messages to the subscribers of their topic.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class MessagingServiceImpl {
    private static final Map<String, List<Consumer<AppLovinCommunicatorMessage>>> subscribers = new HashMap<>();

    private MessagingServiceImpl() {}

    public static synchronized void subscribe(String topic, Consumer<AppLovinCommunicatorMessage> subscriber) {
        subscribers.computeIfAbsent(topic, t -> new ArrayList<>()).add(subscriber);
    }

    /** Posted to deliver one message: every subscriber of its topic receives it. */
    public static void b(AppLovinCommunicatorMessage message) {
        List<Consumer<AppLovinCommunicatorMessage>> targets;
        synchronized (MessagingServiceImpl.class) {
            List<Consumer<AppLovinCommunicatorMessage>> list = subscribers.get(message.getTopic());
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (Consumer<AppLovinCommunicatorMessage> s : targets) s.accept(message);
    }
}
