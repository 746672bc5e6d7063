package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's SDK config (ad service, not served by any registry). */
public final class TTAdConfig {

    public static final class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
