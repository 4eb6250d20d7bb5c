/*
 * Base fragment that inflates getLayoutId(), binds it with ButterKnife and calls initView().
 * showAd() shows an interstitial whose callback is onViewReady(), and loadFeedAd() fills the
 * container it is given.
 */
package beltevo.decaying.gatering.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adnet.AdNetwork;

/**
 * Tab fragments: a tap records what to do and calls showAd(); once the ad is closed,
 * onViewReady() carries the recorded action out.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void onViewReady();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast assumes the host is an Activity; context and activity always refer to the same
        // object.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so fields stop pointing into the destroyed
        // view; a returning fragment inflates and binds again.
        unbinder.unbind();
    }

    protected void showAd() {
        AdNetwork.showInterstitial(activity, this::onViewReady);
    }

    protected void loadFeedAd(FrameLayout container) {
        AdNetwork.loadFeed(container);
    }

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
