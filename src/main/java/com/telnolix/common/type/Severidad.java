/*
 * Three outcome levels, each with a Spanish label that getDescripcion returns; ResultOperation
 * starts at OK.
 */
package com.telnolix.common.type;

public enum Severidad {

  OK ("Correcto"),
  WARNING ("Advertencia"),
  ERROR ("Error");

  private String descripcion;

  private Severidad(String descripcion) {
    this.descripcion = descripcion;
  }

  public String getDescripcion() {
    return this.descripcion;
  }

}
