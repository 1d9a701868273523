/*
 * Builds the Intent that opens the Google Play services autocomplete screen, tinting it with
 * colors taken from the calling activity's theme. The constructor fixes the action and the target
 * package. build() then adds any theme colors the caller has not already set and checks that Play
 * services is usable before it returns the intent.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class AutocompleteIntentBuilder
{
  /**
   * Subclasses add extras to this one object, and build() returns it as it is, so extras
   * accumulate across calls.
   */
  protected final Intent intent;
  
  public AutocompleteIntentBuilder(String paramString)
  {
    this.intent = new Intent(paramString);
    this.intent.setPackage("com.google.android.gms");
  }
  
  protected Intent build(Activity paramActivity)
    throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException
  {
    Resources.Theme localTheme = paramActivity.getTheme();
    TypedValue localTypedValue1 = new TypedValue();
    TypedValue localTypedValue2 = new TypedValue();
    // android.R.attr.colorPrimary
    if ((localTheme.resolveAttribute(16843827, localTypedValue1, true)) && (!this.intent.hasExtra("primary_color"))) {
      // A theme color is written only when the caller has not already set one, so an explicit
      // value wins; on a second build() the first colors stay.
      this.intent.putExtra("primary_color", localTypedValue1.data);
    }
    // android.R.attr.colorPrimaryDark
    if ((localTheme.resolveAttribute(16843828, localTypedValue2, true)) && (!this.intent.hasExtra("primary_color_dark"))) {
      this.intent.putExtra("primary_color_dark", localTypedValue2.data);
    }
    // Throws the repairable or not-available exception before returning, so callers get no intent
    // when Play services cannot handle it.
    GoogleApiAvailability.getInstance().verifyGooglePlayServicesIsAvailable(paramActivity, 12451000);
    return this.intent;
  }
}
