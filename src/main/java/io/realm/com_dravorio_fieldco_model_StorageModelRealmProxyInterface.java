/*
 * Declares Realm accessor pairs for a storage entry's record number, stock count and name. Both
 * numbers are primitive ints, so they read as 0 when unset.
 */
package io.realm;

public interface com_dravorio_fieldco_model_StorageModelRealmProxyInterface {
    public int realmGet$recno();
    public void realmSet$recno(int value);

    public int realmGet$stock();
    public void realmSet$stock(int value);

    public String realmGet$name();
    public void realmSet$name(String value);
}
