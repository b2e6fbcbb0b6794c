package cool.dingstock.appbase.widget.menupop;

/**
 * One entry of a {@link MenuPopup}: its title, and an id/type its owner tells entries apart by.
 */
public class MenuItem {

    private String title;
    private int id;
    private int type;

    public MenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
