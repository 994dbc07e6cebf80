// Stand-in for tortenia.com.GPCamLib.GPINIReader of the X21 camera's native SDK (GPCamLib), which no
// registry serves. The app only declares a field of this type and calls nothing on it.
package tortenia.com.GPCamLib;

public class GPINIReader {
}
