/*
 * When the fragment's clear button is clicked, the text is emptied through setText(""), which also
 * hides that button again.
 */
package com.google.android.gms.location.places.ui;

import android.view.View;

final class FragmentClearClickListener
  implements View.OnClickListener
{
  private final PlaceAutocompleteFragment fragment;
  
  FragmentClearClickListener(PlaceAutocompleteFragment paramPlaceAutocompleteFragment)
  {
    this.fragment = paramPlaceAutocompleteFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.fragment.setText("");
  }
}
