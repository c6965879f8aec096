// The app's name of Nachos' ChipConfiguration (not served): the stand-in in spanconfig.
package chipconfig

typealias TokenChangeListener = spanconfig.TokenChangeListener
