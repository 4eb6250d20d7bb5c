/*
 * Host activity with five tabs; selecting tab i replaces the container with a new fragment taken
 * from the same index of showTab's array.
 */
package beltevo.decaying.gatering.ui;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdActivity;

/**
 * 底部五个标签：壁纸、图片、分类、色卡、相册
 */
public class MainActivity extends AdActivity {
    /**
     * The order must match the fragments array in showTab, because the tab position is used as the
     * index.
     */
    private final String[] titles = {"壁纸", "图片", "分类", "色卡", "相册"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        TabLayout tabs = findViewById(R.id.tabs);
        for (String title : titles) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added after the tabs, so it does not see the first tab's initial
        // selection; this call fills the container at start.
        showTab(0);
    }

    private void showTab(int position) {
        // All five fragments are created on every switch and only one is used, so a revisited tab
        // starts fresh.
        Fragment[] fragments = {new WallpagerFragment(), new ImageFragment(), new TypeFragment(),
                new ColorFragment(), new AlbumFragment()};
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragments[position]).commit();
    }
}
