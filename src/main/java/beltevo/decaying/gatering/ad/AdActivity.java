package beltevo.decaying.gatering.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.adnet.AdNetwork;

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
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected void onPostCreate() {
    }

    protected void showAd() {
        AdNetwork.showInterstitial(activity, this::onPostCreate);
    }

    protected void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
