package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad request: the code id is all the stand-in loader reads.
 */
public class AdSlot {

    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId = "";

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
