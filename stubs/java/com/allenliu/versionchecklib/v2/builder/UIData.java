// Stand-in for AllenVersionChecker's UIData: the update's title, content and download URL.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    String downloadUrl;
    private String title, content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
