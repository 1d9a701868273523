// Stand-in for play-services-maps (not served): the remote delegate of a map marker, made by
// Google Play services' maps module; none is ever made in this build.
package com.google.android.gms.internal.maps;

public interface h0_2 {
}
