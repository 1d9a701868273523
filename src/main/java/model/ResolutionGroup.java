package model;

import java.util.List;

/**
 * A camera setting's menu (3031): the setting's command and its options.
 */
public class ResolutionGroup {
    private final int id;
    private final List<ResolutionEntry> entries;

    public ResolutionGroup(int id, List<ResolutionEntry> entries) {
        this.id = id;
        this.entries = entries;
    }

    public int getId() {
        return id;
    }

    public List<ResolutionEntry> getEntries() {
        return entries;
    }
}
