// Stand-in for play-services-places (not served): the place Google Play services' autocomplete
// screen returns, parcelled in the result intent's "selected_place" extra; it carries the place's name.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.places.Place;

public final class PlaceEntity implements Place, SafeParcelable {
    public static final Creator<PlaceEntity> CREATOR = new Creator<PlaceEntity>() {
        @Override
        public PlaceEntity createFromParcel(Parcel in) {
            return new PlaceEntity(in.readString());
        }

        @Override
        public PlaceEntity[] newArray(int size) {
            return new PlaceEntity[size];
        }
    };

    private final String name;

    public PlaceEntity(String name) {
        this.name = name;
    }

    @Override
    public CharSequence getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
