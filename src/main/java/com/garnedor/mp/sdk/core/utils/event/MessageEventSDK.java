package com.garnedor.mp.sdk.core.utils.event;

/**
 * An EventBus message: a type code and an optional payload. The base screens subscribe to it and
 * hand it to receiveEvent.
 */
public class MessageEventSDK {
    public int eventType;

    public Object data;

    public MessageEventSDK(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }
}
