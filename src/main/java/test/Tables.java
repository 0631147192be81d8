/*
 * Describes a fixed relational schema for a database named petz, with one nested Table
 * implementation per mapped class. Each table exposes its columns as public field objects, along
 * with key, index, SQL-name and hierarchy metadata. Columns are built during instance construction
 * through a per-table TableBuilder. Foreign-key columns point at other tables by reading the
 * static constants at the bottom of the outer class, and those constants are created once during
 * class initialization in an order where every referenced table already exists. Three tables are
 * abstract and list concrete subtables, giving Pet, Avian and Mamal a tree over Bird, Dog, Cat and
 * Fish.
 */
package test;

import com.heliorm.Database;
import com.heliorm.Field;
import com.heliorm.Index;
import com.heliorm.Table;
import com.heliorm.def.DateField;
import com.heliorm.def.DoubleField;
import com.heliorm.def.EnumField;
import com.heliorm.def.IntegerField;
import com.heliorm.def.LongField;
import com.heliorm.def.StringField;
import com.heliorm.impl.IndexPart;
import com.heliorm.impl.TableBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import test.persons.Person;
import test.pets.Avian;
import test.pets.Bird;
import test.pets.Cat;
import test.pets.CatBreed;
import test.pets.CatType;
import test.pets.Dog;
import test.pets.Fish;
import test.pets.Mamal;
import test.pets.Pet;
import test.place.Province;
import test.place.Town;

/**
 * Acts as the Database implementation. The PETZ instance below is what every table's getDatabase
 * returns. It holds no instance state, so its two methods only return constants.
 */
public final class Tables implements Database {

    /**
     * Maps Town rows with an auto-numbered id key, a 30-character name and a required provinceId
     * that refers to the province table. It declares no indexes and no subtables.
     */
    public static class TownTable implements Table<Town> {

        /**
         * Private, so the TOWN constant is the only instance. Nested constructors are still
         * reachable from Tables itself, which is where each of the eleven table constants is
         * created.
         */
        private TownTable() {
        }

        /**
         * Field initializers run in textual order, so this builder must stay above the column
         * fields that call it. If it were moved below them, it would still be null when they run
         * and each builder call would throw a NullPointerException. It receives this table before
         * construction has finished, and transient leaves it out of default Java serialization.
         */
        private transient TableBuilder<TownTable, Town> builder = TableBuilder.create(this, Town.class);

        /**
         * Primary key with auto-numbering enabled. This same object is returned by getPrimaryKey
         * and comes first in getFields.
         */
        public final LongField<Town> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * Required string column with a length of 30, the same as the province name and shorter
         * than the 32 used by the pet and breed tables.
         */
        public final StringField<Town> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(30)
                .build();
        /**
         * The foreign-key target is read from Tables.PROVINCE while this object is being built.
         * This works only because PROVINCE is declared before TOWN among the static constants, so
         * it is already non-null at this point.
         */
        public final LongField<Town> provinceId = builder.longField("provinceId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("provinceId")
                .withForeignTable(Tables.PROVINCE) /** @see ProvinceTable **/
                .build();

        /**
         * Builds a new fixed-size list on every call, in declaration order. A column added above
         * must also be added here, or it will not appear in the list callers get.
         */
        public List<Field<Town, ?>> getFields() {
            return Arrays.asList(id, name, provinceId);
        }

        /**
         * Always present, since id is a final field assigned during construction.
         */
        public Optional<Field<Town, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        /**
         * SQL table name. For each table in this schema it matches the simple name of the mapped
         * class.
         */
        public String getSqlTable() {
            return "Town";
        }
        /**
         * Same class token that was handed to TableBuilder.create above, tying these columns to
         * Town objects.
         */
        public Class<Town> getObjectClass() {
            return Town.class;
        }
        /**
         * Empty and immutable, because Town is not listed as having subtables.
         */
        public Set<Table<?>> getSubTables() {
            return Collections.emptySet();
        }

        /**
         * Read at call time, so it returns the shared PETZ instance once Tables has finished
         * initializing.
         */
        public Database getDatabase() {
            return Tables.PETZ;
        }

        /**
         * Concrete, unlike Pet, Avian and Mamal, the three tables that list subtables.
         */
        public boolean isAbstract() {
            return false;
        }

        /**
         * Arrays.asList with no arguments yields an empty fixed-size list, so Town has no indexes.
         */
        public List<Index<Town>> getIndexes() {
            return Arrays.asList();
        }
    }

