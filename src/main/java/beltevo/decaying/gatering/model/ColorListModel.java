/*
 * Pairs a colour code with its parsed int; ColorModel.toList keeps the two in agreement.
 */
package beltevo.decaying.gatering.model;

/**
 * title 是颜色代码（如 #FF6B6B），color 是显示的颜色
 */
public class ColorListModel {
    public String title;
    public int color;

    public ColorListModel(String title, int color) {
        this.title = title;
        this.color = color;
    }
}
