package test.pets;

/**
 * A dog, mapped by Tables.DOG.
 */
public class Dog extends Mamal {
}
