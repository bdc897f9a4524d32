/*
 * Empty presenter that declares nothing beyond the class it extends.
 */
package com.qd.gre.base;

public class HomePresenter extends cn.droidlover.xdroidmvp.d.b_2 {

}
