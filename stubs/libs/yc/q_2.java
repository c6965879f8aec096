// Stand-in for an unidentified R8-renamed class (no counterpart); only used as a return type.
package yc;

public class q_2 {}
