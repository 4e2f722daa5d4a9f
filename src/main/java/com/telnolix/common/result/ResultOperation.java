/*
 * Carries the outcome of an operation as a Severidad, an integer code and a text. One instance can
 * be reused: init resets it to OK, and setResult records a new outcome.
 */
package com.telnolix.common.result;

import com.telnolix.common.type.Severidad;

/**
 * Resultado de una operacion: severidad, codigo y descripcion.
 */
public class ResultOperation {

  private String descripcion;
  private Severidad severidad;
  private int codigo;

  /**
   * Goes through init, so a new instance is OK with code 0 and no text.
   */
  public ResultOperation(){
    init();
  }

  /**
   * Leaves codigo at the int default 0.
   */
  public ResultOperation(String descripcion, Severidad severidad){
    this.descripcion = descripcion;
    this.severidad = severidad;
  }

  /**
   * Regresa el resultado a OK, sin descripcion
   */
  public void init(){
    this.descripcion = null;
    this.severidad = Severidad.OK;
    this.codigo = 0;
  }

  /**
   * Changes only severity and text, so codigo keeps its current value.
   */
  public void setResult(Severidad severidad, String descripcion){
    this.severidad = severidad;
    this.descripcion = descripcion;
  }

  public Severidad getSeveridad() {
    return severidad;
  }
  public void setSeveridad(Severidad severidad) {
    this.severidad = severidad;
  }
  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  /**
   * A new instance prints ResultOperation{severidad=OK, codigo=0, descripcion=null}.
   */
  public String toString(){
    return "ResultOperation{severidad=" + this.severidad + ", codigo=" + this.codigo
        + ", descripcion=" + this.descripcion + "}";
  }
}
