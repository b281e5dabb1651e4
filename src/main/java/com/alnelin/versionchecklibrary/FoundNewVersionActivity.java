package com.alnelin.versionchecklibrary;

import android.os.Bundle;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.versioncontroller.Version;

/**
 * defined a activity for {@link FoundNewVersionDialog}
 * to start the dialog fragment must use the {@link android.support.v4.app.FragmentManager}
 * for convenience defined this activity
 */
public class FoundNewVersionActivity extends CommonActivity {

    public static final String EXTRA_VERSION = "extra.version.obj";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Version version = getIntent().getParcelableExtra(EXTRA_VERSION);
        if (version == null) {
            finish();
        } else {
            FoundNewVersionDialog fnvd = new FoundNewVersionDialog();
            Bundle arg = new Bundle();
            arg.putParcelable(FoundNewVersionDialog.EXTRA_VERSION, version);
            fnvd.setArguments(arg);
            fnvd.show(getSupportFragmentManager(), fnvd.toString());
        }
    }
}
