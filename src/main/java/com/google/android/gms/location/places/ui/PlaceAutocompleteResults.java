/*
 * Reads the autocomplete activity's result Intent: the chosen place from the "selected_place"
 * extra, or the error Status from "status". Each method checks the intent and then the context for
 * null before it reads.
 */
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.internal.PlaceEntity;

import app.parcel.ParcelUtils;

class PlaceAutocompleteResults
{
  /**
   * Result code that marks a failure; the fragment compares against 2 to decide when to read the
   * status.
   */
  public static final int RESULT_ERROR = 2;
  
  public static Place getPlace(Context paramContext, Intent paramIntent)
  {
    Preconditions.checkNotNull(paramIntent, "intent must not be null");
    Preconditions.checkNotNull(paramContext, "context must not be null");
    return ParcelUtils.fromIntentExtra(paramIntent, "selected_place", PlaceEntity.CREATOR);
  }
  
  public static Status getStatus(Context paramContext, Intent paramIntent)
  {
    Preconditions.checkNotNull(paramIntent, "intent must not be null");
    Preconditions.checkNotNull(paramContext, "context must not be null");
    return ParcelUtils.fromIntentExtra(paramIntent, "status", Status.CREATOR);
  }
}
