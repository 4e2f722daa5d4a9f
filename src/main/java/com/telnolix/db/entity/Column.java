/*
 * Runtime annotation for fields: a required column name, optional flags ignore, pk, fk and
 * search_id that default to false, and id_fk, which defaults to "ID".
 */
package com.telnolix.db.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.FIELD )
public @interface Column {
  String name();
  boolean ignore() default false;
  boolean pk() default false;
  boolean fk() default false;
  String id_fk() default "ID";
  boolean search_id() default false;
}
