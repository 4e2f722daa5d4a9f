/*
 * Installs itself as the given text component's document. When comp is set, an insert that starts
 * with a tab or line feed moves focus to comp and is not inserted.
 */
package com.telnolix.ui.component.text;

import javax.swing.JComponent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class TextEnterFocus extends PlainDocument{
    private JTextComponent jtf;
    private JComponent comp;
    public TextEnterFocus(JTextComponent tf,JComponent comp) {
        this.comp=comp;
        this.jtf = tf;
        jtf.setDocument(this);
    }
    
    @Override
    public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
        if(comp!=null)
        if (str.codePointAt(0)==9 || str.codePointAt(0)==10) {
            comp.requestFocus();
            return;
        } else
            super.insertString(offs, str, attrs);
        else 
            super.insertString(offs, str, attrs);
    }
}
