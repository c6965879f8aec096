// Stand-in for androidx.activity's OnBackPressedDispatcher under its R8 name.
package app.actions;

public class b0_2 {}
