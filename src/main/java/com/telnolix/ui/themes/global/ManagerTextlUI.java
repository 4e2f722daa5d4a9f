/*
 * Static entry point that stores the given theme in the GlobalUI singleton.
 */
package com.telnolix.ui.themes.global;

public class ManagerTextlUI {

	private ManagerTextlUI() {
	}

	/**
	 * 
	 * @param theme ITheme
	 */
	public static void setTheme(final ITheme theme) {
		GlobalUI.getInstance().setTheme(theme);
	}
}
