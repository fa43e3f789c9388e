// Stand-in for Facebook's Audience Network SDK (not served here): an ad that a listener hears of.
package com.facebook.ads;

/**
 * Declares none of the SDK's Ad methods, such as destroy.
 */
public interface Ad {
}
