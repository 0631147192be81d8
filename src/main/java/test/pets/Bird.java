package test.pets;

/**
 * A bird, mapped by Tables.BIRD.
 */
public class Bird extends Avian {

    public enum Type {
        PARROT, CANARY, FINCH
    }

    private Type type;
    private Integer singTime;
}
