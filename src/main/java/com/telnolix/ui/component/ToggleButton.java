/*
 * An image-only button drawn by hand that flips its selected state on a left-button release over
 * it and then notifies its action listeners. Colors come from the global theme's button UI, and
 * the icon is converted once to a buffered image from which ColorFilter builds an enabled and a
 * disabled version. Mouse enter and exit update a hover flag that paintComponent uses for a filled
 * highlight, while selection adds a border. When a group is set, its selection is cleared before
 * the flip.
 */
package com.telnolix.ui.component;

import com.telnolix.ui.themes.button.IButtonUI;
import com.telnolix.ui.themes.global.GlobalUI;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.accessibility.Accessible;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

@SuppressWarnings("serial")
public class ToggleButton extends JComponent implements IGroup, MouseListener, Accessible, MouseMotionListener
{

    private boolean selected;
    /**
     * Kept apart from the Component's own enabled state, because setEnabled and isEnabled are
     * overridden without calling super.
     */
    private boolean enabled;
    /**
     * True while the pointer is over the button; it controls the hover fill and whether a release
     * toggles.
     */
    private boolean in = false;
    /**
     * When false, setColorFilter leaves imagePaint as it is.
     */
    private boolean isFilterImage = true;

    private Color colorImage;
    private Color colorBack;
    private Color cborderIn;
    private Color colorBorderSelect;
    private Color cbSelected;
    private Color colorBorderDisabled;

    private BufferedImage bufferedImage;
    private Image imagePaint = null;
    private Image imageDisabled = null;

    private int width;
    private int height;
    private int posy_ii, posx_ii;

    private ButtonGroup buttonGroup;
    private String actionCommand;

    /**
     * Field initializers run before the constructor body, so the theme UI is ready for setButtonUI
     * and setImage.
     */
    private IButtonUI buttonUI = GlobalUI.getInstance().getTheme().getButtonUI();

    public ToggleButton(ImageIcon image)
    {
        this(image, false);
    }

    public ToggleButton(ImageIcon image, boolean selected)
    {
        // Order matters: imagePaint is still null during setButtonUI, so no filtering happens
        // there; setImage then builds the images, and calculoDimension needs them for its size.
        setButtonUI(buttonUI);
        setImage(image);
        this.selected = selected;
        enabled = true;
        setOpaque(false);
        setFocusable(false);
        setRequestFocusEnabled(true);
        calculoDimension();
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    private void setImage(ImageIcon image)
    {
        if (image != null)
        {
            bufferedImage = ConvertImage.imageIconToBufferedImage(image);
            imagePaint = ColorFilter.filterImage(bufferedImage, buttonUI.getColorImage(), false);
            imageDisabled = ColorFilter.filterImage(bufferedImage, buttonUI.getForegroundDisabled(), true);
            // The icon description becomes the default action command.
            this.actionCommand = image.getDescription();
        }
    }

    private void setButtonUI(IButtonUI buttonUI)
    {
        colorImage = buttonUI.getColorImage();
        colorBack = buttonUI.getBackground();
        cborderIn = buttonUI.getColorBorderSelected();
        // The hover border and the selected border use the same theme color.
        colorBorderSelect = buttonUI.getColorBorderSelected();
        cbSelected = buttonUI.getBackgroundSelected();
        colorBorderDisabled = buttonUI.getForegroundDisabled();
        setColorFilter(buttonUI.getColorImage());
        repaint();
    }

    public void setColorFilter(Color cimage)
    {
        colorImage = cimage;
        setColorFilterImage(colorImage);
    }

    private void setColorFilterImage(Color cimage)
    {
        if (imagePaint != null && isFilterImage)
        {
            imagePaint = ColorFilter.filterImage(bufferedImage, cimage, true);
        }
    }

    /**
     * Adds 5 px on each side horizontally and 2 px vertically, with a minimum height of 23. For
     * example, a 16x16 icon gives 26x23 with the image drawn at offset (5, 3).
     */
    private void calculoDimension()
    {
        int dimx_ii = 0;
        int dimy_ii = 0;

        if (imagePaint != null)
        {
            dimx_ii = imagePaint.getWidth(null);
            dimy_ii = imagePaint.getHeight(null);
        }
        width = dimx_ii + 10;
        height = dimy_ii + 4;
        if (height < 23)
        {
            height = 23;
        }

        posx_ii = (width - dimx_ii) / 2;
        posy_ii = (height - dimy_ii) / 2;

        setPreferredSize(new Dimension(width, height));
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));

        if (enabled)
        {
            if (selected)
            {
                g2.setColor(colorBorderSelect);
                g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 4, 4);
            }

            // The hover fill is drawn after the selection border and covers it, and the image is
            // painted last on top.
            if (in)
            {
                g2.setColor(cbSelected);
                g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 4, 4);
                g2.setColor(cborderIn);
                g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 4, 4);
            }
            if (imagePaint != null)
            {
                g2.drawImage(imagePaint, posx_ii, posy_ii, null);
            }
        }
        else
        {
            // A disabled button gets no hover fill and shows selection only as a border in the
            // disabled color.
            if (selected)
            {
                g2.setColor(colorBorderDisabled);
                g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 4, 4);
            }
            if (imageDisabled != null)
            {
                g2.drawImage(imageDisabled, posx_ii, posy_ii, null);
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        if (enabled)
        {
            repaint();
        }
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        if (enabled)
        {
            repaint();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        // Requiring in means a press that is released outside the button does not toggle it.
        if (enabled && in && (e.getButton() == MouseEvent.BUTTON1))
        {
            if (buttonGroup != null)
            {
                // clearSelection runs before the flip, so the toggle starts from whatever state
                // the group leaves this button in.
                buttonGroup.clearSelection();
            }
            selected = !selected;
            ActionEvent ae = new ActionEvent(e.getSource(), e.getID(), actionCommand);
            fireActionPerformed(ae);
        }
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        if (enabled)
        {
            in = true;
            repaint();
        }
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        if (enabled)
        {
            in = false;
            repaint();
        }
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        if (enabled)
        {
            repaint();
        }
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
    }

    @Override
    public boolean isSelected()
    {
        return selected;
    }

    @Override
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        repaint();
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Disabling also drops the hover flag so the highlight does not stay on.
        this.enabled = enabled;

        if (!enabled)
        {
            in = false;
        }
        repaint();
    }

    /**
     * Changes the hover fill color; it shows on the next repaint.
     */
    public void setColorIn(Color colIn)
    {
        cbSelected = colIn;
    }

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public void setGroup(ButtonGroup bg)
    {
        buttonGroup = bg;
    }

    public void addActionListener(ActionListener al)
    {
        // Uses the listenerList inherited from JComponent, which fireActionPerformed reads.
        listenerList.add(ActionListener.class, al);
    }

    public void setActionCommand(String actionCommand)
    {
        this.actionCommand = actionCommand;
    }

    /**
     * Walks the listener array from the end in steps of two, reading the type at i and the
     * listener at i + 1, so listeners are called in reverse order of registration. Each receives a
     * new event whose source is this button, with the current action command and the incoming
     * event's time and modifiers.
     */
    public void fireActionPerformed(ActionEvent event)
    {
        Object[] listeners = listenerList.getListenerList();

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ActionListener.class)
            {
                ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_FIRST, actionCommand, event.getWhen(), event.getModifiers());
                ((ActionListener) listeners[i + 1]).actionPerformed(e);
            }
        }
    }
}
