/*
 * Static helper that searches the subtrees of a ViewGroup's children for a view with a given id,
 * never matching the given view itself.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewFinder {

    private ViewFinder() {
    }

    @Nullable
    public static <T extends View> T findDescendantViewById(View v, @IdRes int id) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Each child's findViewById checks that child and its subtree, so the first child
                // in index order that holds a match wins. A v that is not a ViewGroup, or has no
                // children, gives null. The cast is unchecked, so a wrong T fails only where the
                // caller stores the result.
                View childView = viewGroup.getChildAt(i).findViewById(id);
                if (childView != null) {
                    return (T) childView;
                }
            }
        }
        return null;
    }
}
