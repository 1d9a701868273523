/*
 * Callback interface; its one method receives an m_2 panorama marked non-null.
 */
package com.google.android.gms.maps;

public interface j_2 {
    void a(@androidx.annotation.NonNull m_2 panorama);
}
