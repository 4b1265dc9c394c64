package com.talsadex.client.rsp.obj;

/**
 * 血糖数据集合
 */
public class JkxBloodSugarResponseList {
}
