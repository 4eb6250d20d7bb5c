/*
 * Builds lists of bundled asset image locations for the category page; each name becomes ASSET +
 * name + ".png", so "3" ends in "img/3.png".
 */
package beltevo.decaying.gatering.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页的图片地址：getData() 动漫（前 8 张用于横向列表），getData2()..getData5() 游戏、极简、个性、可爱
 */
public class KeyboardModel {
    private static final String ASSET = "file:///android_asset/img/";

    private static List<String> images(String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(ASSET + name + ".png");
        }
        return list;
    }

    /**
     * Twelve entries cycling through names 1 to 4 three times; the other lists hold 6, 4, 5 and 3
     * entries, and a repeated name loads the same file.
     */
    public static List<String> getData() {
        return images("1", "2", "3", "4", "1", "2", "3", "4", "1", "2", "3", "4");
    }

    public static List<String> getData2() {
        return images("2", "3", "4", "1", "2", "3");
    }

    public static List<String> getData3() {
        return images("3", "4", "1", "2");
    }

    public static List<String> getData4() {
        return images("4", "1", "2", "3", "4");
    }

    public static List<String> getData5() {
        return images("1", "3", "2");
    }
}
