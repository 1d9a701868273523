/*
 * Declares an empty package-private interface restricted to the library group.
 */
package androidx.work.impl.utils.taskexecutor;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
interface RestrictedMarker {
}
