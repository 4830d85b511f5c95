/*
 * Holds the custom permission name as a string constant inside the nested permission class.
 */
package com.solbeno.moon.sum2;

/**
 * @Description 此类包含应用程序中使用的自定义权限
 **/
public final class Manifest {


    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.solbeno.moon.sum2.permission.JPUSH_MESSAGE";

    }
}
