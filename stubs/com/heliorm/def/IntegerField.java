/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm.def;

import com.heliorm.Field;

/**
 * A column holding Integer values.
 */
public interface IntegerField<O> extends Field<O, Integer> {
}
