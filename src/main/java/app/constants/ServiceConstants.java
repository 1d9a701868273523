/*
 * Exposes an intent action string, an intent extra key and an int version as implicitly public
 * static final constants, all marked @KeepForSdk.
 */
package app.constants;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ServiceConstants {
    @NonNull
    @KeepForSdk
    String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";

    @NonNull
    @KeepForSdk
    String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras.PRESELECTED_FILTER";

    @KeepForSdk
    int version = 2;
}
