/*
 * LitePal record for one album folder; PictureModel rows point to a folder by this same name
 * string, not by id.
 */
package beltevo.decaying.gatering.model;

import org.litepal.crud.LitePalSupport;

/**
 * 相册文件夹，LitePal 保存
 */
public class FolderModel extends LitePalSupport {
    private long id;
    private String folderName;

    public long getId() {
        return id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
