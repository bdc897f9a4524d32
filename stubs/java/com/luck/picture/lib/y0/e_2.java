// Stand-in for PictureSelector's OnImageCompleteCallback under its obfuscated name: shows and hides the loading state.
package com.luck.picture.lib.y0;

public interface e_2 {
    /** onShowLoading */
    void a();

    /** onHideLoading */
    void b();
}
