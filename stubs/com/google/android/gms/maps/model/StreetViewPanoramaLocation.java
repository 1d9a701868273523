// Stand-in for play-services-maps (not served): a street-view panorama's location. The app only passes it between the
// remote maps delegate and its own listeners and reads nothing from it, so it has no members.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLocation {
}
