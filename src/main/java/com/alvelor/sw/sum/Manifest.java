/*
 * Holds the app's custom push-message permission name as a single string constant.
 */
package com.alvelor.sw.sum;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.alvelor.sw.sum.permission.JPUSH_MESSAGE";
  }
}
