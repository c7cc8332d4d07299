/*
 * Declares the pairs of getters and setters through which Realm stores the fields of a spare part
 * entry: the work order and customer it belongs to, its name and model, and its pricing, stock and
 * status values.
 */
package io.realm;

public interface com_dravorio_fieldco_model_SparePartModelRealmProxyInterface {
    /**
     * Every field in this interface is a boxed type or a String, so any of them, including recno,
     * can be null and must be checked before unboxing.
     */
    public Integer realmGet$recno();
    public void realmSet$recno(Integer value);

    public Integer realmGet$workOrderNo();
    public void realmSet$workOrderNo(Integer value);

    public Integer realmGet$workOrderRegion();
    public void realmSet$workOrderRegion(Integer value);

    public Integer realmGet$customerRecno();
    public void realmSet$customerRecno(Integer value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public String realmGet$model();
    public void realmSet$model(String value);

    public String realmGet$currency();
    public void realmSet$currency(String value);

    public Integer realmGet$stockId();
    public void realmSet$stockId(Integer value);

    /**
     * Prices, amounts and the discount percentage use Double, which brings binary floating-point
     * rounding. For example, 0.1 + 0.2 reads back as 0.30000000000000004.
     */
    public Double realmGet$discountPercentage();
    public void realmSet$discountPercentage(Double value);

    public Integer realmGet$kdv();
    public void realmSet$kdv(Integer value);

    public Integer realmGet$saleType();
    public void realmSet$saleType(Integer value);

    public Double realmGet$unitPrice();
    public void realmSet$unitPrice(Double value);

    public Double realmGet$amount();
    public void realmSet$amount(Double value);

    public Integer realmGet$stockType();
    public void realmSet$stockType(Integer value);

    public Integer realmGet$orderAmount();
    public void realmSet$orderAmount(Integer value);

    public Double realmGet$unitPriceBuying();
    public void realmSet$unitPriceBuying(Double value);

    public Double realmGet$unitPriceSelling();
    public void realmSet$unitPriceSelling(Double value);

    public Integer realmGet$status();
    public void realmSet$status(Integer value);

    public Integer realmGet$serialNoControl();
    public void realmSet$serialNoControl(Integer value);
}
