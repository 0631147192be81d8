package test.place;

/**
 * A town, mapped by Tables.TOWN.
 */
public class Town {

    private Long id;
    private String name;
    private Long provinceId;
}
