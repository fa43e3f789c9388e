// Stand-in for Facebook's Audience Network SDK (not served here): why a load failed.
package com.facebook.ads;

public class AdError {
    /** The one failure here: no ad server can be reached. */
    public static final AdError NETWORK_ERROR = new AdError("Network error: no ad server can be reached");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
