package app.books.ui;

public abstract class ContentType {
    /**
     * Lists every content type once, in this fixed order, using each subclass's shared instance.
     * Read on each call, not when ContentType loads: a subclass loaded first has its instance set
     * only after ContentType has loaded.
     */
    public static ContentType[] values() {
        return new ContentType[]{NovelType.NOVEL, PlayType.PLAY, PoemType.POEM, ShortStoryType.SHORT_STORY, NarrationType.NARRATION, EssayType.ESSAY, DictionaryType.DICTIONARY, EncyclopediaType.ENCYCLOPEDIA};
    }
    public final String label;
    public final int resourceId;

    public ContentType(int resourceId, String label) {
        this.label = label;
        this.resourceId = resourceId;
    }
}
