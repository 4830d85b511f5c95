/* Stand-in (stubs/) for the LitePal library, which no registry here serves: only the members this app calls. */
package org.litepal.crud;

import java.util.List;

/** A where clause with its arguments, waiting for the model class to query. */
public class ClusterQuery {

    private final String whereClause;
    private final String[] whereArgs;

    ClusterQuery(String whereClause, String[] whereArgs) {
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    /** The matching rows as new instances, in insertion order. */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, whereClause, whereArgs);
    }
}
