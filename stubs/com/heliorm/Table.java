/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm;

import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * A table that maps objects of class O.
 */
public interface Table<O> {

    List<Field<O, ?>> getFields();

    Optional<Field<O, ?>> getPrimaryKey();

    String getSqlTable();

    Class<O> getObjectClass();

    Set<Table<?>> getSubTables();

    Database getDatabase();

    boolean isAbstract();

    List<Index<O>> getIndexes();
}