    /**
     * Maps CatBreed with an auto-numbered id and a required 32-character name. CatTable.breedId
     * refers to this table, which is why CATBREED is created ahead of CAT.
     */
    public static class CatBreedTable implements Table<CatBreed> {

        private CatBreedTable() {
        }

        private transient TableBuilder<CatBreedTable, CatBreed> builder = TableBuilder.create(this, CatBreed.class);

        public final LongField<CatBreed> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * Required name, length 32; this table has no other data column.
         */
        public final StringField<CatBreed> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(32)
                .build();

        /**
         * Two columns only: the key followed by the name.
         */
        public List<Field<CatBreed, ?>> getFields() {
            return Arrays.asList(id, name);
        }

        public Optional<Field<CatBreed, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "CatBreed";
        }
        public Class<CatBreed> getObjectClass() {
            return CatBreed.class;
        }
        public Set<Table<?>> getSubTables() {
            // Leaf table with no subtables.
            return Collections.emptySet();
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            return false;
        }

        public List<Index<CatBreed>> getIndexes() {
            // No indexes are declared, so the list is empty.
            return Arrays.asList();
        }
    }

    /**
     * Maps Province. Unlike the other tables, its key column is called provinceId, the same name
     * TownTable uses for its reference column.
     */
    public static class ProvinceTable implements Table<Province> {

        private ProvinceTable() {
        }

        private transient TableBuilder<ProvinceTable, Province> builder = TableBuilder.create(this, Province.class);

        /**
         * Primary key with auto-numbering and no foreign table. Because of this, ProvinceTable
         * depends on no other table constant, and it is the first table built.
         */
        public final LongField<Province> provinceId = builder.longField("provinceId")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("provinceId")
                .build();

        /**
         * Required 30-character name, matching the Town name length.
         */
        public final StringField<Province> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(30)
                .build();

        public List<Field<Province, ?>> getFields() {
            return Arrays.asList(provinceId, name);
        }

        public Optional<Field<Province, ?>> getPrimaryKey() {
            // The key here is provinceId, not an id field, so code that looks up keys should go
            // through this method rather than assume a column name.
            return Optional.of(provinceId);
        }

        public String getSqlTable() {
            return "Province";
        }
        public Class<Province> getObjectClass() {
            return Province.class;
        }
        public Set<Table<?>> getSubTables() {
            // No subtables, so this is a leaf of any hierarchy.
            return Collections.emptySet();
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            return false;
        }

        public List<Index<Province>> getIndexes() {
            return Arrays.asList();
        }
    }

    /**
     * Maps Bird with the five pet columns plus an enum type and an integer singTime. It is the
     * only subtable listed by AvianTable and is also listed under PetTable.
     */
    public static class BirdTable implements Table<Bird> {

        private BirdTable() {
        }

        private transient TableBuilder<BirdTable, Bird> builder = TableBuilder.create(this, Bird.class);

        public final LongField<Bird> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * Foreign key into the person table. PERSON is declared before BIRD among the constants,
         * so the reference passed here is already built.
         */
        public final LongField<Bird> personId = builder.longField("personId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("personId")
                .withForeignTable(Tables.PERSON) /** @see PersonTable **/
                .build();
        public final StringField<Bird> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(32)
                .build();
        /**
         * Required integer column; it is also the second column of the composite name and age
         * index below.
         */
        public final IntegerField<Bird> age = builder.integerField("age")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("age")
                .build();
        /**
         * Required date column, built the same way in every pet-related table.
         */
        public final DateField<Bird> birthday = builder.dateField("birthday")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("birthday")
                .build();
        /**
         * Enum column over Bird.Type. The class token is passed because the enum type parameter is
         * erased at run time.
         */
        public final EnumField<Bird,Bird.Type> type = builder.enumField("type", Bird.Type.class)
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("type")
                .build();
        /**
         * Required integer column that only Bird has among the pet tables.
         */
        public final IntegerField<Bird> singTime = builder.integerField("singTime")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("singTime")
                .build();

        public List<Field<Bird, ?>> getFields() {
            // Seven columns: the five shared pet columns in their usual order, then type and
            // singTime.
            return Arrays.asList(id, personId, name, age, birthday, type, singTime);
        }

        public Optional<Field<Bird, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "Bird";
        }
        public Class<Bird> getObjectClass() {
            return Bird.class;
        }
        public Set<Table<?>> getSubTables() {
            // Empty, so Bird is a leaf even though two abstract tables list it.
            return Collections.emptySet();
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            return false;
        }

