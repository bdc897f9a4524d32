// Stand-in for AllenVersionChecker's NotificationBuilder: the download notification's icon (no notification is posted here; the downloading dialog shows progress).
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setIcon(int icon) {
        return this;
    }
}
