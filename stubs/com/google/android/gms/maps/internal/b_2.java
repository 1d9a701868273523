// Stand-in for play-services-maps (not served): the map delegate that Google Play services' maps module
// hands over when a map is ready. This build cannot load that module, so no instance is ever made.
package com.google.android.gms.maps.internal;

public interface b_2 {
}
