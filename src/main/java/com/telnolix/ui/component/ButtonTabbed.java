/*
 * A text toggle button that copies font and colors from the global theme's button UI when it is
 * built. When it fires, it clears its ButtonGroup and then selects itself, so a second click
 * leaves it selected instead of toggling it off.
 */
package com.telnolix.ui.component;

import com.telnolix.ui.themes.button.IButtonUI;
import com.telnolix.ui.themes.global.GlobalUI;

import java.awt.event.ActionEvent;

import javax.swing.JToggleButton;

/**
 * Boton con texto de un grupo: al pulsarlo limpia su grupo y queda seleccionado.
 */
@SuppressWarnings("serial")
public class ButtonTabbed extends JToggleButton implements IGroup
{

    private ButtonGroup buttonGroup;

    public ButtonTabbed(String text)
    {
        super(text);
        IButtonUI buttonUI = GlobalUI.getInstance().getTheme().getButtonUI();
        setFont(buttonUI.getFont());
        setForeground(buttonUI.getForeground());
        setBackground(buttonUI.getBackground());
        setFocusable(false);
    }

    @Override
    public void setGroup(ButtonGroup bg)
    {
        buttonGroup = bg;
    }

    @Override
    protected void fireActionPerformed(ActionEvent event)
    {
        if (buttonGroup != null)
        {
            // Clearing comes before setSelected, so the listeners run by super already see this
            // button as the only selected one in the group.
            buttonGroup.clearSelection();
        }
        setSelected(true);
        super.fireActionPerformed(event);
    }
}
