package com.alrorio.arcommon.entity;

import java.io.Serializable;

/**
 * A theme found by its AR code. Serializable, so the search history can be stored.
 */
public class ThemeEntity implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }
}
