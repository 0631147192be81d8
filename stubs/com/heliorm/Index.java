/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm;

import java.util.List;

/**
 * An index over columns of a table that maps objects of class O.
 */
public interface Index<O> {

    boolean isUnique();

    List<Field<O, ?>> getFields();
}
