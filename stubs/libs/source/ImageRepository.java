// Stand-in for FishBun's data source interface (FishBunDataSource; FishBun is not served).
package source;

import android.net.Uri;

import adapter.ImageAdapter;
import app.mediapicker.model.Grouping;
import app.mediapicker.model.LayoutMode;
import app.mediapicker.model.MediaFlow;
import app.mediapicker.model.PagingFlow;
import app.mediapicker.model.SortOrder;
import collections.ItemSet;
import java.util.ArrayList;
import java.util.List;

public interface ImageRepository {
  ImageAdapter getAlbumInfo();
  String getLimitReachedMessage();
  void selectItem(Uri imageUri);
  SortOrder getSortOrder();
  ArrayList getSelectedItems();
  int getMaxSelection();
  void deleteItem(Uri imageUri);
  List getSelectedUris();
  int getMinSelection();
  List getFilters();
  String getNothingSelectedMessage();
  boolean isCameraEnabled();
  boolean isAutoClose();
  MediaFlow getMediaFlow();
  String getAllViewTitle();
  boolean isLoading();
  ItemSet getFile();
  PagingFlow getPagingFlow();
  void setSelectedUris(List pickerImageList);
  Grouping getGrouping();
  boolean isEnabled();
  LayoutMode getLayoutMode();
}
