/*
 * The about-us screen on the MVP base fragment: it supplies its layout and its presenter, then
 * wires up the title and the back button.
 */
package com.nornenix.future.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.AboutUsView;
import com.nornenix.future.R;
import com.nornenix.future.mvp.presenter.IAboutUsPresenter;

import java.util.List;

/**
 * About us: the app's name, version and a short introduction; back returns to settings.
 */
public class AboutUsFragment extends BaseMvpFragment implements AboutUsView {

    /**
     * A factory with no arguments; the fragment sets up no bundle because it reads no arguments.
     */
    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_about_us;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // A single presenter, built with the host activity as getActivity returns it at this
        // moment.
        presenters.add(new IAboutUsPresenter(getActivity()));
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.txt_about_us);
        // Back calls popBack from BaseMvpFragment; the screen keeps no state to save first.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> popBack());
    }
}
