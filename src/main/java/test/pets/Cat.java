package test.pets;

/**
 * A cat, mapped by Tables.CAT.
 */
public class Cat extends Mamal {

    private CatType type;
    private Long breedId;
}
