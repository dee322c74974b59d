package media;

/** The format of a track. */
public class TrackFormat {
}
