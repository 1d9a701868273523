package model;

/**
 * One entry of the camera's option table (3030): its type (4 = a movie size of 2002), index and name.
 */
public class OptionEntry {
    private final int type;
    private final int id;
    private final String name;

    public OptionEntry(int type, int id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
