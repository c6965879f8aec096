package app.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;

/**
 * The Fragment HiltFragment extends, with R8's names of the Fragment members it overrides:
 * E = onGetLayoutInflater, P = getDefaultViewModelProviderFactory, h = getContext.
 */
public abstract class Fragment extends androidx.fragment.app.Fragment {

    public Fragment() {
    }

    public Fragment(int contentLayoutId) {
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
}
