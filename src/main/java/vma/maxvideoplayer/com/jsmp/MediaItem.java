/*
 * Holds one mutable string. NextVideoClick and PreviousVideoClick store a file path in it before
 * passing it to setVideoPath.
 */
package vma.maxvideoplayer.com.jsmp;

public class MediaItem {
	private String name;
	private int position = 0;
	private int width = 0;
	private int height = 0;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
