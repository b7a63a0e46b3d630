package data;

/**
 * A dependency that app.player.audio.KoinInjectLambdaFour looks up in the Koin container; no caller
 * uses a member of it.
 */
public interface DataController {
}
