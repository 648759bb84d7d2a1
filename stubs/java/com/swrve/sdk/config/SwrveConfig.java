// Stand-in for the Swrve SDK's SwrveConfig: only holds the push sender id, which SwrveInstance logs at init.
package com.swrve.sdk.config;

public class SwrveConfig {
    private final String senderId;

    private SwrveConfig(String senderId) {
        this.senderId = senderId;
    }

    public static SwrveConfig withPush(String senderId) {
        return new SwrveConfig(senderId);
    }

    @Override
    public String toString() {
        return "{senderId=" + senderId + "}";
    }
}
