/*
 * Holds two int constants, 0x7f100000 and 0x7f100001, naming plurals entries.
 */
package com.qd.gre;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 0x7f100000;

  public static final int exo_controls_rewind_by_amount_description = 0x7f100001;

  private R$plurals() {}
}
