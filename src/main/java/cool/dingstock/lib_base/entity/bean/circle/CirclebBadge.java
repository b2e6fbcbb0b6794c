/*
 * The coloured badge in front of a post's text.
 */
package cool.dingstock.lib_base.entity.bean.circle;

public class CirclebBadge {
    private String text;
    private String color;

    public CirclebBadge() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
