/*
 * Holds a list of live ids under the field liveId.
 */
package com.qd.gre.model;

import java.util.List;

public class WatchRecordBean {
    public List<Integer> liveId;
}
