/*
 * Interface with one method, which returns a non-null root View.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
