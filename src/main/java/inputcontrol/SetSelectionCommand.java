/*
 * Edit command that sets the buffer's selection from start and end after bounding both to the text
 * length, passing the smaller end first. Unlike the composing-region command, it touches nothing
 * else and applies empty ranges too.
 */
package inputcontrol;

import mathutil.Clamping;
import strings.StringBuilderHelper;
import textbuffer.TextStore;

public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditBuffer buffer) {
        TextStore text = buffer.text;
        int clampedStart = Clamping.clamp(this.start, 0, text.length());
        int clampedEnd = Clamping.clamp(this.end, 0, text.length());
        // Equal ends fall to the else branch, so (3, 3) still calls setSelection(3, 3); (5, 2)
        // becomes setSelection(2, 5).
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            buffer.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    /**
     * Hashes the raw values: (2, 5) gives 67.
     */
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SetSelectionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringBuilderHelper.appendClosing(sb, this.end, ')');
    }
}
