// Stand-in for the Amazon mobile ads SDK, which no registry here serves: why an ad failed to load.
package com.amazon.device.ads;

/**
 * This AdError has no getCode or getMessage, unlike the SDK's AdError.
 */
public class AdError {
}
