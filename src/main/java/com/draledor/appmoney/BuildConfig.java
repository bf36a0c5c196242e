package com.draledor.appmoney;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
