// Stand-in for the maker's SDK host context: a Context that wraps the activity.
package com.skaas.skapp.skaeny;

import android.content.Context;
import android.content.ContextWrapper;

public class HostContext extends ContextWrapper {
    public HostContext(Context base) {
        super(base);
    }
}
