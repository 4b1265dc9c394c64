/*
 * Saves, checks and deletes files inside one fixed photo folder on external storage, and
 * compresses bitmaps into small JPEG byte arrays. Every file name is appended to PHOTO_DIR, whose
 * trailing slash lets plain string concatenation form the paths. saveImage first checks for that
 * folder with existsInPhotoDir and creates it with makeDir before writing.
 */
package com.bramerel.client.tool;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoStorage {
	/**
	 * Evaluated once when the class loads; every method reads it at call time.
	 */
	public static String PHOTO_DIR = Environment.getExternalStorageDirectory() + "/Photo_LJ/";
	
	public static void saveImage(byte[] bytes,String fileName){
		try {
			//判断目录
			if (!PhotoStorage.existsInPhotoDir("")) {
				PhotoStorage.makeDir("");
			}
			// The name always gets a .png suffix, whatever format the bytes hold.
			File file=new File(PHOTO_DIR,fileName+".png");
			// An existing file of that name is removed first, so the write replaces it.
			if(file.exists()){
				file.delete();
			}
			 FileOutputStream fos = new FileOutputStream(file);
		      fos.write(bytes);
		      fos.flush();
		      fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 创建文件夹
	 * 
	 * @param dirName
	 *            文件夹名
	 */
	public static File makeDir(String dirName) throws IOException {
		File file = new File(PHOTO_DIR + dirName);
		// Without mounted external storage nothing is created, yet the File is still returned;
		// mkdir makes only the last path level.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			System.out.println("createSDDir:" + file.getAbsolutePath());
			System.out.println("createSDDir:" + file.mkdir());
		}
		return file;
	}

	/**
	 * 检测文件是否存在
	 * 
	 * @param fileName
	 */
	public static boolean existsInPhotoDir(String fileName) {
		File file = new File(PHOTO_DIR + fileName);
		file.isFile();
		return file.exists();
	}

	/**
	 * 删除单个文件
	 * @param fileName
	 */
	public static void deleteFile(String fileName){
		File file=new File(PHOTO_DIR+fileName);
		// Directories are left alone; only a regular file is removed.
		if(file.isFile()){
			file.delete();
		}
		file.exists();
	}
	/**
	 * 清空照片目录
	 */
	public static void clearPhotoDir(){
		deleteDir(new File(PHOTO_DIR));
	}

	// Deletes the directory together with everything in it.
	private static void deleteDir(File dir){
		if(dir!=null&&dir.exists()&&dir.isDirectory()){
			File[] files=dir.listFiles();
			for(File f : files){
				if(f.isFile()){					
					f.delete();
				}else if(f.isDirectory()){
					deleteDir(f);
				}
			}
			// Runs after the children are gone because File.delete fails on a non-empty directory.
			dir.delete();
		}
	}
	
	public static boolean existsAtPath(String path) {
		try {
			// Any exception, such as one from a null path, yields false.
			if (new File(path).exists()) {
				return true;
			}
		} catch (Exception e) {
		}

		return false;
	}
	
	
	public static byte[] compressToJpegBytes(Bitmap bitmap){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);  
		int quality=70;
		// Passes once length/1024 is at most 50, i.e. up to 52223 bytes; after the first try at
		// 70, retries run 60, 50, and so on, stopping after quality 0.
		while((baos.toByteArray().length / 1024)>50 && quality>0)  {
			baos.reset();//重置baos即清空baos  
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality-=10, baos);
		} 
		return baos.toByteArray();
	}
	
}
