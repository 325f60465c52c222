package app.prefs

// Runs the transform, then marks the returned preferences as frozen.
suspend fun flagSetSuspendLambda(preferences: DbUtil, block: suspend (DbUtil) -> DbUtil): DbUtil {
	// The transform must return a PrefsState, or the cast below throws.
	val result = block(preferences)
	(result as PrefsState).frozen.set(true)
	return result
}
