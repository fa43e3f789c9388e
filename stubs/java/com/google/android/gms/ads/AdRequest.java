// Stand-in for the Google Mobile Ads SDK (not served here): a request goes to no ad server, so its extras are dropped.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    public static final class Builder {
        /**
         * Drops the extras, whereas the SDK adds them to the built request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
