package com.telnolix.ui.component;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class ColorFilter
{

    private ColorFilter()
    {
    }

    /**
     * @param image imagen original
     * @param color color que toma cada pixel, conservando su transparencia
     * @param filter false devuelve la imagen tal como esta
     */
    public static Image filterImage(BufferedImage image, Color color, boolean filter)
    {
        // With filter false the same image object is returned, not a copy.
        if (!filter)
        {
            return image;
        }
        BufferedImage filtered = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        // Only the RGB part of the color is kept and the alpha comes from each source pixel. For
        // example, pixel 0x80123456 with color 0xFFFF0000 gives 0x80FF0000.
        int rgb = color.getRGB() & 0x00FFFFFF;
        for (int x = 0; x < image.getWidth(); x++)
        {
            for (int y = 0; y < image.getHeight(); y++)
            {
                filtered.setRGB(x, y, (image.getRGB(x, y) & 0xFF000000) | rgb);
            }
        }
        return filtered;
    }
}
