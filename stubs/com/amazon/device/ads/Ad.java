// Stand-in for the Amazon mobile ads SDK, which no registry here serves: an ad as its listener sees it.
package com.amazon.device.ads;

public interface Ad {
}
