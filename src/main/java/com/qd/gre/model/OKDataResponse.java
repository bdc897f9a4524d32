/*
 * Generic response envelope whose payload sits under the data key. It reports auth errors from the
 * code and returns fixed values for the other error checks.
 */
package com.qd.gre.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.io.Serializable;

public class OKDataResponse<T> implements Serializable, IModel {
    public Boolean succ;
    public Integer code;
    public String msg;
    public T data;

    public Integer page;
    public Integer count;

    @Override
    public boolean isAuthError() {
        // code is boxed, so the null check runs first; a response without a code is never an auth
        // error, and only 4001 counts as one.
        return code != null && code == 4001;
    }

    @Override
    public boolean isBizError() {
        // Always false, so this method never reports a business error.
        return false;
    }

    @Override
    public String getErrorMsg() {
        // Always null; the server text is only available through msg.
        return null;
    }

    @Override
    public boolean isNull() {
        return false;
    }
}
