/*
 * A search-bar fragment that passes the typed text, bounds bias and filter to a full-screen
 * autocomplete activity, then shows the name of the picked place. onCreateView sends clicks on the
 * icon and field to launchAutocomplete, and the clear button to setText(""). onActivityResult
 * clears the launching flag, hands the place or error status to the listener, and writes the name
 * back. The view fields exist only between onCreateView and onDestroyView, so setText and setHint
 * need the view created.
 */
package com.google.android.gms.location.places.ui;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.R;
import com.google.android.gms.maps.model.LatLngBounds;

@Deprecated
@TargetApi(12)
public class PlaceAutocompleteFragment
  extends Fragment
{
  private View clearButton;
  private EditText editText;
  private View searchIcon;
  @Nullable
  private LatLngBounds bounds;
  @Nullable
  private AutocompleteFilter filter;
  @Nullable
  private PlaceSelectionListener listener;
  /**
   * Set just before the activity starts and cleared on any result; the open listeners read it to
   * ignore repeat taps.
   */
  boolean launching;
  
  private final void updateClearButton()
  {
    // The clear button is VISIBLE (0) only while there is text and GONE (8) otherwise, so an empty
    // field shows no button.
    boolean bool = !this.editText.getText().toString().isEmpty();
    View localView = this.clearButton;
    int i;
    if (bool) {
      i = 0;
    } else {
      i = 8;
    }
    localView.setVisibility(i);
  }
  
  final void launchAutocomplete()
  {
    // -1 means no error; only a catch block replaces it with a status code, and only then is an
    // error dialog shown.
    int i = -1;
    try
    {
      // The current text goes along so the autocomplete screen opens with what was typed. If build
      // throws, launching stays false, so the next tap tries again.
      Intent localIntent = new PlaceAutocomplete.IntentBuilder(2).setBoundsBias(this.bounds).setFilter(this.filter).setText(this.editText.getText().toString()).setMode(1).build(getActivity());
      this.launching = true;
      // onActivityResult matches this request code to tell its own result from others.
      startActivityForResult(localIntent, 30421);
      i = -1;
    }
    catch (GooglePlayServicesRepairableException localRepairableException)
    {
      i = localRepairableException.getConnectionStatusCode();
      Log.e("Places", "Could not open autocomplete activity", localRepairableException);
    }
    catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException)
    {
      i = localGooglePlayServicesNotAvailableException.errorCode;
      Log.e("Places", "Could not open autocomplete activity", localGooglePlayServicesNotAvailableException);
    }
    if (i != -1) {
      // Lets Google Play services show its own dialog for the error code, under a request code
      // separate from the launch one.
      GoogleApiAvailability.getInstance().showErrorDialogFragment(getActivity(), i, 30422);
    }
  }
  
  public void setBoundsBias(@Nullable LatLngBounds paramLatLngBounds)
  {
    this.bounds = paramLatLngBounds;
  }
  
  public void setFilter(@Nullable AutocompleteFilter paramAutocompleteFilter)
  {
    this.filter = paramAutocompleteFilter;
  }
  
  public void setHint(CharSequence paramCharSequence)
  {
    this.editText.setHint(paramCharSequence);
    // The hint doubles as the icon's content description, so screen readers announce the same
    // text.
    this.searchIcon.setContentDescription(paramCharSequence);
  }
  
  public void setOnPlaceSelectedListener(PlaceSelectionListener paramPlaceSelectionListener)
  {
    this.listener = paramPlaceSelectionListener;
  }
  
  public void setText(CharSequence paramCharSequence)
  {
    this.editText.setText(paramCharSequence);
    // Text set in code also updates the clear button, e.g. setText("") from the clear listener
    // hides it.
    updateClearButton();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    Status localStatus;
    Place localPlace;
    // Cleared before the request code is checked, so any result lets the next tap launch again.
    this.launching = false;
    if (paramInt1 == 30421) {
      // -1 is RESULT_OK; 2 matches PlaceAutocompleteResults.RESULT_ERROR; any other code, such as
      // a cancel, is passed on with no callback.
      if (paramInt2 == -1)
      {
        localPlace = PlaceAutocomplete.getPlace(getActivity(), paramIntent);
        if (this.listener != null) {
          this.listener.onPlaceSelected(localPlace);
        }
        // The listener sees the place before the field shows its name.
        setText(localPlace.getName().toString());
      }
      else if (paramInt2 == 2)
      {
        localStatus = PlaceAutocomplete.getStatus(getActivity(), paramIntent);
        if (this.listener != null) {
          this.listener.onError(localStatus);
        }
      }
    }
    // Runs for every result, including ones this fragment did not request.
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.place_autocomplete_fragment, paramViewGroup, false);
    this.searchIcon = localView.findViewById(R.id.place_autocomplete_search_button);
    this.clearButton = localView.findViewById(R.id.place_autocomplete_clear_button);
    this.editText = ((EditText)localView.findViewById(R.id.place_autocomplete_search_input));
    FragmentOpenClickListener localFragmentOpenClickListener = new FragmentOpenClickListener(this);
    this.searchIcon.setOnClickListener(localFragmentOpenClickListener);
    this.editText.setOnClickListener(localFragmentOpenClickListener);
    this.clearButton.setOnClickListener(new FragmentClearClickListener(this));
    // Sets the button's first state from whatever text the inflated field starts with.
    updateClearButton();
    return localView;
  }
  
  @Override
  public void onDestroyView()
  {
    // Drops references to views that are being destroyed; they are found again in the next
    // onCreateView.
    this.searchIcon = null;
    this.clearButton = null;
    this.editText = null;
    super.onDestroyView();
  }
}
