/*
 * Holds one int constant, 0x7f110000, naming a single raw entry.
 */
package com.qd.gre;

public final class R$raw {
  public static final int picture_music = 0x7f110000;

  private R$raw() {}
}
