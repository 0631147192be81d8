package test.pets;

/**
 * The type column of a Cat.
 */
public enum CatType {
    SHORTHAIR, LONGHAIR, HAIRLESS
}
