/*
 * Holds the current book, its unit list, the user's book record and the clock-in status in a
 * lazily created singleton. The book, the user book and the unit list are each fetched through a_2
 * on the first request and cached in fields. Their setters pass the new value to a_2 and replace
 * the cached field. The unit lookups scan the cached list by unitId and treat 0 as the first unit.
 * Clock-in status lives only in memory.
 */
package com.qd.gre.manager;

import android.text.TextUtils;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.c.a_2;

import com.google.gson.reflect.TypeToken;
import com.qd.gre.App;
import com.qd.gre.model.BookBean;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.ClockInStatusBean;
import com.qd.gre.model.UserBookBean;

import java.util.List;

public class BookManager {

    private static BookManager instance;

    private BookBean book;
    private List<BookDetailsBean> bookDetails;
    private UserBookBean userBook;
    private ClockInStatusBean clockInStatus;

    /**
     * Created on the first call and shared by every later caller.
     */
    public static BookManager getInstance() {
        if (instance == null) {
            instance = new BookManager();
        }
        return instance;
    }

    public BookBean getBook() {
        // If a_2 returns null, book stays null and the next call asks again.
        if (book == null) {
            book = (BookBean) a_2.c(App.getAppContext()).e("book");
        }
        return book;
    }

    public List<BookDetailsBean> getBookDetails() {
        // An empty stored string leaves bookDetails null, so the next call reads the key again.
        if (bookDetails == null) {
            String json = a_2.c(App.getAppContext()).f("bookDetails_new1", "");
            if (!TextUtils.isEmpty(json)) {
                bookDetails = new e_2()
                        .j(json, new TypeToken<List<BookDetailsBean>>() {
                        }.getType());
            }
        }
        return bookDetails;
    }

    /**
     * The loop has no break, so with duplicate unitIds the last match wins. No match returns null.
     */
    public BookDetailsBean findUnitById(int unitId) {

        List<BookDetailsBean> list = getBookDetails();
        BookDetailsBean unit = null;

        if (unitId == 0) {
            unit = list.get(0);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).unitId == unitId) {
                    unit = list.get(i);
                }
            }
        }

        return unit;
    }

    /**
     * A nonzero id returns the unit offset+1 places after the match, while id 0 treats offset as a
     * plain index. For units [10,20,30,40], findUnitOffset(20, 1) matches index 1 and returns
     * index 3, which is 40. findUnitOffset(0, 1) returns 20.
     */
    public BookDetailsBean findUnitOffset(int unitId, int offset) {

        List<BookDetailsBean> list = getBookDetails();
        BookDetailsBean unit = null;

        if (unitId == 0) {
            unit = list.get(offset);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).unitId == unitId) {
                    unit = list.get(i + offset + 1);
                }
            }
        }

        return unit;
    }

    /**
     * Returns the zero-based index of the first match. A unitId of 0 means the first unit and
     * returns 0; an unmatched id returns 1.
     */
    public int indexOfUnit(int unitId) {

        List<BookDetailsBean> list = getBookDetails();
        int index = 1;

        if (unitId == 0) {
            index = 0;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).unitId == unitId) {
                    return i;
                }
            }
        }

        return index;
    }

    /**
     * Returns the unit right after the match. For units [10,20,30], findUnitAfter(20) gives 30 and
     * findUnitAfter(30) gives null. An id of 0 gives the first unit, not the second, and an
     * unmatched id gives null.
     */
    public BookDetailsBean findUnitAfter(int unitId) {

        List<BookDetailsBean> list = getBookDetails();
        BookDetailsBean unit = null;

        if (unitId == 0) {
            unit = list.get(0);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).unitId == unitId) {
                    if (i + 1 == list.size()) {
                        return null;
                    }
                    unit = list.get(i + 1);
                }
            }
        }

        return unit;
    }

    public ClockInStatusBean getClockInStatus() {
        return clockInStatus;
    }

    public UserBookBean getUserBook() {
        if (userBook == null) {
            userBook = (UserBookBean) a_2.c(App.getAppContext()).e("userBook");
        }
        return userBook;
    }

    public void setBook(BookBean book) {
        a_2.c(App.getAppContext()).i("book", book);
        this.book = book;
    }

    public void setBookDetails(List<BookDetailsBean> bookDetails, int bookId) {

        // The value under brush_unit is reset to 0 every time a new list is stored, before the
        // list itself and the bookId are written.
        a_2.c(App.getAppContext()).h("brush_unit", 0);
        String json = new e_2().r(bookDetails);
        a_2.c(App.getAppContext()).j("bookDetails_new1", json);
        a_2.c(App.getAppContext()).h("bookDetailsID", bookId);
        this.bookDetails = bookDetails;

    }

    /**
     * Kept in memory only. Unlike the other setters nothing goes to a_2, so it is null until the
     * first call to this method.
     */
    public void setClockInStatus(ClockInStatusBean clockInStatus) {
        this.clockInStatus = clockInStatus;
    }

    public void setUserBook(UserBookBean userBook) {
        a_2.c(App.getAppContext()).i("userBook", userBook);
        this.userBook = userBook;
    }
}
