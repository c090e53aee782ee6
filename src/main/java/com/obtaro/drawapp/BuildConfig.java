package com.obtaro.drawapp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
