package com.ss.ds.sum9;

/**
 * Holds a permission name string, prefixed with this package, as a constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ss.ds.sum9.permission.JPUSH_MESSAGE";
    }
}
