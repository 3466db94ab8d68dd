/*
 * Integer ids naming binding variables; setVariable and notifyPropertyChanged compare against
 * them, and each binding accepts only its own.
 */
package com.beldetra.walk;

/** Binding variable ids, as the data-binding compiler would generate them for this app. */
public class BR {
    /**
     * Zero is also the fieldId a whole observed object reports, which onFieldChange checks for.
     */
    public static final int _all = 0;
    public static final int callback = 1;
    public static final int click = 2;
    public static final int errorDescription = 3;
    public static final int resource = 4;
    public static final int vm = 5;
    public static final int handler = 6;
    public static final int timerController = 7;
    public static final int viewModel = 8;
    public static final int controller = 9;
    public static final int retryListener = 10;
    public static final int pageData = 11;
    public static final int clickProxy = 12;
    public static final int uiState = 13;
}
