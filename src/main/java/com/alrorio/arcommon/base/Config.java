/*
 * Constants shared across the app: the server base URI and a search-history key.
 */
package com.alrorio.arcommon.base;

public class Config {
    public static final String baseUri = "http://api.app-server.example/ar";

    public static final String SEARCH_HISTORY = "sh";
}
