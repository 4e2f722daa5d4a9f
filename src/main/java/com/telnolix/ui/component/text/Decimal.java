/*
 * Limits a text document to a decimal number with at most two fractional digits and a maximum
 * length. A comma counts as the decimal point, and the extra string ch is allowed once, at offset
 * 0 only.
 */
package com.telnolix.ui.component.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class Decimal extends PlainDocument {

    private int numeroMaximoCaracteres;
    private String ch = null;

    public Decimal(int numeroMaximoCaracteres,String ch) {
        this.numeroMaximoCaracteres = numeroMaximoCaracteres;
        this.ch=ch;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {        
        String text = getText(0, getLength());
        str = str.replace(",", ".");
       // Rejects non-digit input other than a point or ch, and rejects a lone point when the text
       // already has one. It also rejects ch away from offset 0 or when ch is already present; a
       // null ch never matches.
       if(!(str.equals(".") | str.equals(ch)) && !str.matches("[0-9.]+")
          || ((str.equals(".")|str.equals(","))&& text.indexOf(".")!=-1)|| (this.ch!=null && str.equals(ch) && (offs!=0|| text.indexOf(ch)!=-1)))
              return;
        
        if(str.equals(","))
            str=".";
            text=getText(0, offs)+str+getText(offs, getLength()-offs);
        // at most two decimal places
        if(text.indexOf(".")!=-1){
            // Checks the text the insert would produce: adding 4 after 12.35 gives the fraction
            // 354, which has three digits, so nothing is inserted.
            String sp[]=text.split("[.]", -1);
            if((sp.length>2) || sp[1].length()>2)
                return;
        }        
        // An insert that would pass the limit is dropped whole, not cut short.
        if (getLength() + str.length() <= numeroMaximoCaracteres) {
            super.insertString(offs, str, attrs);
        }
    }
}
