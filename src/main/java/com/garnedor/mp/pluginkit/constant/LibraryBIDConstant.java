/*
 * Business id strings for content requests: J_C codes cover product sorting, details, likes and
 * comments, and J_W codes cover library lists, categories, article details, likes, comments,
 * search, sorting and download counts.
 */
package com.garnedor.mp.pluginkit.constant;

public class LibraryBIDConstant {

    public static final String PRODUCT_LIST_SORT          = "J_C_0001";	//产品列表排序
    public static final String PRODUCT_DETAIL             = "J_C_0002";	//产品详情
    public static final String PRODUCT_PRAISE             = "J_C_0003";	//产品点赞
    public static final String PRODUCT_COMMENT_ADD        = "J_C_0004";  //产品评论添加
    public static final String PRODUCT_COMMENT_DELETE     = "J_C_0005";  //产品评论删除
    public static final String LIBRARY_LIST               = "J_W_0001";	//内容库列表
    public static final String LIBRARY_TYPE               = "J_W_0002";	//内容库分类
    public static final String LIBRARY_DETAIL             = "J_W_0003";	//内容库文章详情
    public static final String LIBRARY_PRAISE             = "J_W_0004";	//内容库文章详情点赞
    public static final String LIBRARY_COMMENT_ADD        = "J_W_0005";	//内容库文章详情评论添加
    public static final String LIBRARY_COMMENT_DELETE     = "J_W_0006";	//内容库文章详情评论删除
    public static final String LIBRARY_SEARCH             = "J_W_0007";	//内容库文章搜索
    public static final String LIBRARY_LIST_SORT          = "J_W_0008";	//内容库列表排序
    public static final String ADD_DOWNLOAD_COUNT         = "J_W_0009";	//增加下载次数
}
