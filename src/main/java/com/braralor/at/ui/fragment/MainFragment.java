/*
 * Inflates the same home layout as IndexFragment and binds it with ButterKnife, but declares no
 * bound fields, listeners or data loading, so it only displays the layout as inflated.
 */
package com.braralor.at.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.braralor.at.R;

/**
 * 首页
 */
public class MainFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);

        return view;
    }
}
