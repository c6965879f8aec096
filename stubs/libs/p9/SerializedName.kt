// The DTOs' renamed name of Gson's field-name annotation, pointed at the real one.
package p9

typealias SerializedName = com.google.gson.annotations.SerializedName
