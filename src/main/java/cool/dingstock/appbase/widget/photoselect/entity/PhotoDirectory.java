/*
 * A folder of the photo picker with its photos.
 */
package cool.dingstock.appbase.widget.photoselect.entity;

import java.util.List;

/**
 * A plain holder filled by PhotoSelectPresenter, where id is a bucket id, the empty string, or
 * "all".
 */
public class PhotoDirectory {
    private String id;
    private String name;
    private String coverPath;
    private List<PhotoBean> photos;

    public PhotoDirectory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /**
     * Returns the held list itself, which is null until setPhotos is called. The presenter adds
     * photos through it.
     */
    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }
}
