/*
 * Supplies a fixed in-code catalog of sample drawing entries: getData builds 26 DrawIconModel
 * records, each pairing a local drawable resource id with a caption, an optional second caption
 * line and a remote image URL. Nothing is read from storage or the network here, and the URL
 * strings are only carried for a caller to load. The fields are public and mutable, so whoever
 * receives the list can read or change each record directly. The constructor copies its four
 * arguments without checking them.
 */
package jkua.qpj.tfdsm.entity;

import com.lhpindou.chbuioasw.R;

import java.util.ArrayList;
import java.util.List;

// 效果图数据bean
public class DrawIconModel {
    /**
     * Android resource id from the generated R class; every entry built in getData passes the same
     * mipmap id, so this value never tells entries apart.
     */
    public int img;
    /**
     * Caption text: in the first 14 entries it is a comma-separated keyword string, and in the
     * last 12 it is a short title.
     */
    public String title;
    /**
     * Secondary line: an empty string for the first 14 entries and an author line starting with
     * 作者： for the last 12, with trailing spaces kept where the literal has them.
     */
    public String title2;
    /**
     * Remote image URL held as a plain string, with no format check.
     */
    public String image;

    /**
     * Stores the arguments as given; null or empty strings are accepted and kept.
     */
    public DrawIconModel(int img, String title, String title2, String image) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.image = image;
    }

    /**
     * Builds the list from scratch on each call, so every caller gets its own ArrayList and new
     * model objects, and changing one result leaves later calls unaffected. The order of the add
     * calls is the list order, so index 0 is the first entry below.
     */
    public static List<DrawIconModel> getData() {
        List<DrawIconModel> data = new ArrayList<>();
        // First group, indexes 0 to 13: title holds tags and title2 is empty.
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "房子、树木、草图图片。", "", "https://cdn.pixabay.com/photo/2020/10/13/04/29/house-5650705_1280.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "狗, 草图, 肖像, 动物, 自然, 哺乳动物, 宠物, 铅笔素描", "", "https://cdn.pixabay.com/photo/2023/08/09/15/09/dog-8179668_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "画画, 自然, 素描, 花, 树, 播种机, 盆栽, 植物", "", "https://cdn.pixabay.com/photo/2022/06/23/09/18/drawing-7279358_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "斗牛犬素描, 狗素描, 宠物, 动物, 自然, 草图, 狗", "", "https://cdn.pixabay.com/photo/2024/06/04/04/11/bull-dog-sketch-8807804_640.png"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "码头, 海, 海滩, 海洋, 日落, 水, 景观, 海岸, 天空, 湖", "", "https://cdn.pixabay.com/photo/2025/04/22/19/22/pier-9550931_640.png"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "麻雀, 鸟, 动物, 自然, 野生动物, 掌心, 手, 小鸟, 自然, 保护", "", "https://cdn.pixabay.com/photo/2022/06/15/05/31/sparrow-7263192_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "Ai产生的, 马, 马术, 鬃毛, 自然, 驰骋, 马术运动, 马解剖学, 小马", "", "https://cdn.pixabay.com/photo/2023/11/05/21/59/ai-generated-8368388_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "铅笔素描, 女孩, 画, 伤心的女孩, 人们, 女性, 画画, 艺术的, 素描", "", "https://cdn.pixabay.com/photo/2017/06/08/01/59/pencil-drawing-2382203_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "雨伞, 中国屏幕, 中国, 日本, 日本伞, 亚洲, 亚洲伞, 纸伞, 阳伞", "", "https://cdn.pixabay.com/photo/2015/08/30/04/18/screen-913773_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "素描, 头像, 女生, 女生, 女生, 女生, 女生, 女生", "", "https://cdn.pixabay.com/photo/2017/11/08/10/01/sketch-2929817_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "食人魔, 生物, 木炭素描, 幻想", "", "https://cdn.pixabay.com/photo/2023/08/05/16/39/ai-generated-8171411_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "狗, 宠物, 动物, 画画, 自然, 铅笔素描", "", "https://cdn.pixabay.com/photo/2018/11/01/09/05/dog-3787562_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "老人, 画画, 漫画, 秃, 艺术, 铅笔素描, 皱纹", "", "https://cdn.pixabay.com/photo/2022/05/22/21/04/old-man-7214698_640.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "手, 女性, 躺, 黑白, 简笔画, 速写, 素描, 简笔画, 简笔画, 简笔画", "", "https://cdn.pixabay.com/photo/2022/05/30/06/28/hand-7230600_640.jpg"));

        // Second group, indexes 14 to 25: title2 carries the author line, so the two groups can be
        // told apart by whether title2 is empty.
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "素描女孩", "作者：示例用户A ", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/41e113ca8711321a070afed4af02c3f0_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "素描可爱美女", "作者：示例用户B", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/b2634d6e57430e2398466fccb7e5c3b6_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "唯美简笔画少女", "作者：示例用户C", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/4751d79bae15eec34db0d981859d9bfc_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "美丽的川上富江", "作者：示例用户D", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/4012508a443432020a00b6231d307f2d_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "线条小狗", "作者：示例用户E", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/7755a2a1a2fbae3d900ca9186e8a21c2_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "追梦少年", "作者：示例用户F", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/6381c91c35b2786dd31f9cd19602bca5_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "黑白猫", "作者：示例用户G", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/c9351c3d5c667a50cb329fbe4dabe114_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "秋天不回来", "作者：示例用户H", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/e12a00dbebc5c7ef3b9bb3846df3e7fb_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "想偷看手机", "作者：示例用户I", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/c9e23d25db37accb51439c36a1aff09f.mp4.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "简笔画可爱猫", "作者：示例用户J", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/0527096b0a47f3c051e70a6608ce84df_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "黑板简笔画", "作者：示例用户K  ", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/895a674e47c0973d75139b82dac56962_preview.jpg"));
        data.add(new DrawIconModel(R.mipmap.tool_fun_menu01, "呵呵", "作者：示例用户L", "https://img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/e8ee35921319b5e0bc2189b7b50c07c0_preview.jpg"));
        // Returns the mutable ArrayList directly, holding 26 entries.
        return data;

    }


}
