package com.telnolix.ui.themes.global;

public class GlobalUI {

	private ITheme theme;
	private static GlobalUI globalUIButton = null;

	private GlobalUI() {
		
	}
	/**
	 * 
	 * @return GlobalUI.
	 */
	public static GlobalUI getInstance() {
		if (globalUIButton == null)
			globalUIButton = new GlobalUI();
		return globalUIButton;
	}
	/**
	 * 
	 * @return ITheme.
	 */
	public ITheme getTheme() {
		return theme;
	}
	
	/**
	 * 
	 * @param theme.
	 */
	public void setTheme(ITheme theme) {
		this.theme = theme;
	}

}
