/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm;

import java.util.List;

/**
 * A database: its tables and its SQL name.
 */
public interface Database {

    List<Table<?>> getTables();

    String getSqlDatabase();
}
