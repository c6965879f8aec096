// Stand-in for an unidentified R8-renamed lifecycle class (perhaps ViewModel); only used as a parameter type.
package androidx.lifecycle

class w0_2
