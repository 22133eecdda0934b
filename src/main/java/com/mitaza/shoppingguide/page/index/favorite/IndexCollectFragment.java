/*
 * Shows the user's favourites list as a child fragment and hands all list and UI work to a
 * FavoritePresenter. createPresenter builds a FavoritePresenterImpl with this fragment as its
 * view. initData then wires the pull-to-refresh listener and triggers the first load. Each later
 * visibility change and each pull-down asks the presenter to refresh. The FavoriteView getters
 * give the presenter direct access to the bound widgets: the manage, select-all, invalid-item and
 * delete bars, the list, and the loading, error and not-logged-in layouts. On the first visible
 * check, a user who is not logged in is sent to the login screen.
 */
package com.mitaza.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.favorite.FavoriteView;
import com.mitaza.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.mitaza.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.mitaza.shoppingguide.page.personal.login.UserLoginActivity;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mitaza.shoppingguide.util.analytics.Analytics;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.common.LoginUtil;

import data.helper.DataHelper;

/**
 * As the FavoriteView, this fragment is what the presenter receives. As the OnRefreshListener, it
 * receives pull-down events from mSwipeToLoadLayout. onClick has no cases, so clicks registered to
 * it do nothing.
 */
public class IndexCollectFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, FavoriteView {

    //   _/_/_/_/_/_/_/ Variable field Start ↓ _/_/_/_/_/_/_/

    /**
     *  标题名
     */
    private String title = "Title";

    /**
     *  数据 Helper
     */
    protected DataHelper dataHelper;

    /**
     * initData, onVisible and onRefresh all dereference this field, so createPresenter must run
     * before any of them.
     */
    private FavoritePresenter favoritePresenter ;     //  Presenter 对象声明


