/*
 * Clears the text of a PlaceAutocompleteSupportFragment when the attached view is clicked, by
 * passing an empty string to its setText.
 */
package com.google.android.gms.location.places.ui;

import android.view.View;

final class SupportClearClickListener
  implements View.OnClickListener
{
  private final PlaceAutocompleteSupportFragment fragment;
  
  SupportClearClickListener(PlaceAutocompleteSupportFragment paramPlaceAutocompleteSupportFragment)
  {
    this.fragment = paramPlaceAutocompleteSupportFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.fragment.setText("");
  }
}
