/*
 * Defines fixed category lists, each entry pairing a title with image resource ids and a type
 * string. Every factory builds a new list per call, so a caller may change the result without
 * affecting later calls.
 */
package jkua.qpj.tfdsm.entity;

import com.lhpindou.chbuioasw.R;

import java.util.ArrayList;
import java.util.List;

public class CheckTypeModel {
    public String title;
    public int icon;
    public int imgNor;
    public int imgSel;
    public String type;
    public String img;

    /**
     * Used by the icon-based lists, where imgNor and imgSel stay 0. The overloads differ only in
     * the third parameter, so passing an int there selects the other constructor.
     */
    public CheckTypeModel(String title, int icon, String type, String img) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.img = img;
    }
    /**
     * Used for entries with a normal and a selected image; icon stays 0 and img stays null.
     */
    public CheckTypeModel(String title, int imgNor, int imgSel, String type) {
        this.title = title;
        this.imgNor = imgNor;
        this.imgSel = imgSel;
        this.type = type;
    }

    public static List<CheckTypeModel> getImageType(){
        List<CheckTypeModel> list = new ArrayList<>();
        list.add(new CheckTypeModel("少女", R.mipmap.image_type01,"少女",""));
        list.add(new CheckTypeModel("治愈", R.mipmap.image_type02,"治愈",""));
        list.add(new CheckTypeModel("简约", R.mipmap.image_type03,"简约",""));
        // Title and type differ in this entry and in the IP, 黑白 and 真人 entries, so the displayed
        // title is not the type string.
        list.add(new CheckTypeModel("氛围", R.mipmap.image_type04,"星空",""));
        list.add(new CheckTypeModel("动漫", R.mipmap.image_type05,"动漫",""));
        list.add(new CheckTypeModel("风景", R.mipmap.image_type06,"风景",""));
        list.add(new CheckTypeModel("动物", R.mipmap.image_type07,"动物",""));
        list.add(new CheckTypeModel("IP", R.mipmap.image_type08,"漫威",""));
        list.add(new CheckTypeModel("古风", R.mipmap.image_type09,"古风",""));
        list.add(new CheckTypeModel("黑白", R.mipmap.image_type10,"黑",""));
        // No entry uses image_type11; this eleventh item takes image_type12.
        list.add(new CheckTypeModel("真人", R.mipmap.image_type12,"女明星",""));

        return list;
    }

    public static List<CheckTypeModel> getImageType2(){
        List<CheckTypeModel> list = new ArrayList<>();
        // All four entries share the same title and images and differ only in type.
        list.add(new CheckTypeModel("热门", R.mipmap.image_type01_nor,R.mipmap.image_type01_sel,"美女"));
        list.add(new CheckTypeModel("热门", R.mipmap.image_type01_nor,R.mipmap.image_type01_sel,"风景"));
        list.add(new CheckTypeModel("热门", R.mipmap.image_type01_nor,R.mipmap.image_type01_sel,"动漫"));
        list.add(new CheckTypeModel("热门", R.mipmap.image_type01_nor,R.mipmap.image_type01_sel,"卡通"));

        return list;
    }

    public static List<CheckTypeModel> getComicType(){
        List<CheckTypeModel> list = new ArrayList<>();
        // Every comic entry uses its title as its type and reuses the image_type01 to image_type09
        // icons of getImageType.
        list.add(new CheckTypeModel("穿越", R.mipmap.image_type01,"穿越",""));
        list.add(new CheckTypeModel("恋爱", R.mipmap.image_type02,"恋爱",""));
        list.add(new CheckTypeModel("悬疑", R.mipmap.image_type03,"悬疑",""));
        list.add(new CheckTypeModel("后宫", R.mipmap.image_type04,"后宫",""));
        list.add(new CheckTypeModel("励志", R.mipmap.image_type05,"励志",""));
        list.add(new CheckTypeModel("修真", R.mipmap.image_type06,"修真",""));
        list.add(new CheckTypeModel("大女主", R.mipmap.image_type07,"大女主",""));
        list.add(new CheckTypeModel("韩漫", R.mipmap.image_type08,"韩漫",""));
        list.add(new CheckTypeModel("其他", R.mipmap.image_type09,"其他",""));
        return list;
    }



}
