// Stand-in for play-services-places (not served): the resource ids of the places library. Its layout
// and views are the app's own res/layout/place_autocomplete_fragment.xml, so the ids are the app's.
package com.google.android.gms.location.places;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int place_autocomplete_fragment = com.zaltabex.adlys.R.layout.place_autocomplete_fragment;

        private layout() {
        }
    }

    public static final class id {
        public static final int place_autocomplete_search_button = com.zaltabex.adlys.R.id.place_autocomplete_search_button;
        public static final int place_autocomplete_search_input = com.zaltabex.adlys.R.id.place_autocomplete_search_input;
        public static final int place_autocomplete_clear_button = com.zaltabex.adlys.R.id.place_autocomplete_clear_button;

        private id() {
        }
    }
}
