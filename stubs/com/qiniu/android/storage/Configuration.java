// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.Configuration (its time limits, in seconds).
package com.qiniu.android.storage;

/**
 * Holds only the time limits; the SDK's Configuration also sets zone, chunk size and HTTPS.
 */
public class Configuration {
    public final int connectTimeout;
    public final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
