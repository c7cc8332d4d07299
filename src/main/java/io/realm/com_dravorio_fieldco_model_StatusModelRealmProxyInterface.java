/*
 * Declares Realm accessor pairs for a status definition: its number, its close-without-question
 * value, its name and its color. The two int fields cannot be null and read as 0 when unset.
 */
package io.realm;

public interface com_dravorio_fieldco_model_StatusModelRealmProxyInterface {
    public int realmGet$statusNo();
    public void realmSet$statusNo(int value);

    public int realmGet$closeWithoutQuestion();
    public void realmSet$closeWithoutQuestion(int value);

    public String realmGet$statusName();
    public void realmSet$statusName(String value);

    public String realmGet$color();
    public void realmSet$color(String value);
}
