package com.alnelin.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentHelper {

    /**
     * Shows a fragment of the class in the container, reusing the one already there (tagged by its
     * class), and hides the container's other fragments.
     *
     * @param args what the class's static newInstance takes to make a new fragment; none for its
     *             no-argument constructor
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
            fragment = newFragment(cls, args);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
        return fragment;
    }

    private static Fragment newFragment(Class<?> cls, Object... args) {
        try {
            for (java.lang.reflect.Method method : cls.getDeclaredMethods()) {
                if ("newInstance".equals(method.getName()) && java.lang.reflect.Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes().length == args.length) {
                    return (Fragment) method.invoke(null, args);
                }
            }
            return (Fragment) cls.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
