package com.quavifen.huaxin.Pub;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavifen.huaxin.Pub.Interface.ViewInterface;

/**
 * Base for the fragments, the counterpart of BaseActivity. onCreateView inflates the layout from
 * setLayout and binds the views, then calls init last; onDestroyView unbinds them.
 */
public abstract class BaseFragment extends Fragment implements ViewInterface {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs last, so subclasses can use the bound views.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public abstract int setLayout();

    public abstract void init();
}
