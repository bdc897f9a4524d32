package com.qd.gre.present;

import cn.droidlover.xdroidmvp.h.g_2;

import com.qd.gre.ui.fragment.HomeFragment;

/**
 * Declares nothing of its own; it only fixes the view type to HomeFragment.
 */
public class HomePresenter extends g_2<HomeFragment> {
}
