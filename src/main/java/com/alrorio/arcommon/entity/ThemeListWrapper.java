/*
 * EntityWrapper subclass carrying a list of ThemeEntity as content; the field is null until
 * setContent is called.
 */
package com.alrorio.arcommon.entity;

import java.util.ArrayList;

/**
 * list result
 */
public class ThemeListWrapper extends EntityWrapper {
    private ArrayList<ThemeEntity> content;

    public ArrayList<ThemeEntity> getContent() {
        return content;
    }

    public void setContent(ArrayList<ThemeEntity> content) {
        this.content = content;
    }
}
