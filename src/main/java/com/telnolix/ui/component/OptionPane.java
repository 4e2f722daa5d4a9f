package com.telnolix.ui.component;

/**
 * Referencia de los iconos de los mensajes: error16.png e info16.png estan en la carpeta icon/ junto a esta clase.
 */
public class OptionPane
{
}
