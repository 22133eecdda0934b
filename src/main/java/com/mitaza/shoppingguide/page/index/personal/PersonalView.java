/*
 * Declares what a presenter needs from the personal-center screen: the host activity plus the
 * individual rows and text views for user info, savings, sharing, two update paths and download
 * status. IndexPersonalFragment implements it by returning its bound fields and passes itself to
 * IndexPersonalPresenterImpl.
 */
package com.mitaza.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人中心-View接口类
 */

public interface PersonalView{

    /**
     * May return null when the implementing screen has no attached activity, as
     * IndexPersonalFragment does through getActivity().
     */
    Activity getHostActivity();

    // 老版本升级
    LinearLayout getLinearPersonalUpdateOld();

    TextView getVersionNameRemindOld();

    // 新版本升级
    LinearLayout getLinearPersonalUpdatePro();

    // 用户头像
    ImageView getUserLogoView();

    // 登录/注册
    TextView getLoginRegisterView();

    // 用户名称
    TextView getUserNameView();

    // 我已为我省钱
    LinearLayout getSaveMoneyBaseView();

    TextView getSaveMoneyValueView();

    LinearLayout getLinearPersonalShare();

    TextView getVersionNameOld();

    TextView getVersionNameNotificationOld();

    LinearLayout getLinearVersionNamePro();

    TextView getVersionNameRemindPro();
    TextView getVersionNamePro();

    TextView getVersionNameNotificationPro();

    LinearLayout getLinearDownloadStatusPro();

    TextView getDownloadStatusView();

}
