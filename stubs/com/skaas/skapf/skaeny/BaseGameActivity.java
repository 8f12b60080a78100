// Stand-in for the maker's SDK game activity: the bundle folder and the external root live under
// the app's own files.
package com.skaas.skapf.skaeny;

import android.app.Activity;

public class BaseGameActivity extends Activity {
    public String getBundlePath() {
        return getFilesDir() + "/bundle";
    }

    public String getExternalRoot() {
        return getExternalFilesDir(null).toString();
    }
}
