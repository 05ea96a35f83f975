/*
 * Row holder filled by the query code, with public fields and no other logic. It extends
 * LitePalSupport and is Serializable, and getItemType reports pos as the item type.
 */
package jkua.qpj.tfdsm.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    public long id;
    public String num;
    public String movieUrl;
    public String img;
    public int pos;
    public int getItemType() {
        return pos;
    }
    public String title;
    public String des;
    public String core;
    public String firstPing;
    public String rating;
    public String movieType;
    public String actors;
    public String duanPing;
    public String locationName;
    public String directors;
    public String content;
    public String movieContentType;

}
