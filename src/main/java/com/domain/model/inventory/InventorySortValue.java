package com.domain.model.inventory;

/**
 * A sort order; query is the sort parameter, e.g. msrp:asc.
 */
public class InventorySortValue {

    private String description;
    private String query;

    public String getDescription() {
        return description;
    }

    public String getQuery() {
        return query;
    }
}
