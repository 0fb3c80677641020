/*
 * Constant string keys that name app events such as login, photo update and image clipping.
 */
package com.velrolio.common;

public class EventKey {
    public static final String LOGIN = "Login";
    public static final String SHARESUCCESS = "postSucess";
    public static final String CAPITALCASH = "capitalCash";
    public static final String ClipImage = "clipimage";
    public static final String UPDATEPHOTO = "UpdatePhoto";
    public static final String SELECTSCHOOL = "selectSchool";
}
