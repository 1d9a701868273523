/*
 * Opens the autocomplete screen from a click on the search icon or text field, ignoring clicks
 * while the fragment's launching flag shows a launch pending.
 */
package com.google.android.gms.location.places.ui;

import android.view.View;

final class FragmentOpenClickListener
  implements View.OnClickListener
{
  private final PlaceAutocompleteFragment fragment;
  
  FragmentOpenClickListener(PlaceAutocompleteFragment paramPlaceAutocompleteFragment)
  {
    this.fragment = paramPlaceAutocompleteFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    if (!this.fragment.launching) {
      this.fragment.launchAutocomplete();
    }
  }
}
