// Material's BottomSheetDialogFragment under its R8 name, with R8's names of the Fragment members the
// Hilt dialog bases use: E = onGetLayoutInflater,
// P = getDefaultViewModelProviderFactory, h = getContext, x/y = onAttach(Activity/Context),
// F = the "super called" flag (kept here; onAttach calls through itself).
package com.google.android.material.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;

public abstract class c_2 extends BottomSheetDialogFragment {
    public boolean F;

    public c_2() {
    }

    public c_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return E(savedInstanceState);
    }

    public LayoutInflater E(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return P();
    }

    public a1_2 P() {
        return a1_2.of(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        return h();
    }

    public Context h() {
        return super.getContext();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        x(activity);
    }

    public void x(Activity activity) {
    }

    @Override
    public void onAttach(Context context) {
        y(context);
    }

    public void y(Context context) {
        super.onAttach(context);
    }
}
