/*
 * Generic envelope with a primitive code, a message and a typed result; callers check code == 200
 * themselves, and only isAuthError looks at the code.
 */
package com.qd.gre.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.io.Serializable;

public class OKBaseResponse<T> implements Serializable, IModel {
    public int code;
    public String message;
    public T result;

    @Override
    public boolean isAuthError() {
        // Only code 4001 counts as an authentication error.
        return code == 4001;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public boolean isNull() {
        return false;
    }
}
