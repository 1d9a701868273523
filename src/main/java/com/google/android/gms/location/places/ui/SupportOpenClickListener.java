/*
 * On click, asks the support fragment to launch autocomplete unless its launching flag is set, so
 * taps made while a launch is pending do nothing.
 */
package com.google.android.gms.location.places.ui;

import android.view.View;

final class SupportOpenClickListener
  implements View.OnClickListener
{
  private final PlaceAutocompleteSupportFragment fragment;
  
  SupportOpenClickListener(PlaceAutocompleteSupportFragment paramPlaceAutocompleteSupportFragment)
  {
    this.fragment = paramPlaceAutocompleteSupportFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    if (!this.fragment.launching) {
      this.fragment.launchAutocomplete();
    }
  }
}
