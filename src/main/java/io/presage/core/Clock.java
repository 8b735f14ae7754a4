/*
 * Gives wall-clock milliseconds and guesses the network kind from interface names. The result
 * depends on the order in which getNetworkInterfaces returns the interfaces.
 */
package io.presage.core;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

final class Clock {
    private Clock() { }

    static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * The kind of the first network interface that is up and not loopback, or "none".
     */
    static String getNetworkType() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    String name = networkInterface.getName();
                    if (name.startsWith("wlan")) {
                        return "wifi";
                    }
                    // Only the first interface that is up and not loopback is looked at. Example:
                    // wlan0 gives wifi, rmnet0 or ccmni1 give mobile, and any other name, such as
                    // eth0, is returned as it is.
                    return name.startsWith("rmnet") || name.startsWith("ccmni") ? "mobile" : name;
                }
            }
        } catch (SocketException e) {
            return "none";
        }
        return "none";
    }
}
