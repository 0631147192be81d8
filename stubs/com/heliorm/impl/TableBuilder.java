/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm.impl;

import com.heliorm.Table;

/**
 * Builds the columns of one table; each column builder keeps every value that it is given.
 */
public final class TableBuilder<T extends Table<O>, O> {

    private final T table;

    private TableBuilder(T table) {
        this.table = table;
    }

    /**
     * The object class fixes the type O of the objects that the table maps.
     */
    public static <T extends Table<O>, O> TableBuilder<T, O> create(T table, Class<O> objectClass) {
        return new TableBuilder<>(table);
    }

    public FieldBuilder<FieldPart.LongPart<O>> longField(String javaName) {
        return new FieldBuilder<>(new FieldPart.LongPart<>(table, javaName));
    }

    public FieldBuilder<FieldPart.IntegerPart<O>> integerField(String javaName) {
        return new FieldBuilder<>(new FieldPart.IntegerPart<>(table, javaName));
    }

    public FieldBuilder<FieldPart.DoublePart<O>> doubleField(String javaName) {
        return new FieldBuilder<>(new FieldPart.DoublePart<>(table, javaName));
    }

    public FieldBuilder<FieldPart.StringPart<O>> stringField(String javaName) {
        return new FieldBuilder<>(new FieldPart.StringPart<>(table, javaName));
    }

    public FieldBuilder<FieldPart.DatePart<O>> dateField(String javaName) {
        return new FieldBuilder<>(new FieldPart.DatePart<>(table, javaName));
    }

    public <E extends Enum<E>> FieldBuilder<FieldPart.EnumPart<O, E>> enumField(String javaName, Class<E> enumClass) {
        return new FieldBuilder<>(new FieldPart.EnumPart<>(table, javaName, enumClass));
    }

    /**
     * Sets up one column; build returns it.
     */
    public static final class FieldBuilder<F extends FieldPart<?, ?>> {

        private final F field;

        private FieldBuilder(F field) {
            this.field = field;
        }

        public FieldBuilder<F> withPrimaryKey(boolean primaryKey) {
            field.primaryKey = primaryKey;
            return this;
        }

        public FieldBuilder<F> withAutoNumber(boolean autoNumber) {
            field.autoNumber = autoNumber;
            return this;
        }

        public FieldBuilder<F> withForeignKey(boolean foreignKey) {
            field.foreignKey = foreignKey;
            return this;
        }

        public FieldBuilder<F> withNullable(boolean nullable) {
            field.nullable = nullable;
            return this;
        }

        public FieldBuilder<F> withSqlName(String sqlName) {
            field.sqlName = sqlName;
            return this;
        }

        public FieldBuilder<F> withLength(int length) {
            field.length = length;
            return this;
        }

        public FieldBuilder<F> withForeignTable(Table<?> foreignTable) {
            field.foreignTable = foreignTable;
            return this;
        }

        public F build() {
            return field;
        }
    }
}
