/*
 * Reads the petz schema back through the Table, Field and Index getters and prints it to standard
 * output. Tables, columns and indexes appear in the order the getters return them. Each table gets
 * a blank line and a header, then one indented line per column and one per index.
 */
import com.heliorm.Field;
import com.heliorm.Index;
import com.heliorm.Table;

import java.util.stream.Collectors;

import test.Tables;

/**
 * Prints every table of the petz schema: its columns, indexes and subtables. Run it on the built
 * classes: java -cp target/classes example/PrintSchema.java
 */
public class PrintSchema {

    public static void main(String[] args) {
        System.out.println("database " + Tables.PETZ.getSqlDatabase());
        for (Table<?> table : Tables.PETZ.getTables()) {
            System.out.println();
            // getSubTables is a Set, so the subtable names are sorted to keep the output stable; a
            // table with none prints "[]".
            System.out.println("table " + table.getSqlTable() + " (" + table.getObjectClass().getName() + ")"
                    + (table.isAbstract() ? " abstract" : "")
                    + ", subtables " + table.getSubTables().stream().map(Table::getSqlTable).sorted().collect(Collectors.toList()));
            for (Field<?, ?> field : table.getFields()) {
                // Nullability always prints one of "nullable" or "not-null". Length and foreign
                // target print only when their Optional is present, so TOWN.name adds " length 30"
                // and PERSON.townId adds " -> " plus TOWN's SQL name.
                System.out.println("  column " + field.getSqlName() + " " + field.getJavaType().getSimpleName()
                        + (field.isPrimaryKey() ? " primary-key" : "")
                        + (field.isAutoNumber() ? " auto-number" : "")
                        + (field.isNullable() ? " nullable" : " not-null")
                        + field.getLength().map(length -> " length " + length).orElse("")
                        + (field.isForeignKey() ? " foreign-key" : "")
                        + field.getForeignTable().map(foreign -> " -> " + foreign.getSqlTable()).orElse(""));
            }
            for (Index<?> index : table.getIndexes()) {
                // Columns are named by SQL name, in the order the index holds them.
                System.out.println("  index " + (index.isUnique() ? "unique " : "")
                        + index.getFields().stream().map(Field::getSqlName).collect(Collectors.toList()));
            }
        }
    }
}
