/*
 * Plain bean holding a status code and message, a string map obj, and the int fields closeAd and
 * vacation. Each field has a getter and a setter that do no checks, and three int constants name
 * code values.
 */
package jkua.qpj.tfdsm.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * 成功 200  失败 0
     */
    public static final int SUCCESSCODE=200;
    public static final int ERRORCODE=0;
    public static final int USEREXISTCODE=1;

    private int closeAd;
    private int code;
    private String msg;
    /**
     * obj stays null until setObj is called; getObj returns the same map instance that was set.
     */
    private Map<String, String> obj;
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
