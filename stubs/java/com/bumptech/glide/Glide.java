// Stand-in for Glide's entry point: hands out a request manager bound to a Context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
