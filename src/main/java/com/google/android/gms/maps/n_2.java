/*
 * A platform Fragment that shows a Street View panorama by forwarding its lifecycle callbacks to
 * the helper held in the final field a. Instances come from b(), or from c(), which stores the
 * options in the arguments Bundle under "StreetViewPanoramaOptions". The activity reaches the
 * helper from both onAttach and onInflate, so whichever of the two runs first supplies it. Callers
 * request the panorama through a(), which must run on the main thread.
 */
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;

@TargetApi(11)
public class n_2 extends Fragment
{

    public n_2()
    {
        // The helper is created once per instance and is never replaced because the field is
        // final, so every callback below can forward to it without a null check.
        a = new g0_2(this);
    }

    @androidx.annotation.NonNull
    public static n_2 b()
    {
        return new n_2();
    }

    @androidx.annotation.NonNull
    public static n_2 c(@androidx.annotation.Nullable StreetViewPanoramaOptions streetviewpanoramaoptions)
    {
        n_2 streetviewpanoramafragment = new n_2();
        Bundle bundle = new Bundle();
        // A null options argument is still stored under the key, so the key is present even when
        // there is no value; the key string must match the one used wherever the arguments are
        // read.
        bundle.putParcelable("StreetViewPanoramaOptions", streetviewpanoramaoptions);
        streetviewpanoramafragment.setArguments(bundle);
        return streetviewpanoramafragment;
    }

    public void a(@androidx.annotation.NonNull j_2 onstreetviewpanoramareadycallback)
    {
        // The thread check comes before the null check, so a call made off the main thread fails
        // with the thread message even when the callback is also null.
        Preconditions.checkMainThread("getStreetViewPanoramaAsync() must be called on the main thread");
        Preconditions.checkNotNull(onstreetviewpanoramareadycallback, "callback must not be null.");
        a.w(onstreetviewpanoramareadycallback);
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle bundle)
    {
        // With this class's loader set, the saved Bundle can unparcel this library's types. The
        // step is skipped when either the Bundle or the loader is null.
        ClassLoader classloader = n_2.class.getClassLoader();
        if(bundle != null && classloader != null)
            bundle.setClassLoader(classloader);
        // Super runs after the loader is set, so any unparcelling it triggers uses that loader.
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Activity activity)
    {
        super.onAttach(activity);
        // Passes the activity to the helper right after attach, so the helper can work once it
        // also has what the framework supplies.
        g0_2.access$8600(a, activity);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        a.onCreate(bundle);
    }

    @Override
    @androidx.annotation.NonNull
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater layoutinflater, @androidx.annotation.Nullable ViewGroup viewgroup, @androidx.annotation.Nullable Bundle bundle)
    {
        return a.onCreateView(layoutinflater, viewgroup, bundle);
    }

    @Override
    public void onDestroy()
    {
        // Teardown callbacks call the helper before super, the reverse of onStart and onResume,
        // which call super first.
        a.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        a.onDestroyView();
        super.onDestroyView();
    }

    @Override
    @SuppressLint("NewApi")
    public void onInflate(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull AttributeSet attributeset, @androidx.annotation.Nullable Bundle bundle)
    {
        // StrictMode is relaxed with permitAll only for the inflate work. The finally block
        // restores the previous policy even if inflation throws.
        android.os.StrictMode.ThreadPolicy threadpolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder(threadpolicy)).permitAll().build());
        try
        {
            super.onInflate(activity, attributeset, bundle);
            g0_2.access$8600(a, activity);
            // A fresh empty Bundle goes to the helper as the second argument; the AttributeSet
            // itself is not passed on.
            Bundle bundle1 = new Bundle();
            a.onInflate(activity, bundle1, bundle);
        }
        finally
        {
            StrictMode.setThreadPolicy(threadpolicy);
        }
    }

    @Override
    public void onLowMemory()
    {
        a.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onPause()
    {
        a.onPause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resume reaches the helper only after the platform has resumed, the mirror of onPause.
        a.onResume();
    }

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle bundle)
    {
        // The same class-loader step as in onActivityCreated, so that state written and later read
        // here resolves this library's types.
        ClassLoader classloader = n_2.class.getClassLoader();
        if(bundle != null && classloader != null)
            bundle.setClassLoader(classloader);
        super.onSaveInstanceState(bundle);
        // The helper writes its state into the same Bundle after super has written the fragment's
        // own.
        a.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        a.onStart();
    }

    @Override
    public void onStop()
    {
        a.onStop();
        super.onStop();
    }

    @Override
    public void setArguments(@androidx.annotation.Nullable Bundle bundle)
    {
        super.setArguments(bundle);
    }

    private final g0_2 a;
}
