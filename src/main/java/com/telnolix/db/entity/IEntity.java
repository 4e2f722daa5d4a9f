/*
 * Contract for objects whose Integer ID is read and written through getID and setID.
 */
package com.telnolix.db.entity;

public interface IEntity {
  public void setID( Integer id );
  public Integer getID();
}
