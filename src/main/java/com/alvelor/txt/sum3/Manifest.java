/*
 * Holds, as a constant, the name of the app's custom JPush message permission.
 */
package com.alvelor.txt.sum3;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.alvelor.txt.sum3.permission.JPUSH_MESSAGE";
  }
}
