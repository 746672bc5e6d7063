package com.rensavex.excel.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson or a video album. cover is a mipmap name; tag is the video URL of a lesson or the OSS
 * prefix of an album.
 */
public class LessonModel {

    private static final String VIDEO_BASE = "https://videos.excel.example/";

    private final String title;
    private final String des;
    private final String cover;
    private final String tag;

    public LessonModel(String title, String des, String cover, String tag) {
        this.title = title;
        this.des = des;
        this.cover = cover;
        this.tag = tag;
    }

    /** The three video albums of the home header (lesson1..lesson3). */
    public static List<LessonModel> getAlbums() {
        List<LessonModel> list = new ArrayList<>();
        list.add(new LessonModel("Excel基础教程", "从零开始学Excel", "lesson_cover1", "lesson/1/"));
        list.add(new LessonModel("函数公式精讲", "常用函数一学就会", "lesson_cover2", "lesson/2/"));
        list.add(new LessonModel("数据透视表实战", "快速汇总分析数据", "lesson_cover3", "lesson/3/"));
        return list;
    }

    /** The hot lessons; the home list shows the first five. */
    public static List<LessonModel> getHotLessons() {
        List<LessonModel> list = new ArrayList<>();
        list.add(new LessonModel("认识Excel工作表", "界面与基本操作", "lesson_cover1", VIDEO_BASE + "1.mp4"));
        list.add(new LessonModel("数据录入与填充", "快速填充序列和日期", "lesson_cover2", VIDEO_BASE + "2.mp4"));
        list.add(new LessonModel("SUM与AVERAGE", "求和与平均值", "lesson_cover3", VIDEO_BASE + "3.mp4"));
        list.add(new LessonModel("VLOOKUP查找匹配", "跨表查找数据", "lesson_cover4", VIDEO_BASE + "4.mp4"));
        list.add(new LessonModel("条件格式", "让数据一目了然", "lesson_cover5", VIDEO_BASE + "5.mp4"));
        list.add(new LessonModel("图表制作", "柱形图与折线图", "lesson_cover6", VIDEO_BASE + "6.mp4"));
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getCover() {
        return cover;
    }

    public String getTag() {
        return tag;
    }
}
