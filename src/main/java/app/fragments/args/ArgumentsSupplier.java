/*
 * Supplies the argument Bundle of a detail fragment as a Kotlin Function0, so reading the
 * arguments waits until invoke is called. The mode given at construction picks the fragment
 * subtype the stored fragment is cast to. invoke then returns that fragment's Bundle, or throws
 * IllegalStateException when the Bundle is null.
 */
package app.fragments.args;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import code.neon.app.musicplayer.fragments.albums.AlbumDetailsFragment;
import code.neon.app.musicplayer.fragments.artists.AlbumArtistDetailsFragment;
import code.neon.app.musicplayer.fragments.artists.ArtistDetailsFragment;
import code.neon.app.musicplayer.fragments.base.AbsMainActivityFragment;
import code.neon.app.musicplayer.fragments.genres.GenreDetailsFragment;
import code.neon.app.musicplayer.fragments.other.DetailListFragment;
import code.neon.app.musicplayer.fragments.playlists.PlaylistDetailsFragment;

import kotlin.jvm.functions.Function0;

import strings.StringDecoder;

public final class ArgumentsSupplier implements Function0 {
    /**
     * Selects the branch in invoke: 0 album, 1 album artist, 2 artist, 3 playlist, 4 genre. Any
     * other value, negatives included, goes to the detail list fragment.
     */
    public final int mode;
    /**
     * Held as the base type, so a fragment that does not match the mode fails with
     * ClassCastException on the first invoke, not at construction.
     */
    public final AbsMainActivityFragment fragment;

    public ArgumentsSupplier(AbsMainActivityFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String[] listPool;
        String[] genrePool;
        String[] playlistPool;
        String[] albumPool;
        switch (this.mode) {
            case 0:
                Fragment albumFragment = (AlbumDetailsFragment) this.fragment;
                Bundle arguments = albumFragment.getArguments();
                if (arguments == null) {
                    albumPool = StringDecoder.pool;
                    // The message is two decoded pieces with the fragment's toString between them.
                    throw new IllegalStateException(StringDecoder.decode(-102775750331508L, albumPool) + albumFragment + StringDecoder.decode(-102818700004468L, albumPool));
                }
                return arguments;
            case 1:
                Fragment albumArtistFragment = (AlbumArtistDetailsFragment) this.fragment;
                Bundle arguments2 = albumArtistFragment.getArguments();
                if (arguments2 == null) {
                    // The album-artist and artist branches build their message from literal text,
                    // for example "Fragment " + fragment + " has null arguments".
                    StringBuilder message = new StringBuilder("Fragment ");
                    message.append(albumArtistFragment);
                    message.append(" has null arguments");
                    throw new IllegalStateException(message.toString());
                }
                return arguments2;
            case 2:
                Fragment artistFragment = (ArtistDetailsFragment) this.fragment;
                Bundle arguments3 = artistFragment.getArguments();
                if (arguments3 == null) {
                    StringBuilder message2 = new StringBuilder("Fragment ");
                    message2.append(artistFragment);
                    message2.append(" has null arguments");
                    throw new IllegalStateException(message2.toString());
                }
                return arguments3;
            case 3:
                Fragment playlistFragment = (PlaylistDetailsFragment) this.fragment;
                Bundle arguments4 = playlistFragment.getArguments();
                if (arguments4 == null) {
                    playlistPool = StringDecoder.pool;
                    throw new IllegalStateException(StringDecoder.decode(-187287821814900L, playlistPool) + playlistFragment + StringDecoder.decode(-187330771487860L, playlistPool));
                }
                return arguments4;
            case 4:
                Fragment genreFragment = (GenreDetailsFragment) this.fragment;
                Bundle arguments5 = genreFragment.getArguments();
                if (arguments5 == null) {
                    genrePool = StringDecoder.pool;
                    throw new IllegalStateException(StringDecoder.decode(-132303650491508L, genrePool) + genreFragment + StringDecoder.decode(-132346600164468L, genrePool));
                }
                return arguments5;
            // Every mode outside 0 to 4 lands here, so an unexpected mode casts the fragment to
            // DetailListFragment.
            default:
                Fragment listFragment = (DetailListFragment) this.fragment;
                Bundle arguments6 = listFragment.getArguments();
                if (arguments6 == null) {
                    listPool = StringDecoder.pool;
                    throw new IllegalStateException(StringDecoder.decode(-140940829723764L, listPool) + listFragment + StringDecoder.decode(-140983779396724L, listPool));
                }
                return arguments6;
        }
    }
}
