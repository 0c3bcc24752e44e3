package com.alrorio.arcommon.entity;

/**
 * One button of a button list: its text, as a string or a resource id (0 for none), and its view id.
 */
public class LabelItem {

    private String label;
    private int labelResId;
    private int id;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
