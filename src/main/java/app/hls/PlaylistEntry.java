package app.hls;

import java.util.ArrayList;

/**
 * Entries are compared by name alone; nextMediaSequence, targetDuration, items, finished and
 * version do not affect equality.
 */
public final class PlaylistEntry {

	public final String name;
	public int nextMediaSequence;
	public float targetDuration;
	public final ArrayList items;
	public boolean finished;
	public int version = 3;
	
	public PlaylistEntry(String name) {
		this.name = name;
		nextMediaSequence = 0;
		items = new ArrayList();
	}

	@Override
	public final int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof PlaylistEntry) {
			PlaylistEntry entry = (PlaylistEntry) obj;
			return name != null && name.equals(entry.name);
		}
		return false;
	}	
	
}
