package androidx.work.impl.utils.taskexecutor;

import annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
interface RestrictedMarker {
}