        // Indexes
        private final IndexPart name_age_idx = new IndexPart(false, Arrays.asList(name, age));
        /**
         * Like the name and age index above it, this is built from column fields that must already
         * be initialized. Because initializers run in declaration order, both index fields have to
         * stay below the columns they list, or their lists would hold nulls.
         */
        private final IndexPart personId_idx = new IndexPart(false, Arrays.asList(personId));

        /**
         * Two indexes: a composite one over name then age, and one over personId alone. Each of
         * the seven pet-related tables declares this same pair.
         */
        public List<Index<Bird>> getIndexes() {
            return Arrays.asList(name_age_idx, personId_idx);
        }
    }

    /**
     * Maps Dog with only the five columns shared by the pet tables. It is listed as a subtable by
     * both MamalTable and PetTable.
     */
    public static class DogTable implements Table<Dog> {

        private DogTable() {
        }

        private transient TableBuilder<DogTable, Dog> builder = TableBuilder.create(this, Dog.class);

        public final LongField<Dog> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * References PERSON, which is built two constants earlier than DOG.
         */
        public final LongField<Dog> personId = builder.longField("personId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("personId")
                .withForeignTable(Tables.PERSON) /** @see PersonTable **/
                .build();
        public final StringField<Dog> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(32)
                .build();
        public final IntegerField<Dog> age = builder.integerField("age")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("age")
                .build();
        public final DateField<Dog> birthday = builder.dateField("birthday")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("birthday")
                .build();

        /**
         * Same five-column list as the abstract Pet, Avian and Mamal tables.
         */
        public List<Field<Dog, ?>> getFields() {
            return Arrays.asList(id, personId, name, age, birthday);
        }

        public Optional<Field<Dog, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "Dog";
        }
        public Class<Dog> getObjectClass() {
            return Dog.class;
        }
        public Set<Table<?>> getSubTables() {
            // Leaf table, with an empty immutable subtable set.
            return Collections.emptySet();
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            return false;
        }

        // Indexes
        private final IndexPart name_age_idx = new IndexPart(false, Arrays.asList(name, age));
        private final IndexPart personId_idx = new IndexPart(false, Arrays.asList(personId));

        /**
         * Returns the index fields declared just above; their lists were captured after name, age
         * and personId were set.
         */
        public List<Index<Dog>> getIndexes() {
            return Arrays.asList(name_age_idx, personId_idx);
        }
    }

    /**
     * Abstract root of the pet hierarchy, carrying the five columns that every pet table repeats
     * with identical settings.
     */
    public static class PetTable implements Table<Pet> {

        private PetTable() {
        }

        private transient TableBuilder<PetTable, Pet> builder = TableBuilder.create(this, Pet.class);

        public final LongField<Pet> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * Foreign key into PERSON, as in each concrete pet table.
         */
        public final LongField<Pet> personId = builder.longField("personId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("personId")
                .withForeignTable(Tables.PERSON) /** @see PersonTable **/
                .build();
        public final StringField<Pet> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(32)
                .build();
        public final IntegerField<Pet> age = builder.integerField("age")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("age")
                .build();
        public final DateField<Pet> birthday = builder.dateField("birthday")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("birthday")
                .build();

        public List<Field<Pet, ?>> getFields() {
            return Arrays.asList(id, personId, name, age, birthday);
        }

        /**
         * Its id key is built the same way as the id in each subtable.
         */
        public Optional<Field<Pet, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "Pet";
        }
        public Class<Pet> getObjectClass() {
            return Pet.class;
        }
        public Set<Table<?>> getSubTables() {
            // Names the four concrete tables Bird, Dog, Cat and Fish directly, not the
            // intermediate Avian and Mamal tables. The constants are read when this is called
            // rather than during construction, so they are set as long as Tables has finished
            // initializing. A new HashSet is built on each call, and its iteration order is not
            // defined.
            return new HashSet<>(Arrays.asList(BIRD, DOG, CAT, FISH));
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        /**
         * Marked abstract, as it is one of the three tables that report subtables.
         */
        public boolean isAbstract() {
            return true;
        }

        // Indexes
        private final IndexPart name_age_idx = new IndexPart(false, Arrays.asList(name, age));
        private final IndexPart personId_idx = new IndexPart(false, Arrays.asList(personId));

        /**
         * Declares the same name and age and personId indexes as its subtables.
         */
        public List<Index<Pet>> getIndexes() {
            return Arrays.asList(name_age_idx, personId_idx);
        }
    }

