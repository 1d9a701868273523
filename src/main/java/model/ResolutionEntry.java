package model;

/**
 * One option of a camera setting's menu: its index and its name.
 */
public class ResolutionEntry {
    private final int id;
    private final String name;

    public ResolutionEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
