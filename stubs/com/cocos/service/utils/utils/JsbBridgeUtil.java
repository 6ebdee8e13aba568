package com.cocos.service.utils.utils;

import java.util.function.BiConsumer;

/**
 * Stand-in for the Cocos engine's bridge to the game script (the host): an event goes to the
 * script side that is set here (a test or the example).
 */
public class JsbBridgeUtil {

    public static BiConsumer<String, Object> script = (event, resp) -> { };

    public static void sendToScript(String event, Object resp) {
        script.accept(event, resp);
    }
}
