/*
 * Changes the brush settings on the Mine page's settings screen and reads them back through fresh
 * BrushSettingDialog instances. This shows that both screens share the stored values, both after
 * editing and after a reset. Selection states map one way: iv_select_2 selected means audio is on,
 * and iv_select_3 selected means the meaning is hidden.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qd.gre.dialog.BrushSettingDialog;
import com.qd.gre.ui.activity.BrushingSettingActivity;

import org.junit.Test;

/** The brush settings screen from the Mine page stores the seconds, audio and meaning that the brush dialog reads, and resets them. */
public class BrushingSettingTest extends WordsRun {
    @Test
    public void mineOpensSettingsThatStoreAndReset() throws Exception {
        Activity main = startLoggedIn("13900001501");
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_brushing_setting));
        BrushingSettingActivity screen = next(main, BrushingSettingActivity.class);
        assertEquals("刷词设置", text(screen, R.id.tv_header_title));
        // The defaults are 1 second, audio on and the meaning shown.
        assertEquals("1秒", text(screen, R.id.tv_type_1));
        assertTrue(screen.findViewById(R.id.iv_select_2).isSelected());
        assertFalse(screen.findViewById(R.id.iv_select_3).isSelected());

        tap(screen.findViewById(R.id.tv_type_1));
        assertTrue(screen.findViewById(R.id.wheelView).isShown());
        // Wheel row 2 gives "3秒".
        tapWheelRow(screen.findViewById(R.id.wheelView), 2);
        tap(itemWithText(screen.getWindow().getDecorView(), "关闭发音"));
        tap(itemWithText(screen.getWindow().getDecorView(), "隐藏释义"));
        assertEquals("3秒", text(screen, R.id.tv_type_1));

        // The brush screen's dialog reads the same settings.
        BrushSettingDialog dialog = new BrushSettingDialog(screen);
        assertEquals("3秒", text(dialog, R.id.tv_type_1));
        assertFalse(dialog.findViewById(R.id.iv_select_2).isSelected());
        assertTrue(dialog.findViewById(R.id.iv_select_3).isSelected());

        tap(screen.findViewById(R.id.tv_btn_1)); // 恢复默认设置
        assertEquals("1秒", text(screen, R.id.tv_type_1));
        assertTrue(screen.findViewById(R.id.iv_select_2).isSelected());
        assertFalse(screen.findViewById(R.id.iv_select_3).isSelected());
        // A new dialog is built so that it loads the settings as they stand after the reset.
        dialog = new BrushSettingDialog(screen);
        assertEquals("1秒", text(dialog, R.id.tv_type_1));
        assertTrue(dialog.findViewById(R.id.iv_select_2).isSelected());
        assertFalse(dialog.findViewById(R.id.iv_select_3).isSelected());
    }
}
