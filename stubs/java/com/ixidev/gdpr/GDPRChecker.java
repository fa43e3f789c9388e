// Stand-in for the GDPR consent library (not served here): no consent can be given here, so ads are
// requested non-personalized.
package com.ixidev.gdpr;

public class GDPRChecker {

    public enum Request {
        NON_PERSONALIZED
    }

    public static Request getRequest() {
        return Request.NON_PERSONALIZED;
    }
}
