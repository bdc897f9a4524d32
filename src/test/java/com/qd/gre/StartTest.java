package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.qd.gre.dialog.PrivacyDialog;
import com.youth.banner.Banner;

import org.junit.Test;

/** The start: the privacy dialog first, then the home tab with its banner from the backend, and each tab opens. */
public class StartTest extends AppRun {
    @Test
    public void agreeingLandsOnHomeWithBannerAndEachTabOpens() throws Exception {
        Activity main = launch();
        assertNotNull(shown(PrivacyDialog.class));
        agreePrivacy();

        Banner banner = main.findViewById(R.id.banner);
        assertTrue(banner.isShown());
        ImageView firstPage = (ImageView) banner.getChildAt(0);
        assertEquals(2, banner.getChildCount() - 1); // the two home pages of the seed, and the indicator
        assertNotNull(firstPage.getDrawable());

        main.findViewById(R.id.tv_tab_2).performClick();
        settle();
        assertTrue(main.findViewById(R.id.tv_tab_2).isSelected());
        assertTrue(main.findViewById(R.id.ll_go_live).isShown());
        main.findViewById(R.id.tv_tab_3).performClick();
        settle();
        assertTrue(main.findViewById(R.id.tv_setting).isShown());
    }
}
