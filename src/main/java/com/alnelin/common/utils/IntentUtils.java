package com.alnelin.common.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentUtils {

    /**
     * @param keyValues extra names and values in turn: name, value, name, value, ...
     * @return an Intent that carries them
     */
    public static Intent makeIntent(Object... keyValues) {
        Intent intent = new Intent();
        putExtras(intent, keyValues);
        return intent;
    }

    /**
     * Puts each value by its type: text, numbers, booleans, Bundles, Parcelables, lists of
     * Parcelables, else Serializables.
     */
    @SuppressWarnings("unchecked")
    public static Intent putExtras(Intent intent, Object... keyValues) {
        if (keyValues == null) {
            return intent;
        }
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("Extras come in name, value pairs");
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = String.valueOf(keyValues[i]);
            Object v = keyValues[i + 1];
            if (v == null || v instanceof String) {
                intent.putExtra(key, (String) v);
            } else if (v instanceof Integer) {
                intent.putExtra(key, (Integer) v);
            } else if (v instanceof Long) {
                intent.putExtra(key, (Long) v);
            } else if (v instanceof Boolean) {
                intent.putExtra(key, (Boolean) v);
            } else if (v instanceof Double) {
                intent.putExtra(key, (Double) v);
            } else if (v instanceof Float) {
                intent.putExtra(key, (Float) v);
            } else if (v instanceof Bundle) {
                intent.putExtra(key, (Bundle) v);
            } else if (v instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) v);
            } else if (v instanceof ArrayList && !((ArrayList<?>) v).isEmpty() && ((ArrayList<?>) v).get(0) instanceof Parcelable) {
                intent.putParcelableArrayListExtra(key, (ArrayList<? extends Parcelable>) v);
            } else if (v instanceof Serializable) {
                intent.putExtra(key, (Serializable) v);
            } else {
                intent.putExtra(key, String.valueOf(v));
            }
        }
        return intent;
    }
}
