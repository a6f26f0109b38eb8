package com.fenteno.surahkahf;

public final class Manifest {
    public static final class permission {
        /**
         * Name of the app-scoped C2D_MESSAGE permission, prefixed with the package name.
         */
        public static final String C2D_MESSAGE="com.fenteno.surahkahf.permission.C2D_MESSAGE";
    }
}
