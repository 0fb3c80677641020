/*
 * Photo slot state for an upload grid: imgurl may hold a local or a server path, and imgurlNet
 * keeps the server path. Only imgurl has a getter; appname, id and imgurlNet can only be set. No
 * @Expose marks are used.
 */
package com.velrolio.entity;

import java.io.Serializable;

/**
 * 待上传或已上传的照片；imgurl 为 "tzs_paizhao" 时是"添加照片"格
 */
public class PhotosEntity implements Serializable {
    private String appname;
    private String id;
    private String imgurl;//本地路径或服务器路径
    private String imgurlNet;//服务器路径

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setImgurlNet(String imgurlNet) {
        this.imgurlNet = imgurlNet;
    }
}
