/*
 * Collects members and gives each one a back-reference to this group; clearSelection deselects
 * every member that was added.
 */
package com.telnolix.ui.component;

import java.util.ArrayList;
import java.util.List;

public class ButtonGroup {

    private List<IGroup> groups = new ArrayList<>();

    private void addGroup(IGroup b) {
        // A null member is skipped quietly, so add never fails on null.
        if (b == null) {
            return;
        }

        groups.add(b);
        b.setGroup(this);
    }

    public void add(ButtonTabbed b) {
        addGroup(b);
    }

    public void add(ToggleButton b) {
        addGroup(b);
    }

    public void clearSelection() {
        for (IGroup b : groups) {
            b.setSelected(false);
        }
    }

}
