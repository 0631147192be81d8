/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm;

import java.util.Optional;

/**
 * A column of a table that maps objects of class O, holding values of class C.
 */
public interface Field<O, C> {

    Table<O> getTable();

    String getJavaName();

    Class<C> getJavaType();

    String getSqlName();

    boolean isPrimaryKey();

    boolean isAutoNumber();

    boolean isForeignKey();

    boolean isNullable();

    /**
     * Empty where no length was set.
     */
    Optional<Integer> getLength();

    /**
     * Empty where no foreign table was set.
     */
    Optional<Table<?>> getForeignTable();
}
