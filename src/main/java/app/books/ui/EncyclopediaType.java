package app.books.ui;

/**
 * All EncyclopediaType instances compare equal regardless of label or resource id, so hashCode is
 * a constant.
 */
public final class EncyclopediaType extends ContentType {
    public static final EncyclopediaType ENCYCLOPEDIA = new EncyclopediaType(2131951699, "encyclopedia");

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EncyclopediaType);
    }

    @Override
    public int hashCode() {
        return -2054826369;
    }

    @Override
    public String toString() {
        return "Encyclopedias";
    }

    public EncyclopediaType(int resourceId, String label) {
        super(resourceId, label);
    }
}
