package org.lanrotro.hzstudent;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
