/*
 * Holds one int identifier for a theme style, as a compile-time constant.
 */
package com.google.android.gms.ads;

public final class R$style {
  public static final int Theme_IAPTheme = 2131296506;
}
