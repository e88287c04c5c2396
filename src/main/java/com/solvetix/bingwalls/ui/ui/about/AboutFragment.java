/*
 * Displays the about screen: it inflates the about layout, writes a fixed version string into the
 * tvEmail text view, and attaches separate click listeners, each built with this fragment, to the
 * terms and policy text views.
 */
package com.solvetix.bingwalls.ui.ui.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import about.PolicyClickListener;
import about.TermsClickListener;

import com.solvetix.bingwalls.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends Fragment
{
    public static final int ZERO = 0;
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
    
    @Override
    @SuppressLint({ "SetTextI18n" })
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The view must come from the about layout, because all three lookups are cast to TextView
        // and used without a null check.
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView)view.findViewById(R.id.tvEmail)).setText("App Version: 5.8-production-release");
        ((TextView)view.findViewById(R.id.tvTerms)).setOnClickListener(new TermsClickListener(this, ZERO));
        ((TextView)view.findViewById(R.id.tvPolicy)).setOnClickListener(new PolicyClickListener(this, ZERO));
    }
}
