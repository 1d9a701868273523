package viewbinding;

import android.view.View;

import annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
