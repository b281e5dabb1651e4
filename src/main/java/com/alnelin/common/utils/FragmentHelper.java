package com.alnelin.common.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentHelper {

    /**
     * Shows a fragment of the class in the container, reusing the one already there (tagged by its
     * class), and hides the container's other fragments.
     *
     * @param args extras for a new fragment: name, value, name, value, ...
     */
    public static Fragment showFragment(FragmentManager manager, Class<?> cls, int containerId, Object... args) {
        String tag = cls.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        android.support.v4.app.FragmentTransaction transaction = manager.beginTransaction();
        if (manager.getFragments() != null) {
            for (Fragment f : manager.getFragments()) {
                if (f != null && f != fragment && f.getId() == containerId) {
                    transaction.hide(f);
                }
            }
        }
        if (fragment == null) {
            try {
                fragment = (Fragment) cls.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
            fragment.setArguments(bundle(args));
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
        return fragment;
    }

    private static Bundle bundle(Object... args) {
        Bundle bundle = IntentUtils.makeIntent(args).getExtras();
        return bundle != null ? bundle : new Bundle();
    }
}
