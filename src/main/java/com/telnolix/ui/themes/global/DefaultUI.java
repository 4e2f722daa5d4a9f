/*
 * The default ITheme. It builds one instance of each component UI (button, text, panel, checkbox,
 * table) when the theme object is created, and each getter returns that same instance on every
 * call.
 */
package com.telnolix.ui.themes.global;

import com.telnolix.ui.themes.button.ButtonDefaultUI;
import com.telnolix.ui.themes.button.IButtonUI;
import com.telnolix.ui.themes.checkbox.CheckBoxDefaultUI;
import com.telnolix.ui.themes.checkbox.ICheckBoxUI;
import com.telnolix.ui.themes.panel.IPanelUI;
import com.telnolix.ui.themes.panel.PanelDefaultUI;
import com.telnolix.ui.themes.table.ITableUI;
import com.telnolix.ui.themes.table.TableDefaultUI;
import com.telnolix.ui.themes.text.ITextUI;
import com.telnolix.ui.themes.text.TextDefaultUI;

/**
 * Tema por defecto: el que usa GlobalUI cuando no se asigna otro.
 */
public class DefaultUI implements ITheme {

	/**
	 * The fields belong to each DefaultUI instance, so two themes do not share these objects. A
	 * subclass can override one getter to swap a single part, as ControlesTest does with
	 * getTextUI.
	 */
	private IButtonUI buttonUI = new ButtonDefaultUI();
	private ITextUI textUI = new TextDefaultUI();
	private IPanelUI panelUI = new PanelDefaultUI();
	private ICheckBoxUI checkBoxUI = new CheckBoxDefaultUI();
	private ITableUI tableUI = new TableDefaultUI();

	@Override
	public IButtonUI getButtonUI() {
		return buttonUI;
	}

	@Override
	public ITextUI getTextUI() {
		return textUI;
	}

	@Override
	public IPanelUI getPanelUI() {
		return panelUI;
	}

	@Override
	public ICheckBoxUI getCheckBoxUI() {
		return checkBoxUI;
	}

	@Override
	public ITableUI getTableUI() {
		return tableUI;
	}
}
