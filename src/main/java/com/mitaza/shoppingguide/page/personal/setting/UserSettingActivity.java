/*
 * Shows a single sign-out button built in code. The button is enabled only when LoginUtil reports
 * a signed-in user; pressing it calls LoginUtil.logout and closes the screen.
 */
package com.mitaza.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mitaza.shoppingguide.util.common.LoginUtil;

/**
 * The settings screen: sign-out ends the signed-in state and returns.
 */
public class UserSettingActivity extends Activity {

    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        btnLogout = new Button(this);
        btnLogout.setText("Sign out");
        // Read once in onCreate, so a sign-in state that changes while the screen is open is not
        // reflected.
        btnLogout.setEnabled(LoginUtil.isLogin(this));
        btnLogout.setOnClickListener(v -> {
            LoginUtil.logout(this);
            finish();
        });
        root.addView(btnLogout);
        setContentView(root);
    }
}
