package app.constants;

import app.annotation.NonNull;
import app.sdk.PublicApi;

@PublicApi
public interface ServiceConstants {
    @NonNull
    @PublicApi
    String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";

    @NonNull
    @PublicApi
    String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras.PRESELECTED_FILTER";

    @PublicApi
    int version = 2;
}
