package com.qd.gre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Helpers of the live-course tests: the course tab, opening the screen started next, rows and popups. */
public abstract class LiveRun extends AppRun {
    /** Shows the course tab and returns its view. */
    public static View courseTab(Activity main) {
        tap(main.findViewById(R.id.tv_tab_2));
        return main.getFragmentManager().getFragments().get(1).getView();
    }

    /** The innermost tappable view under root that shows text (a list row, a tab, a tag). */
    public static View row(View root, String text) {
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return root.hasOnClickListeners() && texts(root).contains(text) ? root : null;
    }

    /** The course titles a list shows, in order. */
    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(texts(list.getChildAt(i).findViewById(R.id.tv_title)).get(0));
        return out;
    }

    /** Taps the item of the popup list showing now. */
    public static void pick(String item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(row(popup.getContentView(), item));
    }

    /** The requests the app sent whose URL contains part. */
    public static List<String> requests(String part) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XApi"))
            if (item.msg.contains(part)) out.add(item.msg);
        return out;
    }

    /** Adds count upcoming vocabulary lives named "GRE 模考讲评 i", after the seed's lives. */
    public void addLives(int count) {
        synchronized (server.state) {
            int start = server.state.lives.get(server.state.lives.size() - 1).liveTime + 3600;
            for (int i = 1; i <= count; i++) {
                State.Live l = new State.Live();
                l.id = 600 + i;
                l.name = "GRE 模考讲评 " + i;
                l.categoryId = "205";
                l.categoryName = "词汇";
                l.liveTime = start + i * 3600;
                l.endTime = l.liveTime + 3600;
                l.teacherIds = List.of(1);
                server.state.lives.add(l);
            }
        }
    }
}
