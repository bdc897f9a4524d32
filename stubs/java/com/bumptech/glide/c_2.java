// Stand-in for Glide's entry point under its obfuscated name: hands out a request manager bound to a Context.
package com.bumptech.glide;

import android.content.Context;

public class c_2 {
    /** with */
    public static RequestManager u(Context context) {
        return new RequestManager(context);
    }
}
