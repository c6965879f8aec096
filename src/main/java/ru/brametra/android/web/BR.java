/*
 * Each constant is the id a binding uses to look up one variable; _all, at 0, stands for every
 * variable.
 */
package ru.brametra.android.web;

/** Ids of the data-binding variables (alphabetical, as the data-binding compiler numbers them). */
public class BR {
    public static final int _all = 0;
    public static final int errorPlaceholder = 1;
    public static final int expanded = 2;
    public static final int item = 3;
    public static final int metro = 4;
    public static final int review = 5;
    public static final int viewModel = 6;
}
