package artistcover

import code.neon.app.musicplayer.model.Artist

/** The image of an artist that has no stored picture, as an image model made from the artist. */
data class ArtistCover(val artist: Artist)
