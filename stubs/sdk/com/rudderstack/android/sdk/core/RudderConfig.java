// Stand-in for the Rudderstack SDK (see RudderClient.java): where and how often events go out.
package com.rudderstack.android.sdk.core;

public final class RudderConfig {
    private final String dataPlaneUrl;
    private final int flushQueueSize;

    private RudderConfig(String dataPlaneUrl, int flushQueueSize) {
        this.dataPlaneUrl = dataPlaneUrl;
        this.flushQueueSize = flushQueueSize;
    }

    public String getDataPlaneUrl() {
        return dataPlaneUrl;
    }

    public int getFlushQueueSize() {
        return flushQueueSize;
    }

    public static final class Builder {
        /**
         * Left unset, the URL stays null in this stub, whereas Rudderstack's builder starts from
         * its hosted data-plane address.
         */
        private String dataPlaneUrl;
        private int flushQueueSize = 30;

        public Builder withDataPlaneUrl(String url) {
            this.dataPlaneUrl = url;
            return this;
        }

        /** Sizes outside 1..100 fall back to 30. */
        public Builder withFlushQueueSize(int size) {
            this.flushQueueSize = size < 1 || size > 100 ? 30 : size;
            return this;
        }

        public RudderConfig build() {
            return new RudderConfig(dataPlaneUrl, flushQueueSize);
        }
    }
}
