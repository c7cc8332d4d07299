/*
 * Integer ids for data-binding variables, one distinct value per name from 0 to 22, assigned in
 * alphabetical order of the names. Layout bindings and observable models pass these ids to name
 * which variable or property changed.
 */
package com.dravorio.fieldco;

public class BR {
    /**
     * In androidx data binding, id 0 means every property changed, so notifying with it refreshes
     * all bound expressions at once.
     */
    public static final int _all = 0;
    public static final int call = 1;
    public static final int cellInteraction = 2;
    public static final int clickListener = 3;
    public static final int customer = 4;
    public static final int customerAuthorizedText = 5;
    public static final int customerName = 6;
    public static final int file = 7;
    public static final int header = 8;
    public static final int iconText = 9;
    public static final int info = 10;
    public static final int interaction = 11;
    public static final int isServiceOrder = 12;
    public static final int location = 13;
    public static final int name = 14;
    public static final int order = 15;
    public static final int orderDetail = 16;
    public static final int paymentMethod = 17;
    public static final int region = 18;
    public static final int serviceProvider = 19;
    public static final int sparePart = 20;
    public static final int value = 21;
    public static final int viewModel = 22;
}
