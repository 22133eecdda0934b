/*
 * Stand-in for the support library's FragmentManager (obfuscated as t): hands on to the
 * framework's android.app.FragmentManager, holding q fragments through their hosts.
 */
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class t {
    final FragmentManager manager;

    public t(FragmentManager manager) {
        this.manager = manager;
    }

    /** The q whose host carries this tag, or null. */
    public q findFragmentByTag(String tag) {
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        return fragment instanceof q.Host ? ((q.Host) fragment).owner : null;
    }

    /** Adds the fragment to the container, or shows it when added before, hiding the others. */
    public void show(int containerId, q fragment, String tag, q... others) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (q other : others) {
            if (other != null && other != fragment && other.host.isAdded()) {
                transaction.hide(other.host);
            }
        }
        if (fragment.host.isAdded()) {
            transaction.show(fragment.host);
        } else {
            transaction.add(containerId, fragment.host, tag);
        }
        transaction.commitNowAllowingStateLoss();
    }
}
