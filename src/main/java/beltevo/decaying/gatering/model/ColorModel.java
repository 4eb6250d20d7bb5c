/*
 * Static colour-card data. Entry i of getColors() is also the first code of colorsN() with N = i +
 * 1, so getColors().get(0) and colors1() both start with "#FF6B6B". Each colorsN() returns six
 * ColorListModel entries built by toList, and the ten codes of getColors() map one to one onto
 * colors1() through colors10().
 */
package beltevo.decaying.gatering.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 色卡数据：getColors() 是色卡页的颜色，colors1()..colors10() 是十组色卡详情
 */
public class ColorModel {

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> getColors() {
        return Arrays.asList("#FF6B6B", "#FFA94D", "#FFD43B", "#69DB7C", "#38D9A9",
                "#4DABF7", "#9775FA", "#F783AC", "#868E96", "#A47148");
    }

    /**
     * Parses each code once here so adapters can use the int directly; a fresh ArrayList is
     * returned on every call, so callers may change it freely, and an invalid code throws
     * IllegalArgumentException.
     */
    private static List<ColorListModel> toList(String... codes) {
        List<ColorListModel> list = new ArrayList<>();
        for (String code : codes) {
            list.add(new ColorListModel(code, Color.parseColor(code)));
        }
        return list;
    }

    // 红
    public static List<ColorListModel> colors1() {
        return toList("#FF6B6B", "#FA5252", "#F03E3E", "#E03131", "#C92A2A", "#FFC9C9");
    }

    // 橙
    public static List<ColorListModel> colors2() {
        return toList("#FFA94D", "#FF922B", "#FD7E14", "#F76707", "#E8590C", "#FFD8A8");
    }

    // 黄
    public static List<ColorListModel> colors3() {
        return toList("#FFD43B", "#FCC419", "#FAB005", "#F59F00", "#F08C00", "#FFEC99");
    }

    // 绿
    public static List<ColorListModel> colors4() {
        return toList("#69DB7C", "#51CF66", "#40C057", "#37B24D", "#2F9E44", "#B2F2BB");
    }

    // 青
    public static List<ColorListModel> colors5() {
        return toList("#38D9A9", "#20C997", "#12B886", "#0CA678", "#099268", "#96F2D7");
    }

    // 蓝
    public static List<ColorListModel> colors6() {
        return toList("#4DABF7", "#339AF0", "#228BE6", "#1C7ED6", "#1971C2", "#A5D8FF");
    }

    // 紫
    public static List<ColorListModel> colors7() {
        return toList("#9775FA", "#845EF7", "#7950F2", "#7048E8", "#6741D9", "#D0BFFF");
    }

    // 粉
    public static List<ColorListModel> colors8() {
        return toList("#F783AC", "#F06595", "#E64980", "#D6336C", "#C2255C", "#FCC2D7");
    }

    // 灰
    public static List<ColorListModel> colors9() {
        return toList("#868E96", "#495057", "#343A40", "#212529", "#CED4DA", "#F1F3F5");
    }

    // 棕
    public static List<ColorListModel> colors10() {
        return toList("#A47148", "#8B5E34", "#6F4518", "#603808", "#BC8A5F", "#E7BC91");
    }
}
