package embedding;

/** The binding to the engine. */
public class EngineBinding {
}
