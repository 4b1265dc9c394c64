/*
 * Holds one picture's name, description, path, selection flag and size, and loads the decoded
 * bitmap from the path the first time it is asked for. The bitmap is left out of serialization and
 * rebuilt on demand. The size in megabytes is read from the path again on every query.
 */
package com.bramerel.client.tool;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.Serializable;

/**
 * 照片类对象
 *
 */
public class Photo implements Serializable{
    private static final long serialVersionUID = 1L;
    // 图片名称
    public String name;
    // 图片描述
    public String description;
    // 图片路径
    public String path;
	//是否勾选
	public boolean selected=false;
	//大小
	private Long size;
	/**
	 * Transient, so a deserialized Photo starts with null here and getBitmap reloads it from path.
	 */
	private transient Bitmap bitmap;
	
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public void setBitmap(Bitmap bitmap){
    	this.bitmap=bitmap;
    }
	
	public Bitmap getBitmap(){
		// A failed load leaves the field null, so the next call tries again.
		if(bitmap==null){
			try {
				bitmap=AlbumSelection.loadBitmap(this.path);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public Bitmap getImage(){
		return getBitmap();
	}
	
	public Float getSizeMb(){
        try {
            size=AlbumSelection.readSize(this.path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(size==null){
            return 0f;
        }
        // Bytes to megabytes, for example 2097152 / 1048576 gives 2.0.
        return size/1048576f;
	}
	
	public void setSize(Long size){
		this.size=size;
	}
	
    
}
