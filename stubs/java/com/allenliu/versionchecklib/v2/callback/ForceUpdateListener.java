// Stand-in for AllenVersionChecker's ForceUpdateListener: told when the user declines an update.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
