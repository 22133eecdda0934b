/*
 * Fragment showing the goods list for one rush-buy round, created through newInstance with the
 * round bean and its tab index as arguments. Once the view is built and the fragment is visible,
 * loading is handed to IndexDdqNewListPresenter, which reaches the views through the
 * IndexDdqListView getters. Tab, banner, coordinator and app bar layouts come from static
 * accessors on IndexDdqNewFragment, so those widgets are shared by all list pages. A touch
 * listener on the refresh layout expands the shared app bar and withholds pull-to-refresh until
 * the header is fully open.
 */
package com.mitaza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.model.RushBuyRoundBean;
import com.mitaza.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.mitaza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.mitaza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mitaza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.analytics.Analytics;
import com.mitaza.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment
        implements OnRefreshListener,
        OnItemClickListener,
        IndexDdqListView {

    /**
     * Static and shared by every instance: onPause sets it to 1 and onResume sets it to 0, so it
     * reflects whichever instance changed state most recently.
     */
    public static int sFragmentVisible = 0;

    @Bind(R.id.v_)
    RelativeLayout relativeEmptyBase;

    @Bind(R.id.y4)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private String roundShow;// 商品所属的场次
    private int pageIndex;// 对应tab的索引

    private IndexDdqPresenter presenter;
    private LinearLayoutManager layoutManager;

    /**
     * Raw screen coordinates and down time from the previous touch event, used to compute movement
     * between consecutive move events.
     */
    int lastX = 0;
    int lastY = 0;
    long lastDownTime = 0;

    /**
     * Replaced by the "page_obj" argument in inflateContentView.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    public IndexDdqNewListFragment() {
    }

    /**
     * The keys used here must match those read in inflateContentView and reportPageView.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        bundle.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onPause() {
        super.onPause();
        sFragmentVisible = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        sFragmentVisible = 0;
    }

    @Override
    protected void reportPageView() {
        super.reportPageView();
        if (isStatEnabled) {
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            Analytics.logRoundEvent(getContext(), "" + roundShow);
            Analytics.logRoundPageEvent(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    protected void reportPageExit() {
        super.reportPageExit();
        if (isStatEnabled && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments set by newInstance; without them getArguments returns null and the
        // reads below throw.
        rootView = inflater.inflate(R.layout.bj, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter in refresh mode.
        presenter.loadData(IndexDdqPresenter.LOAD_REFRESH);
    }

    private int loadCount = 0;

    @Override
    protected void loadIfVisible() {
        if (isVisibleToUser && isPrepared) {
            presenter.updateState(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initData();
                    presenter.loadData(IndexDdqPresenter.LOAD_FIRST);
                }
            } else {
                presenter.updateState(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        // The item decoration values are passed through unchanged to SpaceItemDecoration.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // isPrepared is set only after layoutManager is assigned, because the else branch of
        // loadIfVisible reads layoutManager.
        isPrepared = true;
        loadIfVisible();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Returning false leaves each event to the refresh layout's normal handling; the listener
        // only watches move events.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                int action = event.getAction();
                if (event.getDownTime() != lastDownTime) {
                    // a new gesture: its offsets count from the first of its events seen here
                    lastDownTime = event.getDownTime();
                    lastX = x;
                    lastY = y;
                }
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // Positive means the finger moved down since the last event; for example,
                        // lastY 400 and y 430 give 30.
                        int offsetY = y - lastY;
                        lastX = x;
                        lastY = y;
                        if (offsetY > 0) {
                            // Once scrollOffset is no longer negative, the next downward move
                            // turns refresh back on.
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                // 头部未完全展开时禁止下拉刷新
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view returned by super, so it must follow that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; the views must not be used after this.
        ButterKnife.unbind(this);
    }

    @Override
    public RelativeLayout getTopEmptyLayout() {
        // This and the other layout getters below that call IndexDdqNewFragment return widgets of
        // that host fragment, not this page.
        return IndexDdqNewFragment.getRelativeTab();
    }

    @Override
    public void initPresenter() {
        // The presenter is built with this fragment as its view.
        presenter = new IndexDdqNewListPresenter(this);
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public Activity getAttachedActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getEmptyTitle() {
        return null;
    }

    @Override
    public String getEmptySubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getTabLayout() {
        return IndexDdqNewFragment.getLinearTab();
    }

    @Override
    public LinearLayout getBannerLayout() {
        return IndexDdqNewFragment.getTabContainer();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

}
