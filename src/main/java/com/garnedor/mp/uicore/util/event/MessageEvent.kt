package com.garnedor.mp.uicore.util.event

import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK

/**
 * The UI modules' EventBus message: an event type code and its payload.
 */
class MessageEvent(eventType: Int, data: Any?) : MessageEventSDK(eventType, data) {
    companion object {
        @JvmStatic
        fun getInstance(eventType: Int, data: Any?) = MessageEvent(eventType, data)
    }
}
