/*
 * Turns an ImageIcon into an ARGB BufferedImage of the same size by painting the icon onto it, so
 * transparent areas stay transparent.
 */
package com.telnolix.ui.component;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class ConvertImage
{

    private ConvertImage()
    {
    }

    /**
     * Copia el icono en una imagen ARGB
     */
    public static BufferedImage imageIconToBufferedImage(ImageIcon icon)
    {
        BufferedImage bufferedImage = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = bufferedImage.createGraphics();
        // No component is involved, so null is passed in the component argument.
        icon.paintIcon(null, g2, 0, 0);
        g2.dispose();
        return bufferedImage;
    }
}
