package com.raltetix.rs.util;

/**
 * Builds a form body "name=value&name2=value2" in the order the pairs are added. Values go in as
 * their text (null as empty); callers encode a value themselves where it needs it.
 */
public class QueryBuilder {
    private final StringBuilder query = new StringBuilder();

    public QueryBuilder append(String name, Object value) {
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(name).append('=').append(value == null ? "" : String.valueOf(value));
        return this;
    }

    @Override
    public String toString() {
        return query.toString();
    }
}
