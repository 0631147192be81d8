/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm.impl;

import com.heliorm.Field;
import com.heliorm.Index;

import java.util.List;

/**
 * An index over the given columns, in the order given.
 */
public class IndexPart<O> implements Index<O> {

    private final boolean unique;
    private final List<Field<O, ?>> fields;

    public IndexPart(boolean unique, List<Field<O, ?>> fields) {
        this.unique = unique;
        this.fields = fields;
    }

    public boolean isUnique() {
        return unique;
    }

    public List<Field<O, ?>> getFields() {
        return fields;
    }
}
