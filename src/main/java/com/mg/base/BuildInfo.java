/*
 * Compile-time constants describing a release build with debug off.
 */
package com.mg.base;

public   final class BuildInfo {
    public static final  boolean debug=false;
    public static final String applicationId="com.mg.base";
    public static final String buildType="release";
}
