package app.key;

/**
 * Title:唯一键
 */
public class ItemKey {
    /**
     * Compared by id only; equals throws NullPointerException if this id is null, and hashCode
     * follows the id to match.
     */
    public String id;

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof ItemKey && id.equals(((ItemKey) obj).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
