/*
 * Callback taking a Context, a picture config object and an int position.
 */
package com.luck.picture.lib.y0;

import android.content.Context;

public interface c_2 {

    void a(Context context, com.luck.picture.lib.s0.b_2 config, int position);
}
