// An R8-merged class that the generated vacancy DAO keeps an instance of (its Date converter, whose
// conversions are inlined in the DAO code); nothing is called on it.
package app.measurement;

public final class j0_2 {
    public j0_2(int id) {}
}
