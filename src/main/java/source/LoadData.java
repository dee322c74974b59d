package source;

/** What a media load carried. */
public class LoadData {
}
