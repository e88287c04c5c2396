package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

/**
 * Fragment under its short name. Its callbacks arrive as J (onCreateView), V (onViewCreated),
 * K (onDestroyView), P (onPause) and R (onResume); Y, Z, n, x and y are requireActivity,
 * requireContext, getActivity, getString and getViewLifecycleOwner; p, q and z hand out the
 * default factory, creation extras and view-model store.
 */
public abstract class o_2 extends Fragment implements k_2, p0_2 {
    /** mCalled: the short callbacks set it where the library's super call stood. */
    public boolean V;

    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void V(View view) {
    }

    public void K() {
    }

    public void P() {
    }

    public void R() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return J(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        V(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        K();
    }

    @Override
    public void onPause() {
        super.onPause();
        P();
    }

    @Override
    public void onResume() {
        super.onResume();
        R();
    }

    public final FragmentActivity Y() {
        return requireActivity();
    }

    public final Context Z() {
        return requireContext();
    }

    public final FragmentActivity n() {
        return getActivity();
    }

    public final String x(int resId) {
        return getString(resId);
    }

    public final LifecycleOwner y() {
        return getViewLifecycleOwner();
    }

    @Override
    public final n0_2.b_2 p() {
        return new n0_2.b_2(getDefaultViewModelProviderFactory());
    }

    @Override
    public final c1.a_2 q() {
        return new c1.a_2(getDefaultViewModelCreationExtras());
    }

    @Override
    public final o0_2 z() {
        return new o0_2(getViewModelStore());
    }
}
