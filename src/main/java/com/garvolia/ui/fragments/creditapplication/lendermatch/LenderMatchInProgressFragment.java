package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;

import javax.inject.Inject;

public class LenderMatchInProgressFragment extends Fragment {

    @BindView(R.id.icon) ImageView lenderMatchPending;
    @Inject Executor threadExecutor;
    @Inject MainThread mainThread;
    @Inject SharedPreferences secureSharedPreferences;
    @BindView(R.id.header_banner) RelativeLayout headerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lender_match_pending, container, false);
        ButterKnife.bind(this, view);
        GlideDrawableImageViewTarget bitmapImageViewTarget = new GlideDrawableImageViewTarget(lenderMatchPending);
        RequestManager requestManager = Glide.with(this);
        // The animation is loaded from a raw resource and the same resource is used for the
        // fallback and placeholder slots, so the icon never shows blank. The signature ties cached
        // frames to the app version, so an update reloads them rather than reusing stale cache.
        requestManager.from(Integer.class)
                .signature(ApplicationVersionSignature.obtain(getActivity()))
                .load(R.raw.lender_match_pending)
                .fallback(R.raw.lender_match_pending)
                .placeholder(R.raw.lender_match_pending)
                .into(bitmapImageViewTarget);
        // The banner is shown only for the blank flavor pair; every other build hides it with GONE
        // so it takes no layout space.
        if(ConfigUtil.isBlankFlavorPair()){
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
        // Returns the View for the fragments UI
        return view;
    }

    public static LenderMatchInProgressFragment newInstance() {
        //Fragment Instance
        LenderMatchInProgressFragment fragment = new LenderMatchInProgressFragment();
        return fragment;
    }
}
