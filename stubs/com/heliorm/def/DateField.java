/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm.def;

import com.heliorm.Field;

import java.util.Date;

/**
 * A column holding Date values.
 */
public interface DateField<O> extends Field<O, Date> {
}
