/*
 * Stand-in for the support library's FragmentActivity: an android.app.Activity whose m_() gives
 * its fragment manager as a t.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public t m_() {
        return new t(getFragmentManager());
    }
}
