/*
 * LitePal record for one album image: folderName ties it to a FolderModel by name, and picPath is
 * what PictureAdapter loads.
 */
package beltevo.decaying.gatering.model;

import org.litepal.crud.LitePalSupport;

/**
 * 相册中的图片，按 folderName 归属相册，LitePal 保存
 */
public class PictureModel extends LitePalSupport {
    private long id;
    private String folderName;
    private String picPath;

    public String getPicPath() {
        return picPath;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
