/*
 * Base activity that inflates getLayoutId(), binds views with ButterKnife and then calls
 * initView(). It registers with the QMUI skin manager only while started, and showAd() ends in
 * onPostCreate().
 */
package beltevo.decaying.gatering.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.adnet.AdNetwork;
import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Screens: showAd() runs onPostCreate() once the ad is closed.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Order matters here: views must exist before ButterKnife binds the fields, and initView()
        // reads those bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QMUISkinManager.defaultInstance(this).unRegister(this);
    }

    /**
     * No-argument hook, distinct from the framework's onPostCreate(Bundle); it runs only as the
     * callback that showAd() hands to the ad network.
     */
    protected void onPostCreate() {
    }

    protected void showAd() {
        AdNetwork.showInterstitial(activity, this::onPostCreate);
    }

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
