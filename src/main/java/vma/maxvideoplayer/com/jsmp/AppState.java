package vma.maxvideoplayer.com.jsmp;

/**
 * Process-wide static state shared by activities and listeners; values reset when the process
 * restarts.
 */
public class AppState {

	// Application title.
	public static String appTitle = "HD video Player";

	public static String searchText = "";

	public static String lastPath = "";

	public static String lastDurationText;

	// Controls shown flag.
	public static int controlsShown = 0;

	public static int screenMode = 0;

	/**
	 * 1 while the user has paused playback; ProgressUpdater restarts the video only when this is
	 * not 1.
	 */
	public static int paused = 0;

	public static int repeatMode = 1;

	// Current track index.
	public static int selectedIndex = 0;

	public static String folderName;

	public static int pendingIndex = 0;

	// 55 stops touches from toggling the player controls.
	public static int lockCode = 0;
}
