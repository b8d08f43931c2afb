/*
 * Mutable holder for the hue, saturation and value of a colour, with no range checks.
 */
package unnamed;

public class HsvColor {
    public float hue;
    public float saturation;
    public float value;
}
