/*
 * Hosts the ranking pages: a pager with a custom tab strip, whose pages an ActivityPresenterImpl
 * sets up through the RankActivityView getters. onCreate publishes the pager, the title and
 * subtitle views and several layouts in static fields. SnapUpListFragment reads them through the
 * static getters, and onDestroy clears them. initView adds the tab strip, reads the title extra
 * and asks the presenter to build the pages.
 */
package com.mitaza.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.rank.presenter.ActivityPresenter;
import com.mitaza.shoppingguide.page.rank.presenter.ActivityPresenterImpl;
import com.mitaza.shoppingguide.ui.activity.base.BaseActivity;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mitaza.shoppingguide.util.analytics.Analytics;

public class SnapUpNewActivity extends BaseActivity implements RankActivityView {


    /**
     * These are static so list pages can reach them without a reference to this activity; they
     * hold the views of whichever instance last ran onCreate.
     */
    public static HackyViewPager viewPager;
    private static TextView titleView;
    private static TextView subtitleView;
    private static LinearLayout topLinearLayout;
    private static LinearLayout bottomLinearLayout;
    private static RelativeLayout rootRelativeLayout;
    private String title;
    @Bind(R.id.a59)
    TextView tv_snap_up_new_title;
    @Bind(R.id.h3)
    ImageView img_snap_up_new_title;
    @Bind(R.id.s2)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.y7)
    FrameLayout tab;
    private CustomTabLayout tabLayout;
    private ActivityPresenter presenter;

    /**
     * A placeholder, replaced in initView by the intent extra, so it becomes null when the extra
     * is absent.
     */
    public SnapUpNewActivity() {
        title = "Title";
    }


    public static RelativeLayout getRootRelativeLayout() {
        return rootRelativeLayout;
    }

    public static LinearLayout getTopLinearLayout() {
        return topLinearLayout;
    }

    public static TextView getTitleView() {
        return titleView;
    }

    public static TextView getSubtitleView() {
        return subtitleView;
    }

    public static LinearLayout getBottomLinearLayout() {
        return bottomLinearLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tab layout is inflated without attaching and then added by hand, and the
        // CustomTabLayout is looked up inside the added view.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.gr, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.c3);
        tabLayout.setTabTextSize(15f, 15f);


        title = intent.getStringExtra("intent_title");

        // This runs after tabLayout is assigned, so getTabLayout does not return null while the
        // presenter builds the pages.
        presenter.initPages();
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onClick(View v) {
        // Only the back layout has this activity as its click listener, and a click closes the
        // screen.
        switch (v.getId()) {
            case R.id.s2: // 返回
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups come after super.onCreate, which must already have set the content view
        // for them to find anything.
        viewPager = (HackyViewPager) findViewById(R.id.a7j);
        titleView = (TextView) findViewById(R.id.a09);
        subtitleView = (TextView) findViewById(R.id.a0_);
        topLinearLayout = (LinearLayout) findViewById(R.id.n6);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.n7);
        rootRelativeLayout = (RelativeLayout) findViewById(R.id.va);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The identity check matters when two instances overlap: once a second one has run onCreate,
     * the first one's pager differs from the static one, so the first one's destruction leaves the
     * fields alone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the shared views go with this screen, unless a newer one has taken their place
        if (viewPager == findViewById(R.id.a7j)) {
            viewPager = null;
            titleView = null;
            subtitleView = null;
            topLinearLayout = null;
            bottomLinearLayout = null;
            rootRelativeLayout = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        Analytics.trackPage(getApplicationContext(), "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.av;
    }


    @Override
    public void initPresenter() {
        presenter = new ActivityPresenterImpl(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void closeActivity() {
        finish();
    }

}
