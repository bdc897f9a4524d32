// Stand-in for PictureSelector's OnImageCompleteCallback: shows and hides the loading state.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
