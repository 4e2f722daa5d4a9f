/*
 * Holds one JFrame and a title string in a single shared instance, so any caller can store them
 * and fetch them again later.
 */
package com.telnolix.common;

import javax.swing.JFrame;

public class GlobalFrame {

	private JFrame frame;
	private String titulo;
	private static GlobalFrame globalFrame;
	
	
	/**
	 * Private, so the only instance is the one getInstance creates.
	 */
	private GlobalFrame(){
		;
	}
	
	public static GlobalFrame getInstance(){
		if(globalFrame == null){
			globalFrame = new GlobalFrame();
		}
		return globalFrame;
	}
	
	public String getTitulo() {
		return titulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public JFrame getFrame() {
		return frame;
	}
	public void setFrame(JFrame frame) {
		this.frame = frame;
	}
	
	
	
}
