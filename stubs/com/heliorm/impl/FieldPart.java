/*
 * Stand-in for the outside com.heliorm ORM API, which can't be had here: only what the petz schema
 * calls, and what its callers need to read back what the builders set.
 */
package com.heliorm.impl;

import com.heliorm.Field;
import com.heliorm.Table;
import com.heliorm.def.DateField;
import com.heliorm.def.DoubleField;
import com.heliorm.def.EnumField;
import com.heliorm.def.IntegerField;
import com.heliorm.def.LongField;
import com.heliorm.def.StringField;

import java.util.Date;
import java.util.Optional;

/**
 * A column as a TableBuilder.FieldBuilder sets it up, with one small subclass per def type.
 */
public class FieldPart<O, C> implements Field<O, C> {

    private final Table<O> table;
    private final String javaName;
    private final Class<C> javaType;
    String sqlName;
    boolean primaryKey;
    boolean autoNumber;
    boolean foreignKey;
    boolean nullable;
    Integer length;
    Table<?> foreignTable;

    FieldPart(Table<O> table, String javaName, Class<C> javaType) {
        this.table = table;
        this.javaName = javaName;
        this.javaType = javaType;
    }

    public Table<O> getTable() {
        return table;
    }

    public String getJavaName() {
        return javaName;
    }

    public Class<C> getJavaType() {
        return javaType;
    }

    public String getSqlName() {
        return sqlName;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public boolean isAutoNumber() {
        return autoNumber;
    }

    public boolean isForeignKey() {
        return foreignKey;
    }

    public boolean isNullable() {
        return nullable;
    }

    public Optional<Integer> getLength() {
        return Optional.ofNullable(length);
    }

    public Optional<Table<?>> getForeignTable() {
        return Optional.ofNullable(foreignTable);
    }

    public static class LongPart<O> extends FieldPart<O, Long> implements LongField<O> {

        LongPart(Table<O> table, String javaName) {
            super(table, javaName, Long.class);
        }
    }

    public static class IntegerPart<O> extends FieldPart<O, Integer> implements IntegerField<O> {

        IntegerPart(Table<O> table, String javaName) {
            super(table, javaName, Integer.class);
        }
    }

    public static class DoublePart<O> extends FieldPart<O, Double> implements DoubleField<O> {

        DoublePart(Table<O> table, String javaName) {
            super(table, javaName, Double.class);
        }
    }

    public static class StringPart<O> extends FieldPart<O, String> implements StringField<O> {

        StringPart(Table<O> table, String javaName) {
            super(table, javaName, String.class);
        }
    }

    public static class DatePart<O> extends FieldPart<O, Date> implements DateField<O> {

        DatePart(Table<O> table, String javaName) {
            super(table, javaName, Date.class);
        }
    }

    public static class EnumPart<O, E extends Enum<E>> extends FieldPart<O, E> implements EnumField<O, E> {

        EnumPart(Table<O> table, String javaName, Class<E> enumClass) {
            super(table, javaName, enumClass);
        }
    }
}
