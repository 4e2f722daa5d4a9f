/*
 * Selection state and group back-link that ButtonGroup members implement.
 */
package com.telnolix.ui.component;

public interface IGroup {

    public boolean isSelected();

    public void setSelected(boolean value);

    public void setGroup(ButtonGroup group);
}
