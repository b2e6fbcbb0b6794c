package cool.dingstock.appbase.widget.photoselect;

import java.util.ArrayList;
import java.util.List;

import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean;

/**
 * Selection state shared by the photo picker and its preview while one pick is in progress: how
 * many photos may be chosen, the photos of the folder shown, every photo found, and the chosen
 * ones (in single mode the one chosen photo). clear() ends the pick.
 */
public final class PhotoSelectState {

    private PhotoSelectState() {
    }

    /** Most photos that may be chosen; 1 is single mode. */
    public static int maxChoose = 3;

    /** Chosen photos, in the order they were chosen. */
    public static List<PhotoBean> selectedPhotos = new ArrayList<>();

    /** Same list as {@link #selectedPhotos}. */
    public static List<PhotoBean> selected = selectedPhotos;

    /** Photos of the folder being shown. */
    public static List<PhotoBean> currentPhotos = new ArrayList<>();

    /** Every photo of the device (the first folder, "all photos"). */
    public static List<PhotoBean> allPhotos = new ArrayList<>();

    /** The chosen photo in single mode. */
    public static PhotoBean singleSelected;

    /** The photo a camera shot produced, when the pick came from the camera. */
    public static PhotoBean selectedPhoto;

    public static boolean isSingleMode() {
        return maxChoose == 1;
    }

    /** True once as many photos as allowed are chosen. */
    public static boolean isMaxChosen() {
        return selectedPhotos.size() >= maxChoose;
    }

    public static boolean isMaxSelected() {
        return isMaxChosen();
    }

    public static void setAllPhotos(List<PhotoBean> photos) {
        allPhotos = photos == null ? new ArrayList<>() : photos;
        for (PhotoBean photo : allPhotos) {
            photo.setChecked(indexOf(photo) >= 0);
        }
    }

    private static int indexOf(PhotoBean photo) {
        for (int i = 0; i < selectedPhotos.size(); i++) {
            PhotoBean chosen = selectedPhotos.get(i);
            if (chosen.getId() == photo.getId()
                    || (chosen.getPath() != null && chosen.getPath().equals(photo.getPath()))) {
                return i;
            }
        }
        return -1;
    }

    private static void apply(PhotoBean photo, boolean checked) {
        photo.setChecked(checked);
        int index = indexOf(photo);
        if (checked && index < 0) {
            selectedPhotos.add(photo);
        } else if (!checked && index >= 0) {
            selectedPhotos.remove(index);
        }
    }

    /** Marks the photo with the id (media store id) chosen or not. */
    public static void setSelected(long id, boolean checked) {
        for (PhotoBean photo : photosOfPick()) {
            if (photo.getId() == id) {
                apply(photo, checked);
                return;
            }
        }
    }

    /** Marks the photo with the file name chosen or not. */
    public static void updateSelected(String fileName, boolean checked) {
        if (fileName == null) {
            return;
        }
        for (PhotoBean photo : photosOfPick()) {
            if (fileName.equals(photo.getFileName())) {
                apply(photo, checked);
                return;
            }
        }
        for (PhotoBean photo : new ArrayList<>(selectedPhotos)) {
            if (fileName.equals(photo.getFileName())) {
                apply(photo, checked);
                return;
            }
        }
    }

    private static List<PhotoBean> photosOfPick() {
        List<PhotoBean> list = new ArrayList<>(currentPhotos);
        for (PhotoBean photo : allPhotos) {
            if (!list.contains(photo)) {
                list.add(photo);
            }
        }
        return list;
    }

    /** Ends the pick: nothing chosen, nothing shown. */
    public static void clear() {
        selectedPhotos.clear();
        currentPhotos = new ArrayList<>();
        allPhotos = new ArrayList<>();
        singleSelected = null;
        selectedPhoto = null;
    }
}
