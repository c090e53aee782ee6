// Stand-in for the Amazon mobile ads SDK, which no registry here serves: what a loaded ad reports of itself.
package com.amazon.device.ads;

public class AdProperties {
}
