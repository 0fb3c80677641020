package com.velrolio.entity;

import java.io.Serializable;

/**
 * 待上传或已上传的照片
 */
public class PhotosEntity implements Serializable {
    private String imgurl;//本地路径或服务器路径

    public String getImgurl() {
        return imgurl;
    }
}
