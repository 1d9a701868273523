// Stand-in for play-services-places (not served): the filter a place search is given. Nothing in the
// app builds one, so it carries no criteria.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutocompleteFilter implements Parcelable {
    public static final Creator<AutocompleteFilter> CREATOR = new Creator<AutocompleteFilter>() {
        @Override
        public AutocompleteFilter createFromParcel(Parcel in) {
            return new AutocompleteFilter();
        }

        @Override
        public AutocompleteFilter[] newArray(int size) {
            return new AutocompleteFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
