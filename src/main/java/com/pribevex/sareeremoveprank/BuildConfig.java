package com.pribevex.sareeremoveprank;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
