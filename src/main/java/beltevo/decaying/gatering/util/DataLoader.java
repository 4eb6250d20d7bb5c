package beltevo.decaying.gatering.util;

import beltevo.decaying.gatering.App;
import beltevo.decaying.gatering.model.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the wallpapers of assets/wallpapers.txt, one per line: title, image, category, split by
 * tabs. Each becomes a DataModel whose content is the image and type the category.
 */
public class DataLoader {
    private static final String FILE = "wallpapers.txt";

    /**
     * Rereads and parses the whole asset on every call, keeping file order. A line that does not
     * split into exactly three fields is skipped: "a\tb\tc\td" gives 4, and "a\tb\t" gives 2
     * because split drops trailing empty strings.
     */
    private static List<DataModel> loadAll() {
        List<DataModel> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getInstance().getAssets().open(FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] row = line.split("\t");
                if (row.length == 3) {
                    DataModel model = new DataModel(row[0], row[1]);
                    model.setType(row[2]);
                    list.add(model);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers need no try
            // block.
            throw new IllegalStateException("cannot read " + FILE, e);
        }
        return list;
    }

    // 按分类获取
    public static List<DataModel> getByCategory(String category) {
        List<DataModel> result = new ArrayList<>();
        for (DataModel model : loadAll()) {
            // Exact, case-sensitive match; a null category throws NullPointerException.
            if (category.equals(model.getType())) {
                result.add(model);
            }
        }
        return result;
    }

    // 标题或分类包含关键词
    public static List<DataModel> loadByKeyword(String keyword) {
        List<DataModel> result = new ArrayList<>();
        for (DataModel model : loadAll()) {
            // Case-sensitive substring test on the title or the category; an empty keyword matches
            // every row.
            if (model.getTitle().contains(keyword) || model.getType().contains(keyword)) {
                result.add(model);
            }
        }
        return result;
    }
}
