/*
 * Keeps one shared holder for the current theme and the captions of the dialog buttons.
 * getInstance creates the holder lazily on its first call, and every later call returns that same
 * object. The constructor installs a DefaultUI theme, so getTheme returns it until setTheme is
 * called. The captions start as Spanish words and each can be changed through its setter.
 */
package com.telnolix.ui.themes.global;

/**
 * Esta clase implementa el patron singleton.
 * 
 */
public class GlobalUI {

	private ITheme theme;

	private static GlobalUI globalUI = null;

	private String buttonAceptar = "Aceptar";
	private String buttonCancelar = "Cancelar";
	private String buttonSi = "Si";
	private String buttonNo = "No";
	private String buttonCerrar = "Cerrar";

	private GlobalUI() {
		// No field initializer sets theme, so this check always passes and every new instance
		// starts with DefaultUI.
		if (theme == null) {
			theme = new DefaultUI();
		}
	}

	public static GlobalUI getInstance() {

		if (globalUI == null) {
			globalUI = new GlobalUI();
		}
		return globalUI;
	}

	public ITheme getTheme() {
		return theme;
	}

	public void setTheme(ITheme theme) {
		this.theme = theme;
	}

	public String getButtonAceptar() {
		return buttonAceptar;
	}

	public void setButtonAceptar(String buttonAceptar) {
		this.buttonAceptar = buttonAceptar;
	}

	public String getButtonCancelar() {
		return buttonCancelar;
	}

	public void setButtonCancelar(String buttonCancelar) {
		this.buttonCancelar = buttonCancelar;
	}

	public String getButtonSi() {
		return buttonSi;
	}

	public void setButtonSi(String buttonSi) {
		this.buttonSi = buttonSi;
	}

	public String getButtonNo() {
		return buttonNo;
	}

	public void setButtonNo(String buttonNo) {
		this.buttonNo = buttonNo;
	}

	public String getButtonCerrar() {
		return buttonCerrar;
	}

	public void setButtonCerrar(String buttonCerrar) {
		this.buttonCerrar = buttonCerrar;
	}
	
	
}
