/*
 * Carries a title, subtitle, URL and index as a MediaSource2 value: getInfo returns the item
 * itself, while getMeta and getStream always return null. equals and hashCode cover only the four
 * final fields, comparing strings through AppUtils2.equalsSafe and hashing a null string as 0, and
 * toString joins the fields between decoded labels.
 */
package app.ui3;

import strings.StringDecoder;

public final class TabItem implements MediaSource2 {
	public final String title;
	public final String subtitle;
	public final String url;
	public final int index;
	/**
	 * Unlike the final fields, description and avatarUrl are mutable and are left out of equals and
	 * hashCode.
	 */
	public String description;
	public String avatarUrl;

	public TabItem(int index, String title, String subtitle, String url) {
		this.title = title;
		this.subtitle = subtitle;
		this.url = url;
		this.index = index;
	}

	@Override
	public TabItem getInfo() {
		return this;
	}

	@Override
	public MediaItemData getMeta() {
		return null;
	}

	@Override
	public VideoItem getStream() {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		else if(!(obj instanceof TabItem)) return false;
		return AppUtils2.equalsSafe(this.title, ((TabItem)obj).title) && AppUtils2.equalsSafe(this.subtitle, ((TabItem)obj).subtitle) && AppUtils2.equalsSafe(this.url, ((TabItem)obj).url) && this.index == ((TabItem)obj).index;
	}

	@Override
	public int hashCode() {
		// Folds the fields as ((31*h(title) + h(subtitle))*31 + h(url))*31 + index; with all three
		// strings null and index 2 the result is 2.
		return ((31 * ((this.title != null) ? this.title.hashCode() : 0) + ((this.subtitle != null) ? this.subtitle.hashCode() : 0)) * 31 + ((this.url != null) ? this.url.hashCode() : 0)) * 31 + this.index;
	}

	@Override
	public String toString() {
		String[] table = StringDecoder.table;
		return StringDecoder.decode(-1998634444328052L, table) + this.title + StringDecoder.decode(-1998840602758260L, table) + this.subtitle + StringDecoder.decode(-1998879257463924L, table) + this.url + StringDecoder.decode(-1998935092038772L, table) + this.index + StringDecoder.decode(-1998995221580916L, table);
	}
}
