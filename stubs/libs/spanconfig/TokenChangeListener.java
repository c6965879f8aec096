// Stands for Nachos' com.hootsuite.nachos.ChipConfiguration (not served): the chip look a text view
// hands its tokenizer; this stand-in carries no settings.
package spanconfig;

public class TokenChangeListener {
}
