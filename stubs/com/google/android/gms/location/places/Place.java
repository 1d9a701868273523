// Stand-in for play-services-places (not served): a place the autocomplete screen of Google Play
// services picked; the widgets read its name.
package com.google.android.gms.location.places;

public interface Place {
    CharSequence getName();
}
