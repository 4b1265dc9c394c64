package com.bramerel.client.tool;

import java.util.List;

/**
 * 照片文件夹
 *
 */
public class PhotoFolder{
	//夹标题
	public String title;
	//照片列表
	public List<Photo> photos;	
	//当前照片索引
	public int index=0;
}
