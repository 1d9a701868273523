// Stand-in for play-services-places (not served): PlaceAutocomplete. Its IntentBuilder makes the
// intent that opens Google Play services' place-search screen (action AUTOCOMPLETE, package com.google.android.gms)
// with the search's mode, bias, filter and text as extras; getPlace/getStatus (from PlaceAutocompleteResults) read
// that screen's answer. build() first checks that Play services is there and throws when it is not, as here.
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlaceAutocomplete extends PlaceAutocompleteResults {

    public static class IntentBuilder extends AutocompleteIntentBuilder {
        public IntentBuilder(int mode) {
            super("com.google.android.gms.location.places.ui.AUTOCOMPLETE");
            intent.putExtra("gmscore_client_jar_version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            intent.putExtra("mode", mode);
            intent.putExtra("origin", 2);
        }

        public IntentBuilder setBoundsBias(LatLngBounds bounds) {
            if (bounds != null) {
                intent.putExtra("bounds", bounds);
            } else {
                intent.removeExtra("bounds");
            }
            return this;
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            if (filter != null) {
                intent.putExtra("filter", filter);
            } else {
                intent.removeExtra("filter");
            }
            return this;
        }

        public IntentBuilder setText(String text) {
            if (text != null) {
                intent.putExtra("initial_query", text);
            } else {
                intent.removeExtra("initial_query");
            }
            return this;
        }

        // The widgets call this with 1 after choosing the display mode in the constructor: in the library it
        // marks where the search was started from ("origin" 1 = the autocomplete widget), not the display mode.
        public IntentBuilder setMode(int origin) {
            intent.putExtra("origin", origin);
            return this;
        }
    }
}
