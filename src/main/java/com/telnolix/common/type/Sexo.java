/*
 * Enum of two constants, each paired with a one-letter code that getCodigo returns.
 */
package com.telnolix.common.type;

public enum Sexo {

  Masculino ("M"),
  Femenino ("F");
  
  private String codSexo;
  
  private Sexo(String codigo) {
    this.codSexo = codigo;
  }
  
  public String getCodigo() {
    return this.codSexo;
  } 
  
}
