/*
 * Checks the Tables schema constants against fixed expectations and, by reflection, against the
 * entity classes. fieldType walks superclasses, so columns declared once in Pet still match on
 * every pet subtable.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static test.Tables.AVIAN;
import static test.Tables.BIRD;
import static test.Tables.CAT;
import static test.Tables.CATBREED;
import static test.Tables.DOG;
import static test.Tables.FISH;
import static test.Tables.MAMAL;
import static test.Tables.PERSON;
import static test.Tables.PET;
import static test.Tables.PETZ;
import static test.Tables.PROVINCE;
import static test.Tables.TOWN;

import com.heliorm.Field;
import com.heliorm.Index;
import com.heliorm.Table;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

import test.persons.Person;
import test.pets.Bird;

class TablesTest {

    /**
     * All seven pet tables, which each must carry the same two indexes.
     */
    private static final List<Table<?>> PET_TABLES = List.of(PET, MAMAL, AVIAN, BIRD, DOG, CAT, FISH);

    @Test
    void databaseListsItsElevenTables() {
        assertEquals("petz", PETZ.getSqlDatabase());
        // List equality makes this check the exact order of getTables, not only which tables it
        // holds.
        assertEquals(List.of(TOWN, CATBREED, PROVINCE, BIRD, DOG, PET, AVIAN, CAT, PERSON, FISH, MAMAL),
                PETZ.getTables());
        for (Table<?> table : PETZ.getTables()) {
            // Identity check: every table must point back to this same PETZ instance; the SQL
            // table name labels any failure.
            assertSame(PETZ, table.getDatabase(), table.getSqlTable());
        }
    }

    @Test
    void personDescribesItsColumnsInOrder() {
        assertEquals("Person", PERSON.getSqlTable());
        assertEquals(Person.class, PERSON.getObjectClass());
        assertEquals(List.of("id", "townId", "firstName", "lastName", "emailAddress", "income"),
                PERSON.getFields().stream().map(Field::getSqlName).toList());
        assertEquals(Optional.of(PERSON.id), PERSON.getPrimaryKey());
        assertTrue(PERSON.id.isAutoNumber());
        // Only these two columns may be nullable, and they must come in column order.
        assertEquals(List.of("lastName", "income"),
                PERSON.getFields().stream().filter(Field::isNullable).map(Field::getSqlName).toList());
        assertEquals(Optional.of(30), TOWN.name.getLength());
        assertEquals(Bird.Type.class, BIRD.type.getJavaType());
    }

    @Test
    void everyColumnNamesAFieldOfItsObjectClass() {
        for (Table<?> table : PETZ.getTables()) {
            // orElseThrow fails the test when a table has no primary key. The list comparison also
            // demands exactly one column flagged primary key, the same one getPrimaryKey gives.
            assertEquals(List.of(table.getPrimaryKey().orElseThrow()),
                    table.getFields().stream().filter(Field::isPrimaryKey).toList(), table.getSqlTable());
            for (Field<?, ?> field : table.getFields()) {
                String column = table.getSqlTable() + "." + field.getJavaName();
                assertSame(table, field.getTable(), column);
                // An unknown Java name makes fieldType return null, so it fails here as a type
                // mismatch. CAT's name column is found on Pet through the superclass walk.
                assertEquals(field.getJavaType(), fieldType(table.getObjectClass(), field.getJavaName()), column);
            }
        }
    }

    @Test
    void foreignKeysNameTheirTargetTables() {
        Map<Field<?, ?>, Table<?>> targets = new HashMap<>();
        targets.put(TOWN.provinceId, PROVINCE);
        targets.put(PERSON.townId, TOWN);
        targets.put(CAT.breedId, CATBREED);
        // Each pet table has its own personId column, so all seven are listed, each pointing to
        // PERSON.
        for (Field<?, ?> personId : List.of(PET.personId, MAMAL.personId, AVIAN.personId, BIRD.personId,
                DOG.personId, CAT.personId, FISH.personId)) {
            targets.put(personId, PERSON);
        }
        for (Table<?> table : PETZ.getTables()) {
            for (Field<?, ?> field : table.getFields()) {
                String column = table.getSqlTable() + "." + field.getJavaName();
                // A column absent from the map must be unflagged and have an empty foreign table,
                // since Optional.ofNullable(null) is empty.
                assertEquals(targets.containsKey(field), field.isForeignKey(), column);
                assertEquals(Optional.ofNullable(targets.get(field)), field.getForeignTable(), column);
            }
        }
    }

    @Test
    void petTablesIndexNameAgeAndPersonId() {
        for (Table<?> table : PET_TABLES) {
            List<? extends Index<?>> indexes = table.getIndexes();
            // Index columns are compared by Java name and in order: (name, age) first, then
            // (personId). Any extra or reordered index fails.
            assertEquals(List.of(List.of("name", "age"), List.of("personId")),
                    indexes.stream().map(index -> index.getFields().stream().map(Field::getJavaName).toList()).toList(),
                    table.getSqlTable());
            assertTrue(indexes.stream().noneMatch(Index::isUnique), table.getSqlTable());
        }
        assertEquals(List.of(), TOWN.getIndexes());
    }

    @Test
    void inheritanceFollowsTheEntityClasses() {
        // Subtables hold every concrete descendant rather than direct children. PET lists BIRD,
        // which extends Avian, but neither MAMAL nor AVIAN.
        assertEquals(Set.of(BIRD, DOG, CAT, FISH), PET.getSubTables());
        assertEquals(Set.of(DOG, CAT), MAMAL.getSubTables());
        assertEquals(Set.of(BIRD), AVIAN.getSubTables());
        for (Table<?> table : PETZ.getTables()) {
            // The three parents must agree on three counts: the isAbstract flag, the abstract
            // modifier of the Java class, and a non-empty subtable set.
            boolean parent = Set.of(PET, MAMAL, AVIAN).contains(table);
            assertEquals(parent, table.isAbstract(), table.getSqlTable());
            assertEquals(parent, Modifier.isAbstract(table.getObjectClass().getModifiers()), table.getSqlTable());
            assertEquals(parent, !table.getSubTables().isEmpty(), table.getSqlTable());
            for (Table<?> subTable : table.getSubTables()) {
                // For example, Bird must be assignable to Pet for PET to list BIRD.
                assertTrue(table.getObjectClass().isAssignableFrom(subTable.getObjectClass()), subTable.getSqlTable());
            }
        }
    }

    /**
     * The type of the field that the class or one of its parents declares under that name, or null.
     */
    private static Class<?> fieldType(Class<?> objectClass, String javaName) {
        // Climbs from the class until getSuperclass gives null past Object, so private inherited
        // fields are found; the nearest declaring class wins.
        for (Class<?> type = objectClass; type != null; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.getName().equals(javaName)) {
                    return field.getType();
                }
            }
        }
        // No class in the chain declares that name.
        return null;
    }
}
