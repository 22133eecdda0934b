/*
 * Stand-in for the support library's FragmentManager: hands on to the framework's
 * android.app.FragmentManager, holding Fragments through their hosts.
 */
package android.support.v4.app;

import android.app.FragmentTransaction;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** The Fragment whose host carries this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        return fragment instanceof Fragment.Host ? ((Fragment.Host) fragment).owner : null;
    }

    /** Adds the fragment to the container, or shows it when added before, hiding the others. */
    public void show(int containerId, Fragment fragment, String tag, Fragment... others) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : others) {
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
