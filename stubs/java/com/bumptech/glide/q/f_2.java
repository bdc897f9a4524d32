// Stand-in for Glide's RequestOptions under its obfuscated name: carries the placeholder drawable to the request.
package com.bumptech.glide.q;

public class f_2 {
    /** The placeholder drawable resource, 0 for none; read by the request builder. */
    public int placeholder;

    /** placeholder */
    public f_2 Y(int resId) {
        placeholder = resId;
        return this;
    }
}
