/*
 * Declares Realm accessor pairs for a status log entry's number, name and datetime. datetime is a
 * primitive long, so it cannot be null and reads as 0 when unset, unlike the nullable statusNo.
 */
package io.realm;

public interface com_dravorio_fieldco_model_StatusLogModelRealmProxyInterface {
    public Integer realmGet$statusNo();
    public void realmSet$statusNo(Integer value);

    public String realmGet$statusName();
    public void realmSet$statusName(String value);

    public long realmGet$datetime();
    public void realmSet$datetime(long value);
}