    /**
     * Abstract table between Pet and Bird, with the same five columns as PetTable; its only
     * subtable is BIRD.
     */
    public static class AvianTable implements Table<Avian> {

        private AvianTable() {
        }

        private transient TableBuilder<AvianTable, Avian> builder = TableBuilder.create(this, Avian.class);

        public final LongField<Avian> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * Reads PERSON during construction; AVIAN is created well after PERSON, so the value is
         * set.
         */
        public final LongField<Avian> personId = builder.longField("personId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("personId")
                .withForeignTable(Tables.PERSON) /** @see PersonTable **/
                .build();
        public final StringField<Avian> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(32)
                .build();
        public final IntegerField<Avian> age = builder.integerField("age")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("age")
                .build();
        public final DateField<Avian> birthday = builder.dateField("birthday")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("birthday")
                .build();

        public List<Field<Avian, ?>> getFields() {
            return Arrays.asList(id, personId, name, age, birthday);
        }

        public Optional<Field<Avian, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "Avian";
        }
        public Class<Avian> getObjectClass() {
            return Avian.class;
        }
        public Set<Table<?>> getSubTables() {
            // A one-element set holding BIRD, built fresh on each call.
            return new HashSet<>(Arrays.asList(BIRD));
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            // True, so Avian sits in the hierarchy above Bird.
            return true;
        }

        // Indexes
        private final IndexPart name_age_idx = new IndexPart(false, Arrays.asList(name, age));
        private final IndexPart personId_idx = new IndexPart(false, Arrays.asList(personId));

        public List<Index<Avian>> getIndexes() {
            return Arrays.asList(name_age_idx, personId_idx);
        }
    }

    /**
     * Maps Cat with the five pet columns, an enum type over CatType, and a breedId that refers to
     * the breed table. It is a subtable of both MamalTable and PetTable.
     */
    public static class CatTable implements Table<Cat> {

        private CatTable() {
        }

        private transient TableBuilder<CatTable, Cat> builder = TableBuilder.create(this, Cat.class);

        public final LongField<Cat> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * References PERSON, built before CAT.
         */
        public final LongField<Cat> personId = builder.longField("personId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("personId")
                .withForeignTable(Tables.PERSON) /** @see PersonTable **/
                .build();
        public final StringField<Cat> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(32)
                .build();
        public final IntegerField<Cat> age = builder.integerField("age")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("age")
                .build();
        public final DateField<Cat> birthday = builder.dateField("birthday")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("birthday")
                .build();
        /**
         * Enum column whose value set comes from the CatType class token, for the same erasure
         * reason as Bird's type column.
         */
        public final EnumField<Cat,CatType> type = builder.enumField("type", CatType.class)
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("type")
                .build();
        /**
         * Foreign key into the breed table. CATBREED precedes CAT among the constants, so it is
         * non-null here. It is the only pet column that refers to a table other than PERSON.
         */
        public final LongField<Cat> breedId = builder.longField("breedId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("breedId")
                .withForeignTable(Tables.CATBREED) /** @see CatBreedTable **/
                .build();

        public List<Field<Cat, ?>> getFields() {
            // Seven columns, ending with type and breedId after the shared five.
            return Arrays.asList(id, personId, name, age, birthday, type, breedId);
        }

        public Optional<Field<Cat, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "Cat";
        }
        public Class<Cat> getObjectClass() {
            return Cat.class;
        }
        public Set<Table<?>> getSubTables() {
            return Collections.emptySet();
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            return false;
        }

        // Indexes
        private final IndexPart name_age_idx = new IndexPart(false, Arrays.asList(name, age));
        private final IndexPart personId_idx = new IndexPart(false, Arrays.asList(personId));

        public List<Index<Cat>> getIndexes() {
            // The breedId column has no index of its own here; only name with age, and personId,
            // are indexed.
            return Arrays.asList(name_age_idx, personId_idx);
        }
    }

