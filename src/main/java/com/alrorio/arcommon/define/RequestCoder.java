/*
 * Request codes for image capture and album picking; IMAGE_ALBUMS is 12.
 */
package com.alrorio.arcommon.define;

public class RequestCoder {
    public final static int IMAGE_PHOTO = 11;
    public final static int IMAGE_ALBUMS = IMAGE_PHOTO + 1;
}
