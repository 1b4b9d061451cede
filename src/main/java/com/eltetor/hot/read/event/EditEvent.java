/*
 * Event reporting which profile field changed, either the image or the name, with an optional
 * value. The one-argument constructor leaves the value null.
 */
package com.eltetor.hot.read.event;

public class EditEvent {

    public enum EditType {
        TYPE_IMG, TYPE_NAME
    }

    private EditType type;

    private String value;

    public EditEvent(EditType type) {
        this.type = type;
    }

    public EditEvent(EditType type, String value) {
        this.type = type;
        this.value = value;
    }

    public EditType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
