/*
 * Exposes the app's custom permission name as a string constant.
 */
package com.telnotix.amdphone;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.telnotix.amdphone.permission.JPUSH_MESSAGE";
  }
}
