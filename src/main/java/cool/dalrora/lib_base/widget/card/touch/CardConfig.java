/*
 * Holds three public, mutable defaults: visible card count, elevation and scale step.
 */
package cool.dalrora.lib_base.widget.card.touch;

public class CardConfig {

    public int visibleCount = 4;

    public float elevation = 4;

    public float scaleStep = 0.05f;

}
