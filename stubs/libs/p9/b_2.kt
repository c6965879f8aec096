// A second renamed name of Gson's field-name annotation, pointed at the real one.
package p9

typealias b_2 = com.google.gson.annotations.SerializedName
