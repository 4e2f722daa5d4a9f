/*
 * Groups the per-component theme parts that together make up one theme, which GlobalUI stores and
 * hands out.
 */
package com.telnolix.ui.themes.global;

import com.telnolix.ui.themes.button.IButtonUI;
import com.telnolix.ui.themes.checkbox.ICheckBoxUI;
import com.telnolix.ui.themes.panel.IPanelUI;
import com.telnolix.ui.themes.table.ITableUI;
import com.telnolix.ui.themes.text.ITextUI;

public interface ITheme {

	 IButtonUI getButtonUI() ;
	 ITextUI getTextUI() ;
	 IPanelUI getPanelUI() ;
	 ICheckBoxUI getCheckBoxUI() ;
	 ITableUI getTableUI() ;
}
