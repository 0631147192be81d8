package test.persons;

/**
 * A pet owner, mapped by Tables.PERSON.
 */
public class Person {

    private Long id;
    private Long townId;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private Double income;
}
