package com.alnelin.common.managements.user;

import android.os.Parcelable;

/**
 * A user's own settings.
 */
public interface IUserPreferences extends Parcelable {
}