    /**
     * Maps Person, the target of every personId column; its own townId points at the town table.
     * Its string columns are built without a length, and it declares no indexes.
     */
    public static class PersonTable implements Table<Person> {

        private PersonTable() {
        }

        private transient TableBuilder<PersonTable, Person> builder = TableBuilder.create(this, Person.class);

        public final LongField<Person> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * Reads TOWN during construction. TOWN is declared before PERSON among the constants, and
         * TOWN itself needs PROVINCE, giving the chain PROVINCE, TOWN, PERSON.
         */
        public final LongField<Person> townId = builder.longField("townId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("townId")
                .withForeignTable(Tables.TOWN) /** @see TownTable **/
                .build();

        /**
         * Required string with no withLength call, unlike the name columns elsewhere.
         */
        public final StringField<Person> firstName = builder.stringField("firstName")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("firstName")
                .build();
        /**
         * One of only two nullable columns in the schema, the other being income below. Every
         * other column is built with withNullable(false).
         */
        public final StringField<Person> lastName = builder.stringField("lastName")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(true)
                .withSqlName("lastName")
                .build();
        /**
         * Required string, built without a length like the other Person strings.
         */
        public final StringField<Person> emailAddress = builder.stringField("emailAddress")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("emailAddress")
                .build();
        /**
         * Nullable double column, the only DoubleField in the schema.
         */
        public final DoubleField<Person> income = builder.doubleField("income")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(true)
                .withSqlName("income")
                .build();

        public List<Field<Person, ?>> getFields() {
            // Six columns in declaration order, key first.
            return Arrays.asList(id, townId, firstName, lastName, emailAddress, income);
        }

        public Optional<Field<Person, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "Person";
        }
        public Class<Person> getObjectClass() {
            return Person.class;
        }
        public Set<Table<?>> getSubTables() {
            return Collections.emptySet();
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            return false;
        }

        public List<Index<Person>> getIndexes() {
            // Empty list, so the personId columns elsewhere refer to a table with no declared
            // indexes.
            return Arrays.asList();
        }
    }

    /**
     * Maps Fish with the five shared pet columns only. Only PetTable lists it as a subtable.
     */
    public static class FishTable implements Table<Fish> {

        private FishTable() {
        }

        private transient TableBuilder<FishTable, Fish> builder = TableBuilder.create(this, Fish.class);

        public final LongField<Fish> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * References PERSON, which is built before FISH.
         */
        public final LongField<Fish> personId = builder.longField("personId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("personId")
                .withForeignTable(Tables.PERSON) /** @see PersonTable **/
                .build();
        public final StringField<Fish> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(32)
                .build();
        public final IntegerField<Fish> age = builder.integerField("age")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("age")
                .build();
        public final DateField<Fish> birthday = builder.dateField("birthday")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("birthday")
                .build();

        public List<Field<Fish, ?>> getFields() {
            // Same five-column order as Dog and the abstract tables.
            return Arrays.asList(id, personId, name, age, birthday);
        }

        public Optional<Field<Fish, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "Fish";
        }
        public Class<Fish> getObjectClass() {
            return Fish.class;
        }
        public Set<Table<?>> getSubTables() {
            return Collections.emptySet();
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            return false;
        }

        // Indexes
        private final IndexPart name_age_idx = new IndexPart(false, Arrays.asList(name, age));
        private final IndexPart personId_idx = new IndexPart(false, Arrays.asList(personId));

        public List<Index<Fish>> getIndexes() {
            // The shared pair of indexes again, over name with age and over personId.
            return Arrays.asList(name_age_idx, personId_idx);
        }
    }

    /**
     * Abstract table grouping Dog and Cat under Pet, with the five shared pet columns.
     */
    public static class MamalTable implements Table<Mamal> {

        private MamalTable() {
        }

        private transient TableBuilder<MamalTable, Mamal> builder = TableBuilder.create(this, Mamal.class);

