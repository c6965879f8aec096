// Stand-in for Room's MultiInstanceInvalidationClient under its R8 name.
package c2;

public class j_2 {}
