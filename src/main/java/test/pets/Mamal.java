package test.pets;

/**
 * Abstract parent of Dog and Cat, mapped by Tables.MAMAL.
 */
public abstract class Mamal extends Pet {
}
