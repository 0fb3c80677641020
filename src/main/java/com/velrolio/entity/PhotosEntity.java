package com.velrolio.entity;

import java.io.Serializable;

/**
 * 待上传或已上传的照片；imgurl 为 "tzs_paizhao" 时是"添加照片"格
 */
public class PhotosEntity implements Serializable {
    private String imgurl;//本地路径或服务器路径

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
