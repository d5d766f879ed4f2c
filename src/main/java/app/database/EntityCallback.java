/*
 * Callback that receives one entity together with its index in the iteration.
 */
package app.database;

public interface EntityCallback<TableEntity> {
    void accept(TableEntity entity, int index);
}
