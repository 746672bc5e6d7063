package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's ad request (ad service, not served by any registry). */
public final class AdSlot {

    public static final class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
