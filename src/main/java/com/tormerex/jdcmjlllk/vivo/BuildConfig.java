package com.tormerex.jdcmjlllk.vivo;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
