package test.pets;

import java.util.Date;

/**
 * Abstract parent of every pet, mapped by Tables.PET; it declares the five columns that all pet
 * tables share.
 */
public abstract class Pet {

    private Long id;
    private Long personId;
    private String name;
    private Integer age;
    private Date birthday;
}
