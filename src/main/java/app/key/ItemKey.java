package app.key;

/**
 * Title:唯一键
 */
public class ItemKey {
    /**
     * Compared by id only; equals throws NullPointerException if this id is null, and hashCode is
     * not overridden to match.
     */
    public String id;

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof ItemKey && id.equals(((ItemKey) obj).id));
    }
}
