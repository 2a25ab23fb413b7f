package com.selvero.quickchargerbooster.batteryfastcharger;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
