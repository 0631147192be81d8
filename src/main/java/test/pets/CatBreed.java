package test.pets;

/**
 * A cat breed, mapped by Tables.CATBREED.
 */
public class CatBreed {

    private Long id;
    private String name;
}
