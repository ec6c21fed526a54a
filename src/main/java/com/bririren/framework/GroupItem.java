/*
 * A form item that carries only a group name and passes null for every value its FormItem parent
 * takes.
 */
package com.bririren.framework;

/**
 * A form cell that starts a group of fields: it shows the group title as a separator.
 */
public class GroupItem extends FormItem {

    private final String groupName;

    public GroupItem(String groupName) {
        super(null, null, null, null);
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
