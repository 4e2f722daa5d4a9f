/*
 * Keeps a single shared ITheme behind a lazily created singleton, so themed components can read
 * it.
 */
package com.telnolix.ui.themes.global;

public class GlobalUI {

	private ITheme theme;
	private static GlobalUI globalUI = null;

	private GlobalUI() {
		
	}
	/**
	 * 
	 * @return GlobalUI.
	 */
	public static GlobalUI getInstance() {
		if (globalUI == null)
			globalUI = new GlobalUI();
		return globalUI;
	}
	/**
	 * 
	 * @return ITheme.
	 */
	public ITheme getTheme() {
		// Returns null until setTheme has been called.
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
