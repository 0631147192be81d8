package test.place;

/**
 * A province, mapped by Tables.PROVINCE.
 */
public class Province {

    private Long provinceId;
    private String name;
}
