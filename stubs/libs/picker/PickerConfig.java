// Stand-in for FishBun's Fishton, the picker's static configuration (FishBun is not served).
package picker;

import android.graphics.drawable.Drawable;

import adapter.ImageAdapter;
import collections.ItemSet;
import java.util.ArrayList;
import java.util.List;

public class PickerConfig {
  public static ImageAdapter imageAdapter;
  public static ArrayList selectedItems = new ArrayList();
  public static List pickerImageList, filters;
  public static ItemSet file;
  public static String limitReachedMessage, nothingSelectedMessage, menuText, allViewTitle;
  public static int actionBarColor, titleColor, statusBarColor, menuTextColor, minSelection, maxSelection, thumbnailSize, spanCount;
  public static boolean lightStatusBar, cameraEnabled, autoClose, loading, enabled, showCount;
  public static Drawable homeIcon, doneIcon, allDoneIcon;
}
