package test.pets;

/**
 * A fish, mapped by Tables.FISH.
 */
public class Fish extends Pet {
}
