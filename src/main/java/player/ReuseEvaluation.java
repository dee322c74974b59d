package player;

/** Whether a decoder could be reused for a new format. */
public class ReuseEvaluation {
}
