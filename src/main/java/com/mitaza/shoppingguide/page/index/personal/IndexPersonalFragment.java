/*
 * Shows the personal-center tab and routes its taps either to local activity launches or to an
 * IndexPersonalPresenter. The view fields are bound in onCreateView. initView then wires click
 * listeners, initialises the presenter, installs the scroll listener and triggers a one-time data
 * load. onVisible runs each time the tab becomes visible: it refreshes user info, opens login at
 * most once per instance, and records a page view. The presenter reads and updates the screen only
 * through the PersonalView getters, which return the bound fields.
 */
package com.mitaza.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.mitaza.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.mitaza.shoppingguide.page.personal.login.UserLoginActivity;
import com.mitaza.shoppingguide.page.personal.setting.UserSettingActivity;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mitaza.shoppingguide.ui.widget.NotifyingScrollView;
import com.mitaza.shoppingguide.util.common.LoginUtil;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.analytics.Analytics;
import com.mitaza.shoppingguide.util.ScrollTitleUtil;

/**
 * 个人中心-主Fragment页
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, PersonalView {

    @Bind(R.id.pz)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.q0)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.wm)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.gl)
    ImageView img_personal_user_logo;
    @Bind(R.id.a2d)
    TextView tv_personal_login_register;
    @Bind(R.id.a2f)
    TextView tv_personal_user_name;
    @Bind(R.id.pv)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.a2e)
    TextView tv_personal_save_money_value;
    @Bind(R.id.sr)
    LinearLayout linearToMyOrder;
    @Bind(R.id.sq)
    LinearLayout linearToMyCar;
    @Bind(R.id.pr)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.ps)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.py)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.pw)
    LinearLayout linearPersonalService;
    @Bind(R.id.pt)
    LinearLayout linear_personal_help;
    @Bind(R.id.px)
    LinearLayout linearPersonalShare;
    @Bind(R.id.q1)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.ta)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.a2k)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.a2i)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.a2g)
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.q2)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.tb)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.a2l)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.a2j)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.a2h)
    TextView tvPersonalVersionNameNotificationPro;
    // 下载状态显示
    @Bind(R.id.mz)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.a2b)
    TextView tv_personal_app_update_download_status;

    @Bind(R.id.po)
    LinearLayout linearPersonalAboutUs;

    /**
     * Set by createPresenter. initView, loadData, onVisible and onClick all call through this
     * field without a null check.
     */
    private IndexPersonalPresenter mIndexPersonalPresenter;
    // 标识是否提示用于登录
    private boolean mIsHadTipsLogin = false;

    /**
     * 初始化滚动监听
     */
    private void initScrollListener() {
        // Replaces any listener the scroll view already had. Every scroll event passes the new and
        // old vertical offsets to ScrollTitleUtil together with the title bar.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // t and oldt are the current and previous vertical scroll positions. The
                // horizontal values l and oldl are not used.
                ScrollTitleUtil.updateTitleOnScroll(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * 进行用户登录-1、未登录-进行登录，2、已登录-
     */
    private void openLoginIfNeeded() {
        // The flag is set in both branches, so only the first check in an instance's lifetime can
        // open login. For example, if the first onVisible finds the user logged out, login opens
        // and the flag becomes true. A second onVisible while still logged out then does nothing.
        if (!mIsHadTipsLogin) {
            // 如果未登录，那么跳往登录页面，否则不进行跳转
            if (!LoginUtil.isLogin(getContext())) {
                // 跳往登录页面
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // getActivity() is dereferenced directly, so this needs the fragment to be
                // attached. onVisible calls it only when visible is true.
                getActivity().startActivity(intent);
                mIsHadTipsLogin = true;
            } else {
                // Even a logged-in user sets the flag, so a later logout does not re-trigger the
                // prompt on this instance.
                mIsHadTipsLogin = true;
            }
        }
    }

    /**
     * 跳往设置页面
     */
    private void openSettings() {
        // Launches the settings screen with no extras. Like the login launch, it needs an attached
        // activity.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 判断是否为回退键
     *
     * @param keyCode 键位code
     * @param event   按键事件
     * @return true-不是回退键 false-是回退键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for KEYCODE_BACK and true for every other code. For example,
        // KEYCODE_BACK gives false and KEYCODE_MENU gives true. The event argument is ignored.
        boolean isBackKey = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isBackKey = false;
                break;
            default:
                isBackKey = true;
                break;
        }
        return isBackKey;
    }

    /**
     * The title goes into the arguments bundle under the key "tag". Fragment arguments are kept
     * when the system recreates the fragment.
     */
    public static IndexPersonalFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexPersonalFragment mineFragment = new IndexPersonalFragment();
        mineFragment.setArguments(args);
        return mineFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible) {
        }
        // Logs each resume, whether or not the fragment is visible.
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    protected void initView() {
        linear_personal_to_setting.setOnClickListener(this);
        // 我的订单
        linearToMyOrder.setOnClickListener(this);
        // 我的购物车
        linearToMyCar.setOnClickListener(this);
        // 我的收藏夹
        linear_personal_favorite.setOnClickListener(this);
        // 我的足迹
        linearPersonalFoot.setOnClickListener(this);
        // 意见建议
        linearPersonalSuggestion.setOnClickListener(this);
        // 我的客服
        linearPersonalService.setOnClickListener(this);
        // 更多关于
        linearPersonalAboutUs.setOnClickListener(this);
        // 使用帮助
        linear_personal_help.setOnClickListener(this);
        // 我要分享
        linearPersonalShare.setOnClickListener(this);
        // 应用升级
        linearPersonalUpdateOld.setOnClickListener(this);
        // The old-style and new-style update rows share this fragment as their listener. onClick
        // tells them apart by id.
        linearPersonalUpdatePro.setOnClickListener(this);

        // Needs createPresenter to have run already, or this call throws NullPointerException.
        mIndexPersonalPresenter.init();

        // 初始化滚动监听
        initScrollListener();
        viewCreated = true;
        // If the load already ran or is retried later, the dataLoaded guard in loadData keeps it
        // from repeating once it has succeeded.
        loadData();
    }

    @Override
    public void createPresenter() {
        mIndexPersonalPresenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // Loads at most once per instance, and only after initView has set viewCreated. If
        // loadPersonalData throws, dataLoaded stays false, so a later call tries again. The
        // exception is logged and not rethrown.
        if (!dataLoaded && viewCreated) {
            try {
                // IndexPersonalFragment加载数据方法
                mIndexPersonalPresenter.loadPersonalData();

                dataLoaded = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        // Every time the tab becomes visible, user info is refreshed and a page view is tracked.
        // Only the login prompt is limited to once per instance by mIsHadTipsLogin.
        super.onVisible();
        if (visible) {
            LogUtil.debug("IndexPersonalFragment-onVisible->");

            mIndexPersonalPresenter.refreshPersonalInfo();
            // 进行用户登录
            openLoginIfNeeded();
            // 统计，加载页面
            Analytics.trackPage(this.getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Logs only while visible is still true at this point, after super.onInvisible has run.
        if (visible){
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public Activity getHostActivity() {
        return this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds and returns the root view. ButterKnife.bind must run on that view
        // before any @Bind field is read, as initView does.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        //绑定黄油刀
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public LinearLayout getLinearPersonalUpdateOld() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getLinearPersonalUpdatePro() {
        return linearPersonalUpdatePro;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters. The inflated
        // tree is stored in the inherited rootView.
        rootView = inflater.inflate(R.layout.bq, container, false);
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseView() {
        return linear_personal_save_money_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the superclass teardown. The presenter still holds this
        // fragment, so any later getter call it makes returns null.
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getLinearPersonalShare() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getLinearVersionNamePro() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Only ids registered in initView reach a case.
        // The settings row is handled locally, and every other row forwards a fixed numeric code
        // or action to the presenter unchanged.
        switch (v.getId()) {
            case R.id.q0:
                // 打开应用设置
                openSettings();
                break;
            // 我的订单
            case R.id.sr:
                // The order and cart rows both go through toTradePage and differ only in the code
                // passed.
                mIndexPersonalPresenter.toTradePage(30002);
                break;
            // 我的购物车
            case R.id.sq:
                mIndexPersonalPresenter.toTradePage(30001);
                break;
            // 我的收藏夹
            case R.id.pr:
                // 我的收藏夹跳转
                mIndexPersonalPresenter.toPersonalPage(20005);
                break;
            // 我的足迹
            case R.id.ps:
                mIndexPersonalPresenter.toPersonalPage(20006);
                break;
            // 意见建议
            case R.id.py:
                // 意见建议
                mIndexPersonalPresenter.toPersonalPage(20007);
                break;
            // 我的客服
            case R.id.pw:
                // 我的客服
                mIndexPersonalPresenter.toPersonalPage(20008);
                break;
            // 使用帮助
            case R.id.pt:
                // Help and about-us use different codes even though the cases appear in the
                // reverse of the order in which their listeners are set in initView.
                mIndexPersonalPresenter.toPersonalPage(20010);
                break;
            // 更多关于
            case R.id.po:
                // 更多关于
                mIndexPersonalPresenter.toPersonalPage(20009);
                break;
            // 我要分享
            case R.id.px:
                // 触发分享应用事件
                mIndexPersonalPresenter.shareApp();
                break;
            // 升级应用-老版本
            case R.id.q1:
                // The two update rows call different presenter methods, so each row keeps its own
                // update path.
                mIndexPersonalPresenter.updateAppOld();
                break;
            // 升级应用-新版本
            case R.id.q2:
                mIndexPersonalPresenter.updateAppPro();
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs each pause. Pausing does not change visibility state here.
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public LinearLayout getLinearDownloadStatusPro() {
        // The download-status getters give the presenter the row and text it updates while an
        // update runs.
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

}
