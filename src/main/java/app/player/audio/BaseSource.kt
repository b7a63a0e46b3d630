package app.player.audio

import org.koin.core.component.KoinComponent

/**
 * A Koin component whose dependencies the KoinInjectLambda classes resolve from its container.
 */
interface BaseSource : KoinComponent
