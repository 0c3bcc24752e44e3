/*
 * EntityWrapper subclass carrying one ThemeEntity as content, null until setContent is called.
 */
package com.alrorio.arcommon.entity;

/**
 * single result
 */
public class ThemeWrapper extends EntityWrapper {

    private ThemeEntity content;

    public ThemeEntity getContent() {
        return content;
    }

    public void setContent(ThemeEntity content) {
        this.content = content;
    }
}
