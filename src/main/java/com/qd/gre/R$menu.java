/*
 * Holds two int constants, 0x7f0e0000 and 0x7f0e0001, naming menu entries.
 */
package com.qd.gre;

public final class R$menu {
  public static final int menu_main_toolbar = 0x7f0e0000;

  public static final int ucrop_menu_activity = 0x7f0e0001;

  private R$menu() {}
}
