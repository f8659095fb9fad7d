package com.valdazo.fs.downjoy;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
