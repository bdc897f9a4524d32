/*
 * Presenter typed to HomeFragment that adds nothing to XPresent.
 */
package com.qd.gre.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.qd.gre.ui.fragment.HomeFragment;

public class HomePresenter extends XPresent<HomeFragment> {
}
