/*
 * Fills the personal tab from the signed-in state kept by LoginUtil and the server's savings. init
 * wires the sign-in entry, writes the installed version name into both version labels and calls
 * refreshPersonalInfo. refreshPersonalInfo switches between the sign-in entry and the user name
 * and, for a signed-in user, loads the savings; the savings view stays hidden until that load
 * succeeds. The page methods map numeric codes to the collect tab, the history screen or web
 * pages. updateAppOld and updateAppPro run the same version check with their own pair of labels.
 */
package com.mitaza.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.mitaza.shoppingguide.model.VersionBean;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.mitaza.shoppingguide.page.index.personal.PersonalView;
import com.mitaza.shoppingguide.page.personal.login.UserLoginActivity;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.common.LoginUtil;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.Locale;

/**
 * The personal tab's presenter: the signed-in user and the money saved, the entries to the
 * trade pages, favourites, history and the server's pages, sharing, and the app update.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final PersonalView views;

    public IndexPersonalPresenterImpl(PersonalView views) {
        this.views = views;
    }

    /**
     * Every call asks the view for its host, so the presenter keeps no activity reference of its
     * own.
     */
    private Activity activity() {
        return views.getHostActivity();
    }

    @Override
    public void init() {
        views.getLoginRegisterView().setOnClickListener(v ->
                activity().startActivity(new Intent(activity(), UserLoginActivity.class)));
        String version = ownVersion().versionName;
        views.getVersionNameOld().setText(version);
        views.getVersionNamePro().setText(version);
        refreshPersonalInfo();
    }

    @Override
    public void refreshPersonalInfo() {
        boolean signedIn = LoginUtil.isLogin(activity());
        views.getLoginRegisterView().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        views.getUserNameView().setVisibility(signedIn ? View.VISIBLE : View.GONE);
        views.getUserNameView().setText(signedIn ? LoginUtil.getUserName(activity()) : "");
        // Hidden on every refresh, so a signed-out user, or a savings load that fails, never sees
        // an earlier total.
        views.getSaveMoneyBaseView().setVisibility(View.GONE);
        if (signedIn) {
            loadPersonalData();
        }
    }

    /** The money the signed-in user saved, from the server's savings answer. */
    @Override
    public void loadPersonalData() {
        // Checked again here because callers can run this method directly; when signed out, no
        // request is sent.
        if (!LoginUtil.isLogin(activity())) {
            return;
        }
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestSaving(RequestSigner.signParams(
                RequestSigner.params("user/saving", "uid", LoginUtil.getUserName(activity())), activity())),
                (ResponseGetCouponTimes response) -> {
                    // Adds up coupon_num across all saving entries as cents. For example, entries
                    // of 1250 and 75 give 1325, which shows as ¥13.25 (1325 / 100 = 13, 1325 % 100
                    // = 25). An empty list shows ¥0.00.
                    long cents = 0;
                    for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : response.getData().getTotal_saving()) {
                        cents += saving.getCoupon_num();
                    }
                    views.getSaveMoneyValueView().setText(String.format(Locale.US, "¥%d.%02d", cents / 100, cents % 100));
                    views.getSaveMoneyBaseView().setVisibility(View.VISIBLE);
                }, error -> LogUtil.error("IndexPersonalPresenterImpl--HTTP_ERROR->" + error));
    }

    /** The trade service's stand-in pages: 30001 cart, 30002 orders. */
    @Override
    public void toTradePage(int page) {
        // Any code other than 30002 opens the cart, so an unknown code still lands on the cart
        // page.
        IntentUtil.openWeb(activity(), "trade?type=" + (page == 30002 ? "orders" : "cart"));
    }

    @Override
    public void toPersonalPage(int page) {
        switch (page) {
            case 20005:
                ((IndexActivity) activity()).showTab(IndexActivity.TAB_COLLECT);
                break;
            case 20006:
                activity().startActivity(new Intent(activity(), BrowseGoodsActivity.class));
                break;
            case 20007:
                IntentUtil.openWeb(activity(), "page?name=suggestion");
                break;
            case 20008:
                IntentUtil.openWeb(activity(), "page?name=service");
                break;
            case 20009:
                IntentUtil.openWeb(activity(), "page?name=about");
                break;
            case 20010:
                IntentUtil.openWeb(activity(), "page?name=help");
                break;
            // Unknown codes do nothing.
            default:
                break;
        }
    }

    @Override
    public void shareApp() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        String name = activity().getApplicationInfo().loadLabel(activity().getPackageManager()).toString();
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        // The shared text is the app's label followed by the about page's address from
        // ApiClientFactory.pageUrl.
        send.putExtra(Intent.EXTRA_TEXT, name + " " + ApiClientFactory.pageUrl("page?name=about"));
        activity().startActivity(Intent.createChooser(send, "Share " + name));
    }

    @Override
    public void updateAppOld() {
        checkUpdate(views.getVersionNameRemindOld(), views.getVersionNameNotificationOld());
    }

    @Override
    public void updateAppPro() {
        checkUpdate(views.getVersionNameRemindPro(), views.getVersionNameNotificationPro());
    }

    /** Asks the server for the latest version; a newer one is downloaded, else it says so. */
    private void checkUpdate(final TextView remind, final TextView notification) {
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestVersion(
                RequestSigner.signParams(RequestSigner.params("app/version"), activity())),
                response -> {
                    VersionBean latest = response.getData();
                    // Compares version codes, not names. A server code of 12 against an installed
                    // 11 starts a download; an equal or lower code shows the up-to-date message.
                    if (latest.getVersion_code() > ownVersion().versionCode) {
                        remind.setText("New version " + latest.getVersion_name());
                        notification.setText("Downloading");
                        download(latest);
                    } else {
                        remind.setText("This is the latest version");
                        notification.setText("");
                    }
                }, error -> remind.setText("Could not check for updates"));
    }

    private void download(VersionBean latest) {
        DownloadManager manager = (DownloadManager) activity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The system DownloadManager carries out the download; the enqueue id is not kept, so the
        // presenter does not follow its progress.
        manager.enqueue(new DownloadManager.Request(Uri.parse(latest.getUrl()))
                .setTitle("Shopping Guide " + latest.getVersion_name()));
        // The pro download status row is shown even when updateAppOld started the download.
        views.getLinearDownloadStatusPro().setVisibility(View.VISIBLE);
        views.getDownloadStatusView().setText("Downloading version " + latest.getVersion_name());
    }

    private PackageInfo ownVersion() {
        try {
            return activity().getPackageManager().getPackageInfo(activity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always installed, so this checked exception is
            // rethrown as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
