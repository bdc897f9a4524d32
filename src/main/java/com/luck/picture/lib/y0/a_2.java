/*
 * Callback receiving a LocalMedia result list plus a request code, a flag, an id and a type
 * string.
 */
package com.luck.picture.lib.y0;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface a_2 {
    /**
     * @param result Result
     */
    void f(int requestCode, boolean isInjected, long id, String type, List<LocalMedia> result);

}
