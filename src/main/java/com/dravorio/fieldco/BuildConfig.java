package com.dravorio.fieldco;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dravorio.fieldco.northwind";
    public static final String BUILD_TYPE = "northwind";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 172;
    public static final String VERSION_NAME = "1.72";
}
