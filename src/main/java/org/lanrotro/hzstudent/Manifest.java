/*
 * Holds the app-specific permission name string for push messages.
 */
package org.lanrotro.hzstudent;

public final class Manifest { 
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="org.lanrotro.hzstudent.permission.JPUSH_MESSAGE";
    }
}
