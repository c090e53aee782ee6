// Stand-in for the old AdMob SDK, which no registry here serves: one request for an ad.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        /**
         * The SDK's enum also has other codes, such as NO_FILL.
         */
        NETWORK_ERROR
    }
}
