// Stand-in for the config library's category: adds entries to its screen.
package me.shedaniel.clothconfig2.api;

import java.util.List;

public class ConfigCategory {
    private final List<FieldBuilder<?>> entries;

    ConfigCategory(List<FieldBuilder<?>> entries) { this.entries = entries; }
    public ConfigCategory addEntry(FieldBuilder<?> entry) { entries.add(entry); return this; }
}
