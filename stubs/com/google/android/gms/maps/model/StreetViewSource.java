// Stand-in for play-services-maps (not served): the source filter of a street-view search. The app only passes it between the
// remote maps delegate and its own listeners and reads nothing from it, so it has no members.
package com.google.android.gms.maps.model;

public final class StreetViewSource {
}
