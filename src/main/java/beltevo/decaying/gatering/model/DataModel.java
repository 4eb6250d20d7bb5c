/*
 * Describes one item with a title, content, image, author, type, the fields miaoshu and renqi, and
 * an int sel, and supplies a fixed sample list of such items. The class is a LitePal model through
 * LitePalSupport and is Serializable, so the same objects can be stored through LitePal and passed
 * around as serialized values. getData builds every sample with the two-argument constructor,
 * which fills only title and content, so the remaining fields keep their defaults until a setter
 * is called.
 */
package beltevo.decaying.gatering.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    /**
     * Returns a newly built list on each call, so callers may add, remove or edit entries without
     * touching the lists other callers got. Each of the 27 entries pairs a display title with an
     * image URL placed in content. The order of the add calls is the list order, so index 0 is the
     * first entry below.
     */
    public static List<DataModel> getData(){
        List<DataModel> modelList  = new ArrayList<>();

        // The URL goes in the content slot, so getContent returns it while getImg stays null for
        // these items.
        modelList.add(new DataModel("二次元原神动漫美女古风","https://img2.huashi6.com/images/resource/2020/01/16/h78923344p0.jpg?imageMogr2/quality/100/interlace/1/thumbnail/2000x%3E"));
        modelList.add(new DataModel("無題","https://img2.huashi6.com/images/resource/thumbnail/2022/03/30/25733_25376740072.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x1022/format/webp"));
        modelList.add(new DataModel("短髮眼镜","https://img2.huashi6.com/images/resource/2024/03/17/11700356h3p0.jpg?imageMogr2/quality/75/interlace/1/thumbnail/x700/gravity/Center/crop/700x700/format/webp"));
        modelList.add(new DataModel("sudio男孩子","https://img2.huashi6.com/images/resource/2021/06/26/9h0825105p1.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x1004/format/webp"));
        modelList.add(new DataModel("男孩子","https://img2.huashi6.com/images/resource/2021/01/01/h86737592p0.png?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x994/format/webp"));
        modelList.add(new DataModel("鬼灭之刃猗窝座","https://img2.huashi6.com/images/resource/2020/02/01/7921h2860p0.png?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x990/format/webp"));
        modelList.add(new DataModel("假肢工程师","https://img2.huashi6.com/images/resource/2020/11/08/8552668h7p1.jpg?imageMogr2/quality/75/interlace/1/thumbnail/x700/gravity/Center/crop/700x700/format/webp"));
        modelList.add(new DataModel("和彫り","https://img2.huashi6.com/images/resource/2020/04/10/8h0692313p0.jpg?imageMogr2/quality/75/interlace/1/thumbnail/x700/gravity/Center/crop/700x700/format/webp"));
        modelList.add(new DataModel("葛拉迪奥拉斯","https://img2.huashi6.com/images/resource/2016/12/24/6052h1844p0.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x985/format/webp"));
        modelList.add(new DataModel("Ritual","https://img2.huashi6.com/images/resource/2021/10/21/935828h78p0.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x722/format/webp"));
        modelList.add(new DataModel("新鑫先生电话","https://img2.huashi6.com/images/resource/2020/08/18/8h3777297p0.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x1034/format/webp"));
        modelList.add(new DataModel("密会","https://img2.huashi6.com/images/resource/thumbnail/2022/07/07/153416_25692265643.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x990/format/webp"));
        modelList.add(new DataModel("浪子 燕青","https://img2.huashi6.com/images/resource/thumbnail/2023/03/26/14850_93079446574.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x903/format/webp"));
        modelList.add(new DataModel("V-VDevilMayCry5","https://img2.huashi6.com/images/resource/thumbnail/2022/04/04/5131_38144427795.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x1130/format/webp"));
        modelList.add(new DataModel("纹身","https://img2.huashi6.com/images/resource/2019/03/05/7284236h7p0.png?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x734/format/webp"));
        modelList.add(new DataModel("魔弹少女","https://img2.huashi6.com/images/resource/2020/08/28/83h989138p0.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x1050/format/webp"));
        modelList.add(new DataModel("喧嘩上等","https://img2.huashi6.com/images/resource/2020/08/01/83357h941p0.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x948/format/webp"));
        modelList.add(new DataModel("我是光明君","https://img2.huashi6.com/images/resource/thumbnail/2022/11/22/5949_98926883049.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x1030/format/webp"));
        modelList.add(new DataModel("ツーブロック","https://img2.huashi6.com/images/resource/thumbnail/2022/04/01/0634_79404461864.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x870/format/webp"));
        modelList.add(new DataModel("青年","https://img2.huashi6.com/images/resource/thumbnail/2022/03/31/174641_158652326.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x973/format/webp"));
        modelList.add(new DataModel("瞑目","https://img2.huashi6.com/images/resource/thumbnail/2022/04/04/205045_64540710866.jpg?imageMogr2/quality/75/interlace/1/thumbnail/x700/gravity/Center/crop/700x700/format/webp"));
        modelList.add(new DataModel("standby","https://img2.huashi6.com/images/resource/2018/12/15/7212843h9p0.png?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x1190/format/webp"));
        modelList.add(new DataModel("no title","https://img2.huashi6.com/images/resource/thumbnail/2022/04/04/205044_64416669601.jpg?imageMogr2/quality/75/interlace/1/thumbnail/x700/gravity/Center/crop/700x700/format/webp"));
        modelList.add(new DataModel("忍者","https://img2.huashi6.com/images/resource/2020/11/05/8547h9948p0.png?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x1050/format/webp"));
        modelList.add(new DataModel("高架下の魔眼","https://img2.huashi6.com/images/resource/2020/10/17/850h59971p0.png?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x983/format/webp"));
        modelList.add(new DataModel("練習","https://img2.huashi6.com/images/resource/2019/07/09/7563h0116p0.jpg?imageMogr2/quality/75/interlace/1/thumbnail/700x/gravity/North/crop/700x814/format/webp"));
        modelList.add(new DataModel("优质纹身男生","https://b0.bdstatic.com/b510c8b41b5a0608af63017ea19bbe2f.jpg@h_1280"));
        // The list always holds 27 items, and none of them is saved to the database here, so each
        // id is still 0.
        return modelList;
    }

    /**
     * Sets only title and content. The other String fields start as null and id and sel start as
     * 0, so readers of a fresh item must handle null from getImg, getAuthor and the rest. No null
     * check is made on either argument.
     */
    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Starts at 0, the long default.
     */
    private long id;
    private  String title;
    /**
     * The constructor leaves this null, because getData's URLs go into content instead.
     */
    private  String img;
    private  String content;
    /**
     * Like renqi, author and type, this starts as null and is set only through its setter.
     */
    private  String miaoshu;
    private  String renqi;
    private  String author;
    private  String type;
    /**
     * Holds whatever int a caller sets. It starts at 0, and this class reads no meaning into any
     * particular value.
     */
    private  int sel;
    public String getAuthor() {
        return author;
    }

    /**
     * For items from getData this returns the image URL, not text.
     */
    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns null for items made by the two-argument constructor unless setImg was called first.
     */
    public String getImg() {
        return img;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getRenqi() {
        return renqi;
    }

    public int getSel() {
        return sel;
    }

    /**
     * Returns the title given to the constructor or the latest setTitle value.
     */
    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Replaces whatever the constructor stored, including a getData URL, and accepts null.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setRenqi(String renqi) {
        this.renqi = renqi;
    }

    public void setSel(int sel) {
        this.sel = sel;
    }

    /**
     * Accepts null, since no setter in this class validates its argument.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
