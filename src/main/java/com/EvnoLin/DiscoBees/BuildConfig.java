package com.EvnoLin.DiscoBees;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
