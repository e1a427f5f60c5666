/*
 * A no-argument click handler that keeps a title, subtitle, item list, expanded flag and toggle
 * callback. On invoke it passes them to the career or the major direction click handler, depending
 * on kind.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import java.util.List;

public final class DirectionSectionThunk implements functions.NoArgFunction {
    public final functions.OneArgFunction onToggle;

    public final boolean expanded;

    public final int kind;

    public final String subtitle;

    public final String title;

    public final List items;

    public DirectionSectionThunk(String title, String subtitle, List items, boolean expanded, functions.OneArgFunction onToggle, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.expanded = expanded;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls onCareerDirectionClick and every other value calls onMajorDirectionClick.
        // The expanded flag passed is the one captured at construction, not a value read at click
        // time.
        switch (this.kind) {
            case 0:
                boolean z = this.expanded;
                functions.OneArgFunction toggle = this.onToggle;
                return CareerDirectionSectionKt.onCareerDirectionClick(this.title, this.subtitle, this.items, z, toggle);
            default:
                boolean z2 = this.expanded;
                functions.OneArgFunction toggle2 = this.onToggle;
                return MajorDirectionSectionKt.onMajorDirectionClick(this.title, this.subtitle, this.items, z2, toggle2);
        }
    }
}
