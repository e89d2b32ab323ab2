/*
 * Holds two numeric codes and one status string as static fields.
 */
package com.valtato.materials.net;

public class ErrCodeMessage {
    public static int noLogin = 1002;
    public static int hasTribeCode = 2002;
    public static String statusSuc = "ok";
}
