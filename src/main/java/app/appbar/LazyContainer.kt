/*
 * Pairs a content lambda and an optional list state with its own LazyColumnConfig. Equality and
 * hashing cover all three, so two containers match when their content, config and state all
 * compare equal.
 */
package app.appbar

import D.K_2

class LazyContainer(
    val content: (Any?, Any?) -> Any?,
    val lazyListState: K_2?,
) : LazyListSpec() {

    val config = LazyColumnConfig()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyContainer) return false

        if (content != other.content) return false
        if (config != other.config) return false
        if (lazyListState != other.lazyListState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + config.hashCode()
        // A null list state contributes 0 to the hash.
        result = 31 * result + (lazyListState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Lazy(content=$content, config=$config, lazyListState=$lazyListState)"
    }
}
