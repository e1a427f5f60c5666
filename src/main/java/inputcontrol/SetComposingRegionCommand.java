/*
 * Edit command that clears the buffer's composing region and, when the bounded range is non-empty,
 * sets a new one with the smaller end first. Equality and hashing use the raw constructor values,
 * not the bounded ones.
 */
package inputcontrol;

import mathutil.Clamping;
import strings.StringBuilderHelper;
import textbuffer.TextStore;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditBuffer buffer) {
        int regionEnd;
        // Clearing first means a range that collapses to one position leaves no composition at
        // all, instead of keeping the old one.
        if (buffer.compositionStart != -1) {
            buffer.compositionStart = -1;
            buffer.compositionEnd = -1;
        }
        TextStore text = buffer.text;
        // Both ends go through Clamping.clamp against 0 and the text length before they are
        // compared.
        int regionStart = Clamping.clamp(this.start, 0, text.length());
        int clampedEnd = Clamping.clamp(this.end, 0, text.length());
        // Reversed ends are swapped: start 4 and end 1 give setComposition(1, 4), while start 3
        // and end 3 set nothing.
        if (regionStart != clampedEnd) {
            if (regionStart < clampedEnd) {
                regionEnd = clampedEnd;
            } else {
                regionEnd = regionStart;
                regionStart = clampedEnd;
            }
            buffer.setComposition(regionStart, regionEnd);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    /**
     * Hashes the raw values, so (1, 4) gives 35 and (4, 1) gives 125 even though both apply the
     * same region.
     */
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringBuilderHelper.appendClosing(sb, this.end, ')');
    }
}
