/*
 * Builds a vertical layout in code with a user name field and a sign-in button. The button trims
 * the name. A name that is empty or only spaces is ignored; otherwise LoginUtil.login stores it
 * and finish returns to the calling screen.
 */
package com.mitaza.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mitaza.shoppingguide.util.common.LoginUtil;

/**
 * Stand-in for the sign-in service's screen: a user name and a button; signing in keeps the
 * name as the signed-in user (LoginUtil) and returns.
 */
public class UserLoginActivity extends Activity {

    EditText editUserName;
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        editUserName = new EditText(this);
        editUserName.setHint("User name");
        btnLogin = new Button(this);
        btnLogin.setText("Sign in");
        btnLogin.setOnClickListener(v -> {
            String name = editUserName.getText().toString().trim();
            // Blank input leaves the user on this screen with no message.
            if (!name.isEmpty()) {
                LoginUtil.login(this, name);
                finish();
            }
        });
        root.addView(editUserName);
        root.addView(btnLogin);
        setContentView(root);
    }
}
