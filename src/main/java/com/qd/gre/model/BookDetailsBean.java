/*
 * Groups the words of one list within a unit and derives counts from that list for display.
 */
package com.qd.gre.model;

import java.util.List;

public class BookDetailsBean {
    public int unitId;
    public int listId;
    public String listName;
    public String unitName;
    public boolean isOpen;
    public List<WordBean> list;

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    /**
     * A missing list reports 0 instead of throwing.
     */
    public int getSize() {
        return list != null ? list.size() : 0;
    }

    /**
     * Scans the whole list and counts the words whose isMemorize flag is set: three words with two
     * flagged return 2, and a null list returns 0.
     */
    public int getMemorizeSize() {
        int size = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isMemorize) {
                    size++;
                }
            }
        }
        return size;
    }
}