    @Bind(R.id.a0q)
    TextView tvGoodsListTitle;      //  数据列表模块标题
    @Bind(R.id.p1)
    LinearLayout linearRightBack;
    // 收藏夹整理
    @Bind(R.id.mm)
    LinearLayout linear_collect_manage;
    @Bind(R.id.zh)
    TextView tv_collect_manage;
    // 失效商品
    @Bind(R.id.og)
    LinearLayout linear_invalid_base;
    @Bind(R.id.oh)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.b3)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.zg)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.zd)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.zf)
    TextView tv_collect_invalid_num;
    @Bind(R.id.ze)
    TextView tv_collect_invalid_bracket2;
    //  全选
    @Bind(R.id.mb)
    LinearLayout linear_all_base;
    @Bind(R.id.mc)
    LinearLayout linear_all_cbx;
    @Bind(R.id.b2)
    CheckBox checkbox_collect_all;
    @Bind(R.id.zc)
    TextView tv_collect_all_remind;
    @Bind(R.id.z_)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.zb)
    TextView tv_collect_all_num;
    @Bind(R.id.za)
    TextView tv_collect_all_bracket2;
    // 删除
    @Bind(R.id.ml)
    LinearLayout linear_collect_delete;
    @Bind(R.id.y4)
    RecyclerView recyclerGoodsList;     //  数据列表
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;     //  下拉刷新上拉加载更多 控件
    //  BtnToTop 悬浮按钮
    @Bind(R.id.va)
    RelativeLayout relativeFloatBtn;     //  返回顶部-悬浮按钮群
    @Bind(R.id.n6)
    LinearLayout linearFloatBtnNum;     //  返回顶部-悬浮按钮--数字部分 布局
    @Bind(R.id.a09)
    TextView tvFloatBtnNumCurrent;     //  返回顶部-悬浮按钮--当前部分
    @Bind(R.id.a0_)
    TextView tvFloatBtnNumTotal;     //  返回顶部-悬浮按钮--总部分
    @Bind(R.id.n7)
    LinearLayout linearFloatBtnToTop;     //  返回顶部-悬浮按钮
    //  数据加载失败重试
    @Bind(R.id.f6)
    ImageView imageErrorReminder;     //  提示图片
    @Bind(R.id.a02)
    TextView tvErrorReminder;     //  提示文字
    @Bind(R.id.aj)
    Button btnErrorReload;     //  重新加载按钮
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;     //  大布局
    //  Loading
    @Bind(R.id.p4)
    LinearLayout linearLoading;     //  Loading 布局
    @Bind(R.id.c1)
    TextView tvLoadingMessage;     // Loading 提示文字
    //  未登录
    @Bind(R.id.pb)
    LinearLayout linear_not_login;
    @Bind(R.id.ao)
    TextView btn_to_login;

    /**
     * 标签，判断登录状态结果是否已被确认
     */
    private boolean loginChecked = false;
    //   _/_/_/_/_/_/_/ Variable field End ↑ _/_/_/_/_/_/_/

    //   _/_/_/_/_/_/_/ Constructed Method Area Start ↓ _/_/_/_/_/_/_/
    public static IndexCollectFragment newInstance(String tag) {
        // The tag goes into the fragment arguments so that it survives fragment recreation.
        // Nothing in this class reads it back.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //   _/_/_/_/_/_/_/ Constructed Method Area End ↑ _/_/_/_/_/_/_/

    //   _/_/_/_/_/_/_/ LifeCycle Method Area Start ↓ _/_/_/_/_/_/_/

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the container only supplies layout
        // parameters. The result is stored in the base class's rootView.
        rootView = inflater.inflate(R.layout.bh, container, false);
        dataHelper = new DataHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class returns. Every @Bind field is null until this
        // line finishes.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // isPrepared is set before tryRefresh runs, and tryRefresh only acts when both this flag
        // and isVisibleToUser are true.
        isPrepared = true;
        // After this line, pulling down calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);  //  标题申请显示
        // init runs before the first request, so the presenter's setup is done before it loads
        // data with LOAD_FIRST.
        favoritePresenter.init();
        favoritePresenter.requestData(FavoritePresenter.LOAD_FIRST);
        tryRefresh();
    }

    @Override
    public void createPresenter() {
        // This fragment is passed as the view, so the presenter reaches the widgets only through
        // the FavoriteView getters.
        favoritePresenter = new FavoritePresenterImpl(this);
    }

    @Override
    protected void tryRefresh() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The guard skips the work when the fragment becomes visible before its views exist. Each
        // later visible state sends a refresh request, a login check and an analytics event.
        if (isViewInitialized) {
            //  请求数据
            favoritePresenter.requestData(FavoritePresenter.LOAD_REFRESH);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            //  检查登录状态
            checkLoginState();
            //  Analytics
            Analytics.track(getContext(),"");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewInitialized) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewInitialized){
        }
        // This log runs on every resume, whether or not the views are initialized.
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after the base class's teardown. From here on, the presenter's getters
        // return null, so it must not touch the views after this point.
        ButterKnife.unbind(this);
    }
    //   _/_/_/_/_/_/_/ LifeCycle Method Area End ↑ _/_/_/_/_/_/_/

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * The pull-down uses the same LOAD_REFRESH mode that onVisible uses.
     */
    @Override
    public void onRefresh() {
        //  请求数据
        favoritePresenter.requestData(FavoritePresenter.LOAD_REFRESH);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Each getter returns the field as it is now, so it gives null before onCreateView and after
     * onDestroyView.
     */
    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }


    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * 检查登录状态
     */
    private void checkLoginState() {
        // The flag makes the login check run only once per fragment instance, even though
        // onVisible calls this method on every visible state.
        if (!loginChecked) {  //  如果尚未检查
            if (!LoginUtil.isLogin(getContext())) {   //  如果未登录
                //  跳转到登录页面
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // The login screen is started from the host activity. This fragment does not wait
                // for a result from it.
                getActivity().startActivity(intent);
                // The flag is set whether or not the user then logs in. A user who leaves the
                // login screen without logging in is not redirected again by this fragment
                // instance.
                loginChecked = true;
            } else {  //  如果已登录
                loginChecked = true;
            }
        }
    }
}