        public final LongField<Mamal> id = builder.longField("id")
                .withPrimaryKey(true)
                .withAutoNumber(true)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("id")
                .build();

        /**
         * Reads PERSON during construction; MAMAL is the last constant created, so every table it
         * could need already exists.
         */
        public final LongField<Mamal> personId = builder.longField("personId")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(true)
                .withNullable(false)
                .withSqlName("personId")
                .withForeignTable(Tables.PERSON) /** @see PersonTable **/
                .build();
        public final StringField<Mamal> name = builder.stringField("name")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("name")
                .withLength(32)
                .build();
        public final IntegerField<Mamal> age = builder.integerField("age")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("age")
                .build();
        public final DateField<Mamal> birthday = builder.dateField("birthday")
                .withPrimaryKey(false)
                .withAutoNumber(false)
                .withForeignKey(false)
                .withNullable(false)
                .withSqlName("birthday")
                .build();

        public List<Field<Mamal, ?>> getFields() {
            return Arrays.asList(id, personId, name, age, birthday);
        }

        public Optional<Field<Mamal, ?>> getPrimaryKey() {
            return Optional.of(id);
        }

        public String getSqlTable() {
            return "Mamal";
        }
        public Class<Mamal> getObjectClass() {
            return Mamal.class;
        }
        public Set<Table<?>> getSubTables() {
            // Lists DOG and CAT, the tables that appear under Mamal, as a new HashSet on each
            // call.
            return new HashSet<>(Arrays.asList(DOG, CAT));
        }

        public Database getDatabase() {
            return Tables.PETZ;
        }

        public boolean isAbstract() {
            // True, making this the third abstract table beside Pet and Avian.
            return true;
        }

        // Indexes
        private final IndexPart name_age_idx = new IndexPart(false, Arrays.asList(name, age));
        private final IndexPart personId_idx = new IndexPart(false, Arrays.asList(personId));

        public List<Index<Mamal>> getIndexes() {
            return Arrays.asList(name_age_idx, personId_idx);
        }
    }

    /**
     * Returns all eleven tables, abstract ones included, in a fixed order that differs from the
     * order of the constants below. For example, TOWN comes before PROVINCE here even though Town
     * references Province.
     */
    public final List<Table<?>> getTables() {
        return Arrays.asList(TOWN, CATBREED, PROVINCE, BIRD, DOG, PET, AVIAN, CAT, PERSON, FISH, MAMAL);
    }

    /**
     * SQL name of the database that PETZ represents.
     */
    public final String getSqlDatabase() {
        return "petz";
    }

    // Constants
    public static final Tables PETZ = new Tables();
    /**
     * Static initializers run top to bottom, so this order is what lets each foreign-table
     * reference see a built table: PROVINCE before TOWN, TOWN before PERSON, CATBREED before CAT,
     * and PERSON before every pet table. Reordering these could pass null to withForeignTable
     * during construction.
     */
    public static final Tables.ProvinceTable PROVINCE = new Tables.ProvinceTable();
    public static final Tables.TownTable TOWN = new Tables.TownTable();
    public static final Tables.CatBreedTable CATBREED = new Tables.CatBreedTable();
    /**
     * Must stay after TOWN and before each table that has a personId column.
     */
    public static final Tables.PersonTable PERSON = new Tables.PersonTable();
    public static final Tables.BirdTable BIRD = new Tables.BirdTable();
    public static final Tables.DogTable DOG = new Tables.DogTable();
    /**
     * Abstract tables need no ordering against their subtables, because getSubTables reads the
     * constants when called, not during construction. Here PET is created before CAT and FISH.
     */
    public static final Tables.PetTable PET = new Tables.PetTable();
    public static final Tables.AvianTable AVIAN = new Tables.AvianTable();
    /**
     * Needs both PERSON and CATBREED built first; both come earlier in this list.
     */
    public static final Tables.CatTable CAT = new Tables.CatTable();
    public static final Tables.FishTable FISH = new Tables.FishTable();
    /**
     * Last constant; once it is assigned, every table and PETZ are available to the call-time
     * lookups in getSubTables and getDatabase.
     */
    public static final Tables.MamalTable MAMAL = new Tables.MamalTable();
}
