// Stand-in for the old AdMob SDK, which no registry here serves: an ad as its listener sees it.
package com.google.ads;

public interface Ad {
}
