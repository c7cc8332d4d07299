/*
 * Declares paired read and write accessors, named realmGet$ and realmSet$, for every stored
 * property of a checklist record, so Realm's io.realm package can reach each property through one
 * interface. Each getter returns the same type its matching setter accepts.
 */
package io.realm;

public interface com_dravorio_fieldco_model_CheckListModelRealmProxyInterface {
    /**
     * recno and workOrderRecno use primitive int, so these accessors can never carry null, unlike
     * the boxed Integer properties below.
     */
    int realmGet$recno();
    void realmSet$recno(int value);
    int realmGet$workOrderRecno();
    void realmSet$workOrderRecno(int value);
    String realmGet$title();
    void realmSet$title(String value);
    /**
     * Boxed Integer, Double and Boolean accessors let a property hold null, distinct from zero or
     * false.
     */
    Integer realmGet$type();
    void realmSet$type(Integer value);
    String realmGet$description();
    void realmSet$description(String value);
    Integer realmGet$subQuestion();
    void realmSet$subQuestion(Integer value);
    Integer realmGet$required();
    void realmSet$required(Integer value);
    Integer realmGet$questionNo();
    void realmSet$questionNo(Integer value);
    String realmGet$question();
    void realmSet$question(String value);
    Integer realmGet$defaultAnswer();
    void realmSet$defaultAnswer(Integer value);
    Integer realmGet$answer();
    void realmSet$answer(Integer value);
    Double realmGet$value();
    void realmSet$value(Double value);
    Double realmGet$minValue();
    void realmSet$minValue(Double value);
    Double realmGet$maxValue();
    void realmSet$maxValue(Double value);
    Integer realmGet$answerType();
    void realmSet$answerType(Integer value);
    Integer realmGet$selectedSpinnerItemPosition();
    void realmSet$selectedSpinnerItemPosition(Integer value);
    String realmGet$selectedSpinnerItem();
    void realmSet$selectedSpinnerItem(String value);
    String realmGet$topQuestion();
    void realmSet$topQuestion(String value);
    Integer realmGet$fileAmount();
    void realmSet$fileAmount(Integer value);
    Integer realmGet$file();
    void realmSet$file(Integer value);
    Integer realmGet$isFileRequired();
    void realmSet$isFileRequired(Integer value);
    Boolean realmGet$isClickable();
    void realmSet$isClickable(Boolean value);
    /**
     * localImages is a RealmList whose elements are raw byte arrays, not a single value.
     */
    RealmList<byte[]> realmGet$localImages();
    void realmSet$localImages(RealmList<byte[]> value);
    /**
     * primaryKey is a String here, independent of the numeric recno.
     */
    String realmGet$primaryKey();
    void realmSet$primaryKey(String value);
    Boolean realmGet$isRadioYesChecked();
    void realmSet$isRadioYesChecked(Boolean value);
    Boolean realmGet$isRadioNoChecked();
    void realmSet$isRadioNoChecked(Boolean value);
    Boolean realmGet$isRadioNotExistChecked();
    void realmSet$isRadioNotExistChecked(Boolean value);
}
