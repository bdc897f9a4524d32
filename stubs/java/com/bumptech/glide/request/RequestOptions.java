// Stand-in for Glide's RequestOptions: carries the placeholder drawable to the request.
package com.bumptech.glide.request;

public class RequestOptions {
    /** The placeholder drawable resource, 0 for none; read by the request builder. */
    public int placeholder;

    public RequestOptions placeholder(int resId) {
        placeholder = resId;
        return this;
    }
}
