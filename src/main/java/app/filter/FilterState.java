/*
 * Holds two lists of integer ids plus an optional label and note, and streams them through
 * Externalizable in one fixed order: label, first list, second list, note. readExternal must read
 * fields in exactly the order writeExternal writes them, so a change to one method has to be
 * mirrored in the other or every later field is misread. Reading appends to the lists and never
 * clears them, so it expects a freshly constructed instance.
 */
package app.filter;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class FilterState implements Externalizable {
    /**
     * These are raw lists, and writeExternal casts each element to int, so any element that is not
     * an Integer throws ClassCastException and a null element throws NullPointerException.
     */
    public final ArrayList firstIds = new ArrayList();
    public final ArrayList secondIds = new ArrayList();


    public String note = "";

    public boolean hasNote;

    public String label = "";
    public boolean hasLabel;

    // Each optional string is preceded by a presence flag, each list by its size.
    @Override
    public void readExternal(ObjectInput input) throws IOException {
        if (input.readBoolean()) {
            final String string = input.readUTF();
            hasLabel = true;
            label = string;
        }
        int firstCount = input.readInt();
        for (int i = 0; i < firstCount; i++) {
            firstIds.add(input.readInt());
        }
        int secondCount = input.readInt();
        for (int i = 0; i < secondCount; i++) {
            secondIds.add(input.readInt());
        }
        if (input.readBoolean()) {
            final String string = input.readUTF();
            hasNote = true;
            note = string;
        }
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeBoolean(hasLabel);
        if (hasLabel) {
            output.writeUTF(label);
        }

        int firstSize = firstIds.size();

        output.writeInt(firstSize);
        for (int i = 0; i < firstSize; i++) {
            output.writeInt((int) firstIds.get(i));
        }

        int secondSize = secondIds.size();
        output.writeInt(secondSize);
        for (int i = 0; i < secondSize; i++) {
            output.writeInt((int) secondIds.get(i));
        }

        output.writeBoolean(hasNote);
        if (hasNote) {
            output.writeUTF(note);
        }
    }
}
