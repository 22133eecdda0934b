/*
 * Stand-in for the support library's Fragment (obfuscated as q). It hands on to a real
 * android.app.Fragment (Host) that the framework's FragmentManager runs; each framework callback
 * of the host calls the framework-named method here, which calls the obfuscated hook.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q {

    /** The framework fragment that carries a q. */
    public static class Host extends android.app.Fragment {
        q owner;

        public Host() {
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            owner.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            owner.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            owner.A_();
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            owner.onPause();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            owner.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            owner.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner.onDetach();
        }
    }

    final Host host = new Host();

    public q() {
        host.owner = this;
    }

    public android.app.Fragment getHost() {
        return host;
    }

    // framework names
    public void onAttach(Context context) {
        a(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public void onResume() {
        E_();
    }

    public void onPause() {
        s();
    }

    public void onDestroyView() {
        f();
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        host.setUserVisibleHint(isVisibleToUser);
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    public Bundle getArguments() {
        return host.getArguments();
    }

    public Activity getActivity() {
        return host.getActivity();
    }

    public Context getContext() {
        return host.getContext();
    }

    public View getView() {
        return host.getView();
    }

    // obfuscated names
    public void a(Context context) {
    }

    public void b(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void A_() {
    }

    public void E_() {
    }

    public void s() {
    }

    public void f() {
    }

    /** startActivity */
    public void a(Intent intent) {
        host.startActivity(intent);
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle ae_() {
        return getArguments();
    }

    public Context i() {
        return getContext();
    }

    public FragmentActivity j() {
        return (FragmentActivity) getActivity();
    }

    public t m() {
        return new t(host.getChildFragmentManager());
    }
}
