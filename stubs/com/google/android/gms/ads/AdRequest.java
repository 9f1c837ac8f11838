// Stand-in for the ad service's AdRequest, which Maven Central does not serve: it asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * This returns a request that holds nothing, while the real builder can also add keywords
         * first.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
