/*
 * Response envelope with nullable boxed success flag, code and message; it reports an auth error
 * only for code 4001 and answers the other framework checks with fixed values.
 */
package com.qd.gre.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.io.Serializable;

public class BaseModel implements Serializable, IModel {
    public Boolean succ;
    public Integer code;
    public String msg;

    /**
     * code is an Integer, so the null check comes first; otherwise unboxing a missing code would
     * throw.
     */
    @Override
    public boolean isAuthError() {
        // Only code 4001 counts as an authentication error.
        return code != null && code == 4001;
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
