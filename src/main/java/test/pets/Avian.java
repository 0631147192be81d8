package test.pets;

/**
 * Abstract parent of Bird, mapped by Tables.AVIAN.
 */
public abstract class Avian extends Pet {
}
